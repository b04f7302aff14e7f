package cc.popin.aladdin.mvvm.app.ext

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import cc.popin.aladdin.mvvm.app.weight.loadCallBack.EmptyCallback
import cc.popin.aladdin.mvvm.app.weight.loadCallBack.ErrorCallback
import cc.popin.aladdin.mvvm.app.weight.loadCallBack.LoadingCallback
import cc.popin.aladdin.mvvm.ui.fragment.project.ProjectFragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

import liststate.ProjectListState

/**
 * The pages of MainFragment, switched by the bottom navigation only (no swiping).
 */
fun ViewPager2.initMain(fragment: Fragment): ViewPager2 {
    isUserInputEnabled = false
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 1

        override fun createFragment(position: Int): Fragment = ProjectFragment()
    }
    return this
}

/**
 * Hands the id of each selected bottom menu item to onClick.
 */
fun BottomNavigationView.setOnItemSelected(onClick: (Int) -> Unit) {
    setOnNavigationItemSelectedListener {
        onClick(it.itemId)
        true
    }
}

/**
 * A long press on these menu items does nothing (no tooltip).
 */
fun BottomNavigationView.setupMenuItem(vararg ids: Int) {
    val menuView = getChildAt(0) as ViewGroup
    ids.forEach { id ->
        menuView.findViewById<View>(id)?.setOnLongClickListener { true }
    }
}

/**
 * Registers this view with LoadSir; callback runs when the user asks to reload.
 */
fun View.loadServiceInit(callback: () -> Unit): LoadService<Any> {
    @Suppress("UNCHECKED_CAST")
    val loadService = LoadSir.getDefault().register(this) {
        callback()
    } as LoadService<Any>
    loadService.showSuccess()
    return loadService
}

fun LoadService<*>.showLoading() {
    showCallback(LoadingCallback::class.java)
}

fun LoadService<*>.showEmpty() {
    showCallback(EmptyCallback::class.java)
}

fun LoadService<*>.showError() {
    showCallback(ErrorCallback::class.java)
}

fun RecyclerView.initList(
    layoutManager: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>
): RecyclerView {
    this.layoutManager = layoutManager
    adapter = bindAdapter
    return this
}

fun SwipeRefreshLayout.setOnRefresh(onRefresh: () -> Unit) {
    setOnRefreshListener {
        onRefresh()
    }
}

/**
 * Shows one page of a list request: the first page replaces the list, later pages are added;
 * an empty first page or a failed first page shows the empty or error page.
 */
fun <T> loadListData(
    state: ProjectListState<T>,
    adapter: BaseQuickAdapter<T, *>,
    loadService: LoadService<*>,
    recyclerView: RecyclerView,
    swipeRefresh: SwipeRefreshLayout
) {
    swipeRefresh.isRefreshing = false
    if (state.isSuccess) {
        when {
            state.isFirstEmpty -> loadService.showEmpty()
            state.isRefresh -> {
                adapter.setList(state.listData)
                loadService.showSuccess()
            }
            else -> {
                adapter.addData(state.listData)
                loadService.showSuccess()
            }
        }
    } else if (state.isRefresh) {
        loadService.showError()
    }
}

/**
 * Sets the item animation of a list for a mode of SettingUtil.getListMode(); 0 turns it off.
 */
fun setAdapterAnimation(adapter: BaseQuickAdapter<*, *>, mode: Int) {
    if (mode == 0) {
        adapter.animationEnable = false
    } else {
        adapter.animationEnable = true
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.values()[mode - 1])
    }
}
