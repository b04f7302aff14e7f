package log

import app.util.AppLog

/**
 * Log lines of the mvvm screens, through AppLog so its switch applies; the tag comes second.
 */
object LogUtils {

    private const val TAG = "Aladdin"

    fun d(msg: String, tag: String = TAG) {
        AppLog.debugTagged(tag, msg)
    }

    fun e(msg: String, tag: String = TAG) {
        AppLog.errorTagged(tag, msg)
    }
}
