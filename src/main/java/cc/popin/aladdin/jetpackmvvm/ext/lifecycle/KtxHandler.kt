/*
 * A Handler that ties itself to a lifecycle. ON_CREATE stores the owner. ON_DESTROY drops all
 * pending work and then unregisters from that owner's lifecycle.
 */
package cc.popin.aladdin.jetpackmvvm.ext.lifecycle

import android.os.Handler

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class KtxHandler : Handler(), LifecycleObserver {

    /**
     * Must be set by onCreate before onDestroy runs, or reading this lateinit there throws.
     */
    private lateinit var lifecycleOwner: LifecycleOwner

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate(owner: LifecycleOwner) {
        lifecycleOwner = owner
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // A null token removes every posted callback and message, not just those with a matching
        // token.
        removeCallbacksAndMessages(null)
        lifecycleOwner.lifecycle.removeObserver(this)
    }
}
