/*
 * Reports whether the device has an available active network, using the application context's
 * ConnectivityManager.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        Context appContext = context.getApplicationContext();
        ConnectivityManager system = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        if (system == null)
            return false;

        NetworkInfo activeNetworkInfo = system.getActiveNetworkInfo();
        // No active network also counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }
}
