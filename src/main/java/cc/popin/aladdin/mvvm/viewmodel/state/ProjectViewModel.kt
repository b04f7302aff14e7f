package cc.popin.aladdin.mvvm.viewmodel.state

import cc.popin.aladdin.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Screen state of the project lists.
 */
class ProjectViewModel : BaseViewModel()
