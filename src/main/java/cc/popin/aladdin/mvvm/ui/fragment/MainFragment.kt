/*
 * Hosts the main ViewPager together with the bottom navigation bar. initMain sets up the pager for
 * this fragment, and the selection listener maps menu ids to pager pages. setupMenuItem is then
 * called for the project menu entry after the listener is already registered.
 */
package cc.popin.aladdin.mvvm.ui.fragment

import android.os.Bundle

import cc.popin.aladdin.assistant.R
import cc.popin.aladdin.assistant.databinding.FragmentMainBinding
import cc.popin.aladdin.mvvm.app.base.BaseFragment
import cc.popin.aladdin.mvvm.app.ext.initMain
import cc.popin.aladdin.mvvm.app.ext.setOnItemSelected
import cc.popin.aladdin.mvvm.app.ext.setupMenuItem
import cc.popin.aladdin.mvvm.viewmodel.state.MainViewModel

/**
 * 项目交互页面
 * */
class MainFragment : BaseFragment<MainViewModel, FragmentMainBinding>() {

    override fun observeData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.mainViewpager.initMain(this)
        mDatabind.bottomNavigation.setOnItemSelected {

            when (it) {
                R.id.menu_project -> {
                    // The project entry jumps straight to page index 1 without a scroll animation;
                    // any other menu id changes nothing.
                    mDatabind.mainViewpager.setCurrentItem(1, false)
                }
                else -> {

                }
            }
        }
        mDatabind.bottomNavigation.setupMenuItem(R.id.menu_project)
    }

    override fun getLayoutId() = R.layout.fragment_main

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
