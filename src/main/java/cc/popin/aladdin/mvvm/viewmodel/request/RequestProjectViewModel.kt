/*
 * Loads project category tabs and paged project lists, each published through its own LiveData.
 * getProjectTitleData hashes the stored device MAC and passes the request to launch together with
 * tabsLiveData. getProjectData reads the shared page counter: a refresh resets it to 0, and each
 * successful load moves it up by one.
 */
package cc.popin.aladdin.mvvm.viewmodel.request

import androidx.lifecycle.MutableLiveData
import api.ApiClient
import cc.popin.aladdin.jetpackmvvm.base.viewmodel.BaseViewModel
import cc.popin.aladdin.jetpackmvvm.ext.launch
import cc.popin.aladdin.mvvm.data.model.bean.ProjectResponse
import cc.popin.aladdin.mvvm.data.model.bean.TabDetailResponse
import cc.popin.aladdin.mvvm.data.model.bean.TabResponse
import liststate.ProjectListState
import prefs.Preferences
import projectapi.ProjectApiProvider
import tabstate.TabListState
import app.util.Md5Utils

class RequestProjectViewModel : BaseViewModel() {
    /**
     * 项目第x页
     */
    private var page = 1

    /**
     * 项目Tab分类数据
     */
    private var tabsLiveData = MutableLiveData<TabListState<TabResponse>>()

    /**
     * 项目列表数据
     */
    private var projectsLiveData = MutableLiveData<ProjectListState<ProjectResponse>>()


    /**
     * 更新第几页
     */
    fun setPage(pageIndex: Int) {
        this.page = pageIndex
    }

    /**
     * 获取项目分类tab数据
     */
    fun getProjectTitleData() {
        val mac = Preferences.getString("device_mac", "")
        // This overload of launch takes the LiveData directly, so the result lands in tabsLiveData
        // without a handwritten callback.
        launch({
            ApiClient.getService().getProjectTitle(Md5Utils.md5(mac))
        }, tabsLiveData)

    }

    /**
     * 获取咯项目数据tab数据
     */
    fun getProjectData(isRefresh: Boolean, cid: String) {
        if (isRefresh) {
            // For example, a refresh requests page 0, and on success the counter becomes 1, so the
            // next non-refresh call asks for page 1.
            setPage(0)
        }
        launch({
            ProjectApiProvider
                .getService()
                .getProjectData(page,
                    cid)
        }, { it: TabDetailResponse ->
            setPage(getPage() + 1)
            // hasMore is always false here. isFirstEmpty is true only when a refresh returns no
            // items.
            projectsLiveData.value = ProjectListState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.items.isEmpty(),
                hasMore = false,
                isFirstEmpty = isRefresh && it.items.isEmpty(),
                listData = it.items
            )
        }, {
            // The page counter is not advanced on failure, so a retry asks for the same page.
            projectsLiveData.value = ProjectListState(
                isSuccess = false,
                errMsg = it.errorMsg,
                isRefresh = isRefresh,
                listData = ArrayList(),
            )
        })
    }

    fun getPage(): Int = this@RequestProjectViewModel.page
    fun getTabsLiveData(): MutableLiveData<TabListState<TabResponse>> = tabsLiveData
    fun getProjectsLiveData(): MutableLiveData<ProjectListState<ProjectResponse>> = projectsLiveData

}
