package cc.popin.aladdin.jetpackmvvm.callback.livedata

import androidx.lifecycle.MutableLiveData

/**
 * LiveData of a Boolean flag, such as the app's foreground state.
 */
class BooleanLiveData : MutableLiveData<Boolean>()
