/*
 * Turns connectivity-change broadcasts into NetworkState values in the LiveData of the view model
 * from NetworkStateStore. Each receiver instance ignores the first such broadcast it gets. After
 * that it checks availability through NetworkUtils. It writes a new state only when the connected
 * flag differs from the current value, or when no value exists yet.
 */
package cc.popin.aladdin.jetpackmvvm.network.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

import app.network.NetworkUtils

import networkstate.NetworkState
import networkstate.NetworkStateStore

class NetworkStateReceive : BroadcastReceiver() {

    /**
     * Per instance, so a newly registered receiver skips its own first broadcast.
     */
    private var firstEvent = true

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            // The first CONNECTIVITY_ACTION is dropped, so the state changes only from the second
            // broadcast on.
            if (firstEvent) {
                firstEvent = false
                return
            }
            if (!NetworkUtils.isNetworkAvailable(context)) {
                // Writes only on a change, so observers are not notified again with the same
                // state. A null current value is treated as a change and gets NetworkState(false).
                NetworkStateStore.viewModel().stateLiveData().value?.let {
                    if (it.isConnected) {
                        NetworkStateStore.viewModel().stateLiveData().value = NetworkState(false)
                    }
                } ?: let {
                    NetworkStateStore.viewModel().stateLiveData().value = NetworkState(false)
                }
            } else {
                // Same rule in the other direction: a stored disconnected state or a null value is
                // replaced by NetworkState(true).
                NetworkStateStore.viewModel().stateLiveData().value?.let {
                    if (!it.isConnected) {
                        NetworkStateStore.viewModel().stateLiveData().value = NetworkState(true)
                    }
                } ?: let {
                    NetworkStateStore.viewModel().stateLiveData().value = NetworkState(true)
                }
            }
        }

    }


}
