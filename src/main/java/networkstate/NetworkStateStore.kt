package networkstate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the app-wide network state that NetworkStateReceive posts and the screens observe.
 */
object NetworkStateStore {

    private val viewModel = NetworkStateViewModel()

    fun viewModel(): NetworkStateViewModel = viewModel

    class NetworkStateViewModel : ViewModel() {

        private val stateLiveData = MutableLiveData<NetworkState>()

        fun stateLiveData(): MutableLiveData<NetworkState> = stateLiveData
    }
}
