/*
 * ContentProvider used only to run setup at process start, since the system calls a provider's
 * onCreate before Application.onCreate. initialize stores the Application in Ktx.app, registers a
 * NetworkStateReceive for CONNECTIVITY_ACTION broadcasts, adds AppActivityLifecycleCallbacks and
 * puts KtxAppLifeObserver on the process lifecycle. Its data methods return null or 0, so it
 * serves no data.
 */
package cc.popin.aladdin.jetpackmvvm.base

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.IntentFilter
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Uri
import androidx.lifecycle.ProcessLifecycleOwner
import cc.popin.aladdin.jetpackmvvm.ext.lifecycle.KtxAppLifeObserver
import cc.popin.aladdin.jetpackmvvm.network.manager.NetworkStateReceive
import lifecycle.AppActivityLifecycleCallbacks

class Ktx:ContentProvider() {
    companion object{
        lateinit var app:Application
        private lateinit var networkStateReceiver: NetworkStateReceive
        private var lifecycleCallbacksEnabled = true
        private var appLifeObserverEnabled = true
    }

    /**
     * Ktx.app is set first, and later calls in this method register through it.
     */
    private fun initialize(app: Application) {
        Ktx.app = app

        // Registered on the Application, so the receiver stays registered for the life of the
        // process.
        networkStateReceiver = NetworkStateReceive()
        Ktx.app.registerReceiver(
            networkStateReceiver, IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION
            )
        )

        if (lifecycleCallbacksEnabled) {
            app.registerActivityLifecycleCallbacks(AppActivityLifecycleCallbacks())
        }

        if (appLifeObserverEnabled) {
            // ProcessLifecycleOwner reports start and stop for the app as a whole, not for each
            // activity.
            ProcessLifecycleOwner.get().lifecycle.addObserver(
                KtxAppLifeObserver
            )
        }
    }

    override fun onCreate(): Boolean {
        // context is attached by the time onCreate runs; its application context is cast to
        // Application for initialize. Returning true reports that the provider loaded.
        initialize(context!!.applicationContext as Application)
        return true
    }

    /**
     * Queries return no cursor, and below, getType and insert return null while delete and update
     * report zero rows.
     */
    override fun query(uri: Uri, projection: Array<out String?>?, selection: String?, selectionArgs: Array<out String?>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String?>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String?>?): Int {
        return 0
    }

}
