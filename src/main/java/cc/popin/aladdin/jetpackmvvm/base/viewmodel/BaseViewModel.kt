package cc.popin.aladdin.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

import cc.popin.aladdin.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * Base of the ViewModels; loadingChange tells the screen to show or hide its loading dialog
 * while a request runs.
 */
open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        val showDialog by lazy { EventLiveData<Boolean>() }
        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }
}
