package cc.popin.aladdin.mvvm.viewmodel.state

import cc.popin.aladdin.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Screen state of NavigationActivity and MainFragment.
 */
class MainViewModel : BaseViewModel()
