/*
 * Turns the cropped photo into a background-removed image for the detail screen. onCreate reads
 * the "cropped_image_path" extra and starts the upload at once. The photo is re-encoded as a JPEG
 * into small.png in the atlas directory and sent with removeBackground, and the response body is
 * written to temp.webp in that same directory. On success the screen opens AtlasDetailActivity
 * with "do_not_request_detail", so that screen shows temp.webp instead of fetching the server
 * record. On error it finishes with RESULT_CANCELED, and onDestroy disposes the kept subscription.
 */
package cc.popin.aladdin.assistant.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import api.AladdinApi
import cc.popin.aladdin.assistant.AladdinScreenApp
import cc.popin.aladdin.assistant.R
import cc.popin.aladdin.assistant.databinding.ActivityAtlasPhotoUploadBinding
import cc.popin.aladdin.assistant.view.ToastUtils
import com.luck.picture.lib.immersive.ImmersiveManage
import app.common.FileUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.ResponseBody
import app.util.AppLog
import app.util.NetworkUtils

class AtlasPhotoUploadActivity : BaseActivity() {
    private lateinit var binding: ActivityAtlasPhotoUploadBinding
    private var uploading = false
    /**
     * Set just before the request is subscribed; onUploadSuccess ignores any response while this
     * is false.
     */
    private var uploadStarted = false
    private var uploadDisposable: Disposable? = null
    private var croppedImagePath: String? = ""
    /**
     * Receives the JPEG bytes from compressToSmall; each upload overwrites it.
     */
    private val smallFileName = "small.png"
    /**
     * The same directory and name that AtlasDetailActivity reads, which is how the result passes
     * between the two screens.
     */
    private val tempFileName = "temp.webp"
    private val atlasDirName = File.separator + "atlas"
    private fun getAtlasFile(fileName: String): File {
        val dir = FileUtils.getExternalDir(AladdinScreenApp.getInstance(), atlasDirName)
        Log.d(TAG, "createFile: $dir")
        val file = File(dir, fileName)
        file.parentFile.mkdirs()
        return file
    }


    /**
     * Decodes the whole source image and re-encodes it in memory as a JPEG at quality 50. It then
     * writes those bytes to small.png. The bitmap is recycled before writing because only the
     * bytes are needed from then on.
     */
    private fun compressToSmall(sourceFile: File): File {
        val outFile = getAtlasFile(smallFileName)
        val options: BitmapFactory.Options = BitmapFactory.Options()
        options.inJustDecodeBounds = false
        options.inPreferredConfig = Bitmap.Config.RGB_565
        val dstUri = sourceFile.absolutePath
        Log.e(TAG, "getSmallSize: $dstUri")
        // decodeFile returns null for an unreadable file. The compress call below then throws, and
        // uploadImage catches and logs that error.
        val bitMap = BitmapFactory.decodeFile(dstUri)
        val fCompressBitmap = ByteArrayOutputStream()
        bitMap.compress(Bitmap.CompressFormat.JPEG, 50, fCompressBitmap)
        bitMap.recycle()
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(outFile)
            fos.write(fCompressBitmap.toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            // Runs on both success and failure; fos is null only if opening the output file
            // failed.
            fos?.flush()
            fos?.close()
            fCompressBitmap.close()
        }
        // The file is returned only when writing succeeded; a write error is rethrown.
        return outFile
    }

    /**
     * A null stream writes nothing. Otherwise the body is copied in 1 KB chunks, replacing any
     * earlier temp.webp, and IO errors are logged and rethrown.
     */
    private fun saveTempFile(input: InputStream?) {
        if (null == input) return
        try {
            val tempFile = getAtlasFile(tempFileName)
            val bis = BufferedInputStream(input)
            // The outer use closes the input stream and the nested use closes the output stream,
            // even when a copy step throws.
            bis.use {
                val bos = BufferedOutputStream(FileOutputStream(tempFile))
                bos.use {
                    val buffer = ByteArray(1024)
                    var len = -1
                    // read returns -1 at the end of the stream; len holds each chunk's byte count,
                    // so only the filled bytes are written.
                    while (bis.read(buffer).also { len = it } != -1) {
                        bos.write(buffer, 0, len)
                    }
                }
            }
            Log.e(TAG, "saveTempFile: close")
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e(TAG, "saveTempFile: IOException " + e.message)
            throw e
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersiveManage.immersiveAboveAPI19(this, Color.BLACK, Color.WHITE, true)
        binding = ActivityAtlasPhotoUploadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lottieView.playAnimation()
        // The !! makes a launch without this extra fail here, so callers must pass the cropped
        // path.
        croppedImagePath = intent.getStringExtra("cropped_image_path")!!
        Log.d(TAG, "cropImageUri path : $croppedImagePath")
        uploadImage()
    }

    @SuppressLint("CheckResult")
    private fun uploadImage() {
        val network: Boolean = NetworkUtils.isNetworkAvailable(applicationContext)
        // Without a network no request is made, and the screen stays open with its animation still
        // running.
        if (!network) {
            ToastUtils.show(getString(R.string.infrared_study_no_network))
            return
        }
        if (uploading) return
        if (TextUtils.isEmpty(croppedImagePath)) {
            Log.e(TAG, "uploadImageToSegmentation: failed because of empty croppedImagePath.")
            return
        }
        // compressToSmall runs on the main thread before subscribing. Any failure there is caught
        // below, logged, and leaves the screen open.
        try {
            val small = compressToSmall(File(croppedImagePath!!))
            uploadStarted = true
            uploadDisposable = AladdinApi.getInstance()
                .removeBackground(small)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: ResponseBody? ->
                    onUploadSuccess(
                        this,
                        response
                    )
                }) { throwable -> onUploadError(throwable) }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            AppLog.errorTagged(TAG, e.message)
        }
    }

    private fun onUploadSuccess(activity: AtlasPhotoUploadActivity, response: ResponseBody?) {
        if (response == null || !activity.uploadStarted) return
        // The body is written before the detail screen is opened, because that screen reads
        // temp.webp in its onCreate.
        activity.saveTempFile(response.byteStream())
        activity.binding.lottieView.cancelAnimation()
        val intent = Intent(activity, AtlasDetailActivity::class.java)
        intent.putExtra("do_not_request_detail", true)
        activity.startActivity(intent)
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    private fun onUploadError(e: Throwable) {
        AppLog.errorTagged(TAG, "upload: e->" + e.message)
        binding.lottieView.cancelAnimation()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onDestroy() {
        // Disposing the subscription drops a pending response, so neither handler runs after the
        // activity is destroyed.
        uploadDisposable?.dispose()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "AtlasPhotoUploadTag"
    }
}
