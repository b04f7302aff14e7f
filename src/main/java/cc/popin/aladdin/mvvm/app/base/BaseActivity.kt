package cc.popin.aladdin.mvvm.app.base

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import cc.popin.aladdin.jetpackmvvm.base.viewmodel.BaseViewModel

import networkstate.NetworkState
import networkstate.NetworkStateStore

import java.lang.reflect.ParameterizedType

/**
 * Base of the mvvm screens: binds getLayoutId() as the content view, creates the screen's VM
 * (the first type argument), then calls initView and observeViewModel. The loading dialog and
 * the stats come from the app's own BaseActivity.
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    cc.popin.aladdin.assistant.activity.BaseActivity() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun observeViewModel()

    /**
     * Called on each change of the network state after the screen is created.
     */
    open fun onNetworkChanged(netState: NetworkState) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = DataBindingUtil.setContentView(this, getLayoutId())
        mDatabind.lifecycleOwner = this
        mViewModel = ViewModelProvider(this).get(getVmClass())
        initView(savedInstanceState)
        observeViewModel()
        mViewModel.loadingChange.showDialog.observe(this) { showLoading() }
        mViewModel.loadingChange.dismissDialog.observe(this) { dismissLoading() }
        NetworkStateStore.viewModel().stateLiveData().observe(this) { onNetworkChanged(it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getVmClass(): Class<VM> {
        return (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
    }
}
