package app.dialog

import android.app.Activity
import android.content.DialogInterface

/**
 * Finishes [activityToFinish] when the dialog is clicked or cancelled, or when run.
 */
class FinishActivityListener(
    activityToFinish: Activity,
) : DialogInterface.OnClickListener, DialogInterface.OnCancelListener, Runnable {

    private val activity: Activity = activityToFinish

    override fun onCancel(dialogInterface: DialogInterface) {
        run()
    }

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        run()
    }

    /**
     * Dialog clicks and cancels both end up here, so every path closes the activity the same way.
     */
    override fun run() {
        activity.finish()
    }
}
