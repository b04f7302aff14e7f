/*
 * Shows one tab of the project list for the cid given in its arguments. It requests data from
 * RequestProjectViewModel on first load, on pull-to-refresh and on retry, then passes each
 * ProjectListState to loadListData, which updates the adapter, the LoadSir status page and the
 * refresh view. Tapping a row sends that item's deeplink to the connected device and logs a stats
 * event. Changes to the shared animationMode are applied again to the adapter. newInstance fills
 * in the arguments; without them, cid and position stay empty.
 */
package cc.popin.aladdin.mvvm.ui.fragment.project

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import cc.popin.aladdin.assistant.R
import cc.popin.aladdin.assistant.databinding.IncludeListBinding
import cc.popin.aladdin.assistant.socket.protocol.DeeplinkInfo
import cc.popin.aladdin.mvvm.app.base.BaseFragment
import cc.popin.aladdin.mvvm.app.ext.initList
import cc.popin.aladdin.mvvm.app.ext.loadListData
import cc.popin.aladdin.mvvm.app.ext.loadServiceInit
import cc.popin.aladdin.mvvm.app.ext.setAdapterAnimation
import cc.popin.aladdin.mvvm.app.ext.setOnRefresh
import cc.popin.aladdin.mvvm.app.ext.showLoading
import cc.popin.aladdin.mvvm.app.weight.recyclerview.SpaceItemDecoration
import cc.popin.aladdin.mvvm.data.model.bean.ProjectResponse
import cc.popin.aladdin.mvvm.ui.adapter.ProjectAdapter
import cc.popin.aladdin.mvvm.viewmodel.request.RequestProjectViewModel
import cc.popin.aladdin.mvvm.viewmodel.state.ProjectViewModel

import com.pelraren.gmsdk.connect.OpenSdkApi

import app.client.MessageFactory
import app.client.SocketClient2
import log.LogUtils
import dialog.ConnectTipDialog
import prefs.Preferences
import shared.appViewModel
import liststate.ProjectListState
import app.common.RemoteControlStats
import app.util.Md5Utils
import validation.MacValidator

import com.kingja.loadsir.core.LoadService

class ProjectChildFragment : BaseFragment<ProjectViewModel, IncludeListBinding>() {

    /**
     * viewModels() scopes this request model to the fragment, so each tab instance keeps its own
     * project data.
     */
    private val viewModel: RequestProjectViewModel by viewModels()

    /**
     * Assigned in initView and read by loadData, by the retry callback and by onDataChanged, so
     * all of them depend on initView having already run.
     */
    private lateinit var loadsir: LoadService<Any>

    private var cid = ""
    /**
     * Tab position, used only as the last field of the click stats event; inside the click lambda
     * it is reached through this@ProjectChildFragment because the lambda's own position parameter
     * shadows it.
     */
    private var position = ""

    /**
     * Created on first use and kept for the fragment's lifetime, shared by the RecyclerView and
     * the companion callbacks.
     */
    private val adapter: ProjectAdapter by lazy { ProjectAdapter(arrayListOf()) }

    override fun observeData() {
        // Tied to viewLifecycleOwner, so list states stop arriving once the view and its binding
        // are destroyed.
        viewModel.getProjectsLiveData().observe(viewLifecycleOwner, Observer {
            onDataChanged(this@ProjectChildFragment, it)
        })

        appViewModel.animationMode.observeInFragment(this, Observer {
            onNumberChanged(this@ProjectChildFragment, it)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            cid = it.getString("cid", "")
            position = it.getString("position", "")
        }
        //状态页配置
        loadsir = mDatabind.swipeRefresh.loadServiceInit {
            //点击重试时触发的操作
            loadsir.showLoading()
            viewModel.getProjectData(true, cid)
        }
        mDatabind.recyclerView.initList(LinearLayoutManager(context), adapter).addItemDecoration(
            SpaceItemDecoration(
                0, 0
            )
        )
        mDatabind.swipeRefresh.setOnRefresh {
            //刷新列表
            viewModel.getProjectData(true, cid)
        }

        adapter.setOnItemClickListener { _, _, position ->
            if (!SocketClient2.getInstance().isConnected()){
                context?.let {
                    ConnectTipDialog(it).show()
                }
                return@setOnItemClickListener
            }
            val deeplink = adapter.data[position].deeplink
            val deeplinkTitle = adapter.data[position].title
            val deeplinkType = adapter.data[position].type
            // A deeplink accepted by MacValidator.isNumber is parsed and sent as a key code, so
            // "4" would become key 4; any other string goes over the socket as DeeplinkInfo.
            if (MacValidator.isNumber(deeplink)){
                val keyCode = Integer.parseInt(deeplink)
                OpenSdkApi.getInstance().sendKeyCommand(keyCode)
            }else{
                // After sending, the stats event records the md5 of the stored device_mac, a
                // connection flag that is read again at that moment, and the item's type, deeplink
                // and title.
                SocketClient2.getInstance()
                    .send(MessageFactory.deeplinkMessage(DeeplinkInfo(deeplink)))
            }
            //统计
            RemoteControlStats.logKeyStrings7(
                189,
                Md5Utils.md5(Preferences.getString("device_mac", "")),
                if (SocketClient2.getInstance().isConnected()) "1" else "0",
                deeplinkType,
                deeplink,
                deeplinkTitle,
                this@ProjectChildFragment.position
            )
        }

        // Child view clicks only write a debug log entry.
        adapter.setOnItemChildClickListener { _, _, position ->
            LogUtils.d("setOnItemChildClickListener", "测试")
        }
    }

    override fun loadData() {
        //调用查询 viewmodel 的查询方法
        loadsir.showLoading()
        // Shows the loading page first; the result comes back through the LiveData observed in
        // observeData.
        viewModel.getProjectData(true, cid)
    }

    override fun getLayoutId(): Int {
        return R.layout.include_list
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores cid and position as strings in the arguments bundle that initView reads back.
         */
        fun newInstance(cid: String, position: String): ProjectChildFragment {
            val args = Bundle()
            args.putString("cid", cid)
            args.putString("position", position)
            val fragment = ProjectChildFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * 数据变化回调处理
         */
        private fun onDataChanged(mFragment:ProjectChildFragment,state: ProjectListState<ProjectResponse>) {
            //请求的数据回调
            loadListData(
                state,
                mFragment.adapter,
                mFragment.loadsir,
                mFragment.mDatabind.recyclerView,
                mFragment.mDatabind.swipeRefresh
            )
        }

        /**
         * Applies the new mode to this fragment's adapter, using the same helper that
         * ProjectAdapter's init calls with the saved setting.
         */
        private fun onNumberChanged(mFragment: ProjectChildFragment,flag:Int){
            setAdapterAnimation(mFragment.adapter,flag)
        }
    }
}
