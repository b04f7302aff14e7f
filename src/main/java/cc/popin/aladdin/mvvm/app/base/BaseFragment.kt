package cc.popin.aladdin.mvvm.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import cc.popin.aladdin.jetpackmvvm.base.viewmodel.BaseViewModel

import java.lang.reflect.ParameterizedType

/**
 * Base of the mvvm fragments: binds getLayoutId(), creates the fragment's VM (the first type
 * argument), calls initView and observeData when the view is made, and loadData the first time
 * the fragment is resumed after that, so pages of a pager load when they are first shown.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    private var isFirst = true

    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun observeData()

    open fun loadData() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDatabind = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        mViewModel = ViewModelProvider(this).get(getVmClass())
        initView(savedInstanceState)
        observeData()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            loadData()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getVmClass(): Class<VM> {
        return (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
    }
}
