/*
 * Records whether the app is in the foreground. When this object observes a lifecycle, ON_START
 * sets a private BooleanLiveData to true and ON_STOP sets it to false.
 */
package cc.popin.aladdin.jetpackmvvm.ext.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import cc.popin.aladdin.jetpackmvvm.callback.livedata.BooleanLiveData

/**
 * desc   :  App前后台切换监听
 */
object KtxAppLifeObserver : LifecycleObserver {

    /**
     *  监听 APP前后台，使用BooleanLiveData
     */
    private var foregroundState: BooleanLiveData = BooleanLiveData()

    /**
     * Each assignment of the value is delivered to that LiveData's active observers.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onForeground() {
        foregroundState.value = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onBackground() {
        foregroundState.value = false
    }
}
