/*
 * Runs a native wall-distortion calculation on a photo and a float matrix off the calling thread.
 * correctAsync hands the work to PriorityExecutor, and correct times it and passes the pair from
 * calcProjWall to the callback, which therefore runs on the executor thread. calcProjWall first
 * writes the photo bytes to a JPEG in the app's external pictures folder, then gives that path and
 * the matrix to CmdHandler.
 */
package cc.popin.aladdin.assistant.manager

import android.os.Environment
import cc.popin.aladdin.assistant.AladdinScreenApp
import app.util.AppLog
import app.common.FileUtils
import app.util.PriorityExecutor
import com.pelraren.controlfordemo.CmdHandler

object WallDistortionCorrector {
    private const val TAG_JNI = "JNI"

    /**
     * Loads the native library when the object is first accessed, so it is loaded before any
     * method of this object runs.
     */
    init {
        System.loadLibrary("correctWallDistortion-lib")
    }

    private fun calcProjWall(picture: ByteArray, matrix: FloatArray): Pair<String, Int> {
        // Always formats to capturepic__10005.jpg, so each call writes over the same file.
        val fileName = String.format("capturepic__%s.jpg", 10005)
        val filepath =
            AladdinScreenApp.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path + '/' + fileName
        AppLog.debugTagged(TAG_JNI, "JNI.>>>.WALL.START \$filepath$filepath")
        FileUtils.writeBytes(picture, filepath)
        val nowTimestamp = System.currentTimeMillis()
        val result: String = CmdHandler.calcProjWallDisInJNI("vis", "kelin", filepath, matrix, -99)

        AppLog.debugTagged(
            TAG_JNI,
            "JNI.>>>.WALL.END time ${System.currentTimeMillis() - nowTimestamp}"
        )
        AppLog.debugTagged(TAG_JNI, "JNI.>>>.WALL.END value -> $result,-99")

        return Pair(result, -99)
    }

    fun correctAsync(picture: ByteArray, matrix: FloatArray, function: (Pair<String, Int>) -> Unit) {
        PriorityExecutor.getInstance().execute { correct(matrix, picture, function) }
    }


    private fun correct(
        floats: FloatArray,
        picture: ByteArray,
        function: (Pair<String, Int>) -> Unit
    ) {
        val nowTimestamp = System.currentTimeMillis()
        AppLog.debugTagged(TAG_JNI, "JNI.>>>.WALL.COVER size ${floats.size}")
        val (res,op) = calcProjWall(picture, floats)
        AppLog.debugTagged(TAG_JNI, "JNI.>>>.WALL.RESULT All time${System.currentTimeMillis() - nowTimestamp}")
        function(Pair(res, op))
    }
}
