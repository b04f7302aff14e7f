/*
 * Writes each received broadcast to the debug log under one tag: adapter state changes with their
 * numeric state, and any other action by its name.
 */
package cc.popin.aladdin.assistant.broadcast;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.AppLog;

/**
 * Logs the Bluetooth state and link changes MainActivity listens for.
 */
public class BluetoothMonitorReceiver extends BroadcastReceiver {
    private static final String TAG = "BluetoothMonitor";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            // -1 is logged when the intent carries no state extra.
            AppLog.debugTagged(TAG, "state: " + intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1));
        } else {
            AppLog.debugTagged(TAG, "action: " + intent.getAction());
        }
    }
}
