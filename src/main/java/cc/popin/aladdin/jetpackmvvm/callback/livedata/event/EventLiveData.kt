package cc.popin.aladdin.jetpackmvvm.callback.livedata.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for values sent as events to screens.
 */
class EventLiveData<T> : MutableLiveData<T>() {

    /**
     * Observes for as long as the fragment's view exists, so a recreated view does not add a
     * second observer.
     */
    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) {
        observe(fragment.viewLifecycleOwner, observer)
    }
}
