/*
 * Implements every Application.ActivityLifecycleCallbacks method by writing one debug line through
 * LogUtils.d with its default tag. The activity is named by localClassName, its class name without
 * the package prefix.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import log.LogUtils

/**
 * Activity lifecycle callbacks that Ktx registers for the whole app; each step is logged.
 */
class AppActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LogUtils.d("onActivityCreated : ${activity.localClassName}")
    }

    override fun onActivityStarted(activity: Activity) {
        LogUtils.d("onActivityStarted : ${activity.localClassName}")
    }

    override fun onActivityResumed(activity: Activity) {
        LogUtils.d("onActivityResumed : ${activity.localClassName}")
    }

    override fun onActivityPaused(activity: Activity) {
        LogUtils.d("onActivityPaused : ${activity.localClassName}")
    }

    override fun onActivityStopped(activity: Activity) {
        LogUtils.d("onActivityStopped : ${activity.localClassName}")
    }

    /**
     * Saving instance state is the one step left unlogged.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        LogUtils.d("onActivityDestroyed : ${activity.localClassName}")
    }
}
