/*
 * Offers two routes to a source image, camera capture or gallery pick, and both end in startCrop,
 * which hands the image Uri to CropImageActivity. A camera tap checks or requests permission, then
 * launchCamera writes the photo to a timestamped file remembered in outputFile, which
 * onActivityResult turns into a Uri for cropping. A gallery tap on API 33+ requests
 * READ_MEDIA_IMAGES and launches the system content picker, whose result passes through the
 * overridable handleImageUri. Older versions open the PictureSelector gallery instead. outputFile
 * is kept across recreation through onSaveInstanceState and onCreate, and ConnectMessageEvent
 * messages from EventBus can also start a crop.
 */
package cc.popin.aladdin.assistant.ucrop

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import cc.popin.aladdin.assistant.R
import cc.popin.aladdin.assistant.activity.BaseActivity
import cc.popin.aladdin.assistant.databinding.ActivityChoosePhotoBinding
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageOptions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.immersive.ImmersiveManage
import com.luck.picture.lib.permissions.FileProvider7
import com.luck.picture.lib.permissions.RxPermissions
import app.common.RemoteControlStats
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.socket.ConnectMessageEvent

/**
 * 基类 选择照片/相机拍照
 */
open class BaseChoosePhotoActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate; setPageTitleRes and the click handling read it, so calling them before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityChoosePhotoBinding

    /**
     * Registered in a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires; a cancelled pick yields a null uri.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            handleImageUri(uri)
        }

    /**
     * Path the camera app writes to, set just before the camera launches and read when its result
     * arrives; it may be null if no capture was started.
     */
    private var outputFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored first so that a camera result delivered to a recreated activity still finds the
        // file it was writing.
        outputFile = savedInstanceState?.getString(KEY_OUTPUT_FILE)?.let { File(it) }
        ImmersiveManage.immersiveAboveAPI19(
            this, Color.WHITE, Color.WHITE, true
        )
        // Paired with unregister in onDestroy so the bus stops delivering to this instance once it
        // is destroyed.
        EventBus.getDefault().register(this)
        binding = ActivityChoosePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setPageTitle()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.takePhotoClockText.setOnClickListener(this)
        binding.titleBar.ivBack.setOnClickListener(this)
        binding.picClockText.setOnClickListener(this)
    }

    /**
     * Open hook for the GetContent result; the default ignores a null uri (picker cancelled) and
     * crops anything else.
     */
    protected open fun handleImageUri(uri: Uri?) {
        uri?.let { startCrop(it) }
    }

    private fun setPageTitle() {
        binding.titleBar.tvTitle.setText(R.string.clock_type_selector)
    }

    /**
     * Public setter for the title; it only works after onCreate has inflated binding.
     */
    fun setPageTitleRes(@StringRes resId: Int) {
        binding.titleBar.tvTitle.setText(resId)
    }

    @RequiresApi(33)
    private fun requestMediaPermissionAndPick() {
        // Reached only on API 33+, through the version check in onClick; the picker opens only
        // when the grant succeeds, and a denial does nothing.
        RxPermissions(this).request(Manifest.permission.READ_MEDIA_IMAGES)
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(success: Boolean) {
                    if (success) {
                        // The MIME filter limits the system chooser to images.
                        pickImageLauncher.launch("image/*")
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            })
    }

    private fun openPictureSelector() {
        // Gallery limited to images, with no camera tile, between 1 and 99 selections and 4
        // columns; request code 188 and PictureChooseClockActivity are passed to forResultClock.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage()).maxSelectNum(99).minSelectNum(1)
            .imageSpanCount(4).selectionMode(1).previewImage(false)
            .previewVideo(false).circleDimmedLayer(true).enablePreviewAudio(false).isCamera(false)
            .isZoomAnim(false).forResultClock(
                188, PictureChooseClockActivity::class.java
            )
    }

    /**
     * The extras use the keys CropImageActivity reads from its bundle, with default options. The
     * crop's result comes back to onActivityResult under CROP_REQUEST.
     */
    private fun startCrop(uri: Uri) {
        val intent = Intent(
            context, CropImageActivity::class.java
        )
        // Capacity hint matching the two entries put into the bundle.
        val bundle = Bundle(2)
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
        val cropImageOptions = CropImageOptions()

        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions)
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
        startActivityForResult(intent, CROP_REQUEST)
    }

    private fun requestCameraPermission() {
        val rxPermission = RxPermissions(this)
        // An already granted permission skips the request and opens the camera at once.
        if (rxPermission.isGranted(Manifest.permission.CAMERA)) {
            launchCamera()
            return
        }
        // From S_V2 only CAMERA is requested; earlier versions also ask for
        // WRITE_EXTERNAL_STORAGE. The if/else is an expression, so the single subscribe below
        // applies to whichever request ran.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            rxPermission.request(Manifest.permission.CAMERA)
        } else {
            rxPermission.request(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }.subscribe(object : Observer<Boolean> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(flag: Boolean) {
                // The camera opens only on a true result; a denial is ignored.
                if (flag) launchCamera()
            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }
        })
    }

    private fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The millisecond timestamp keeps names distinct, giving for example
        // assistant_<millis>.jpg.
        val fileName = String.format("assistant_%s.jpg", System.currentTimeMillis())
        // App-specific external Pictures directory, which on API 19+ needs no storage permission
        // to write.
        val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
        // Stored before launching so onActivityResult and onSaveInstanceState can find the photo.
        outputFile = file
        // The directory may not exist yet on first use.
        file.parentFile.mkdirs()
        // The camera app gets a Uri from FileProvider7, not the raw file path.
        val photoUri = FileProvider7.getUriForFile(this, file)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        // Request code 909 is matched by the camera branch in onActivityResult.
        startActivityForResult(intent, 909)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            val uri = data?.getData() ?: return
            startCrop(uri)
        }
        // With EXTRA_OUTPUT set, the photo is in the file given to the camera, not in data, so the
        // Uri is rebuilt from outputFile.
        if (requestCode == 909 && resultCode == Activity.RESULT_OK) {
            val uri = Uri.fromFile(outputFile)
            startCrop(uri)
        }
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        if (v == binding.takePhotoClockText) {
            // Logs key event 69 for the camera route and 70 for the gallery route before the flow
            // starts.
            RemoteControlStats.logKeyEvent(69)
            requestCameraPermission()
        } else if (v == binding.titleBar.ivBack) {
            finish()
        } else if (v == binding.picClockText) {
            RemoteControlStats.logKeyEvent(70)
            // API 33+ uses the READ_MEDIA_IMAGES permission and the system picker; older versions
            // use the PictureSelector gallery.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestMediaPermissionAndPick()
            } else {
                openPictureSelector()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only after a camera launch has set it; onCreate reads it back under the same key.
        outputFile?.let { outState.putString(KEY_OUTPUT_FILE, it.absolutePath) }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because startCrop starts an activity. msg is treated as a local file
     * path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ConnectMessageEvent?) {
        // A null event or a null msg starts nothing.
        event?.let {
            if (it.msg != null) {
                val uri = Uri.fromFile(File(event.msg))
                startCrop(uri)
            }
        }
    }

    companion object {
        /**
         * Public so code elsewhere can match the crop result's request code.
         */
        const val CROP_REQUEST = 203
        /**
         * Bundle key under which outputFile's absolute path survives recreation.
         */
        private const val KEY_OUTPUT_FILE = "output_file"
    }
}
