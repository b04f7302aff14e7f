package shared

import cc.popin.aladdin.jetpackmvvm.base.BaseApp
import cc.popin.aladdin.jetpackmvvm.base.viewmodel.BaseViewModel
import cc.popin.aladdin.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * The app-wide ViewModel, kept in BaseApp's ViewModelStore so every screen shares it.
 */
val appViewModel: AppViewModel by lazy {
    BaseApp.instance.createViewModelProvider().get(AppViewModel::class.java)
}

class AppViewModel : BaseViewModel() {

    /**
     * The list animation mode (see SettingUtil.getListMode) when it changes.
     */
    val animationMode = EventLiveData<Int>()
}
