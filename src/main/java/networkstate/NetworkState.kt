package networkstate

/**
 * Whether the device has a usable network, as NetworkStateReceive last saw it.
 */
class NetworkState(val isConnected: Boolean)
