/*
 * Turns four system broadcasts into calls on a single Listener. The owner registers it with the
 * filter from createIntentFilter() and sets a listener; broadcasts that arrive while no listener
 * is set are dropped. Each action maps to one listener method, except that a Wi-Fi network-state
 * broadcast is passed on only when the network it reports is connected.
 */
package cc.popin.aladdin.assistant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * Reports the network, Wi-Fi and hotspot changes that decide which device-search page shows.
 */
public class DeviceReceiver extends BroadcastReceiver {
    /**
     * The hotspot state broadcast, matched by this action string in both the filter and onReceive.
     */
    static final String WIFI_AP_STATE_CHANGED = "android.net.wifi.WIFI_AP_STATE_CHANGED";

    public interface Listener {
        void onNetworkChanged();

        void onWifiStateChanged();

        void onHotspotChanged();

        void onWifiReady();
    }

    /**
     * This stays null until setListener runs, and onReceive ignores broadcasts while it is null.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The filter holds every action onReceive handles; an action left out here would never reach
     * onReceive when the receiver is registered with this filter.
     */
    public IntentFilter createIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WIFI_AP_STATE_CHANGED);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The null-action check is needed because a switch on a null String throws.
        if (listener == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case ConnectivityManager.CONNECTIVITY_ACTION:
                listener.onNetworkChanged();
                break;
            case WifiManager.WIFI_STATE_CHANGED_ACTION:
                listener.onWifiStateChanged();
                break;
            case WIFI_AP_STATE_CHANGED:
                listener.onHotspotChanged();
                break;
            case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                // This broadcast comes for each step of connecting and disconnecting, but only the
                // connected state counts as ready, so a disconnect or a connection still in
                // progress reports nothing.
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info != null && info.isConnected()) {
                    listener.onWifiReady();
                }
                break;
            default:
                break;
        }
    }
}
