/*
 * Builds the project tab pager from the category request. loadData runs on the first resume and
 * asks RequestProjectViewModel for the titles. observeData answers a success by giving the pager
 * one child page per category and naming the tabs, and answers an error with a toast of its
 * message.
 */
package cc.popin.aladdin.mvvm.ui.fragment.project

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter

import cc.popin.aladdin.assistant.R
import cc.popin.aladdin.assistant.databinding.FragmentViewpagerBinding
import cc.popin.aladdin.assistant.view.ToastUtils
import cc.popin.aladdin.mvvm.app.base.BaseFragment
import cc.popin.aladdin.mvvm.viewmodel.request.RequestProjectViewModel
import cc.popin.aladdin.mvvm.viewmodel.state.ProjectViewModel

import com.google.android.material.tabs.TabLayoutMediator

import tabstate.TabListState

/**
 * The project tabs: one ProjectChildFragment per category of getProjectTitleData.
 */
class ProjectFragment : BaseFragment<ProjectViewModel, FragmentViewpagerBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so it outlives a recreated view and its LiveData
     * gives the last tab state to the new view's observer.
     */
    private val viewModel: RequestProjectViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun observeData() {
        viewModel.getTabsLiveData().observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is TabListState.Success -> {
                    val tabs = state.data.items
                    // A new adapter is built from the tabs of each Success; the page at position 2
                    // gets tabs[2].cid and the text "2".
                    mDatabind.viewPager.adapter = object : FragmentStateAdapter(this) {
                        override fun getItemCount(): Int = tabs.size

                        override fun createFragment(position: Int): Fragment =
                            ProjectChildFragment.newInstance(tabs[position].cid, position.toString())
                    }
                    // Attached only after the adapter is set, because TabLayoutMediator needs an
                    // adapter when it attaches; titles index the same list as the pages.
                    TabLayoutMediator(mDatabind.tabLayout, mDatabind.viewPager) { tab, position ->
                        tab.text = tabs[position].name
                    }.attach()
                }
                is TabListState.Error -> ToastUtils.show(state.error.errorMsg)
            }
        })
    }

    override fun loadData() {
        viewModel.getProjectTitleData()
    }

    override fun getLayoutId(): Int = R.layout.fragment_viewpager
}
