/*
 * Shows the user's height-comparison photo and height, and submits them. Normally it fetches the
 * stored record with getMyIdols. If that record has an image URL, it shows the image and the
 * height; if not, it sends the user to AtlasChoosePhotoActivity. After a background-removal upload
 * it is started with "do_not_request_detail", shows the local temp.webp instead, and keeps saving
 * disabled. A height chosen in AtlasSettingActivity sets heightText and enables saving. Saving
 * then sends heightText with whichever of cacheFile or imageUrl the entry path set.
 */
package cc.popin.aladdin.assistant.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.Log
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import api.AladdinApi
import cc.popin.aladdin.assistant.AladdinScreenApp
import cc.popin.aladdin.assistant.R
import cc.popin.aladdin.assistant.databinding.ActivityAtlasDetailBinding
import cc.popin.aladdin.assistant.net.Response
import cc.popin.aladdin.assistant.net.entity.AtlasInfo
import cc.popin.aladdin.assistant.view.ToastUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.immersive.ImmersiveManage
import app.common.FileUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import app.util.AppLog
import app.util.BitmapUtils

class AtlasDetailActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityAtlasDetailBinding
    /**
     * Set only on the post-upload path. It stays null when the detail comes from the server, so a
     * save then relies on imageUrl.
     */
    private var cacheFile: File? = null
    /**
     * Target size in pixels, passed with imageHeight to BitmapUtils.loadScaledBitmap when the
     * local photo is decoded.
     */
    private val imageWidth = 560
    private val imageHeight = 560
    /**
     * AtlasPhotoUploadActivity uses the same directory name and tempFileName, so both screens
     * address the same temp.webp.
     */
    private val atlasDirName = File.separator + "atlas"
    private val tempFileName = "temp.webp"
    /**
     * Holds the height as a number string without the " cm" unit. It is empty until the record
     * loads or a height is chosen, and is the value submitted on save.
     */
    private var heightText = ""
    private var imageUrl: String = ""

    /**
     * Resolves a path in the atlas directory and creates any missing parent directories; the file
     * itself is not created here.
     */
    private fun getAtlasFile(fileName: String): File {
        val dir = FileUtils.getExternalDir(AladdinScreenApp.getInstance(), atlasDirName)
        val file = File(dir, fileName)
        file.parentFile.mkdirs()
        return file
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersiveManage.immersiveAboveAPI19(this, Color.WHITE, Color.WHITE, true)
        binding = ActivityAtlasDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layTitleBar.tvTitle.setText(R.string.compare_height)
        val intent: Intent? = intent
        // A missing intent or a missing extra counts as false, so the server detail is loaded by
        // default.
        if (intent == null || !intent.getBooleanExtra("do_not_request_detail", false)) {
            loadDetail()
        } else {
            // Reads the background-removed image that AtlasPhotoUploadActivity wrote to this same
            // path just before starting this screen.
            cacheFile = getAtlasFile(tempFileName)
            AppLog.debugTagged(TAG, "upload: success ->  " + cacheFile?.absolutePath)
            val bitmap = BitmapUtils.loadScaledBitmap(
                cacheFile?.absolutePath,
                imageWidth,
                imageHeight
            )
            binding.ivPhoto.setImageBitmap(bitmap)
            // Saving stays off until the settings screen returns a height, which re-enables the
            // button in onActivityResult.
            binding.btnSave.setEnabled(false)
        }
        binding.btnSave.setOnClickListener(this)
        binding.btnReset.setOnClickListener(this)
        binding.layInput.setOnClickListener(this)
        binding.layTitleBar.btnBack.setOnClickListener(this)
        binding.tvBottomHint.post { showHint(this) }
        if (!TextUtils.isEmpty(heightText)) {
            binding.tvInputHint.setVisibility(View.GONE)
        }
    }

    @SuppressLint("CheckResult")
    private fun loadDetail() {
        showLoading()
        // The request runs on the IO scheduler, and its result or error is delivered on the main
        // thread, where both handlers update views.
        AladdinApi.getInstance().getMyIdols().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> onDetailLoaded(this, response) }) { throwable ->
                onDetailError(
                    throwable
                )
            }
    }

    private fun onDetailLoaded(activity: AtlasDetailActivity, response: Response<*>) {
        activity.dismissLoading()
        // A non-200 code or empty data is only logged; the screen stays as inflated, without a
        // photo or height.
        if (response.getData() == null || response.getCode() != 200) {
            Log.d("AtlasDetailTag", "saveDetail: failed response.code = " + response.getCode())
            return
        }
        val info: AtlasInfo? = response.getData() as AtlasInfo?
        AppLog.debugTagged(TAG, "getDetail: $info")
        if (info == null) return
        // A record without an image URL means no photo has been set yet, so the user is sent to
        // pick one and this screen closes.
        if (TextUtils.isEmpty(info.url)) {
            activity.openChoosePhoto()
            return
        }
        activity.binding.tvInputHint.visibility = View.GONE
        activity.binding.tvAtlas.text = info.height.toString() + " cm"
        Glide.with(activity.context)
            .asBitmap()
            .load(info.url)
            .placeholder(R.drawable.bg_atlas_default)
            .into(activity.binding.ivPhoto)
        // Keeping the URL lets a later save resubmit the existing photo when no local cacheFile
        // exists.
        activity.imageUrl = info.url
        activity.heightText = info.height.toString()
    }

    private fun onDetailError(e: Throwable) {
        dismissLoading()
        AppLog.errorTagged(TAG, e.message)
    }

    private fun showHint(activity: AtlasDetailActivity) {
        val drawable: Drawable? = AppCompatResources.getDrawable(activity.context, R.drawable.ic_atlas)
        val hint: String = activity.getString(R.string.compare_height_detail_hint_1)
        // The trailing space is a placeholder that the ImageSpan replaces, covering index
        // hint.length to hint.length + 1. For example, a 10-character hint puts the icon at index
        // 10.
        val spannableString = SpannableString("$hint ")
        drawable?.let {
            AppLog.debugTagged(TAG, "it.intrinsicHeight = " + it.intrinsicHeight)
            // An ImageSpan needs the drawable's bounds to measure and draw it; using the intrinsic
            // size draws the icon at its natural dimensions.
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            val imageSpan = ImageSpan(it)
            spannableString.setSpan(imageSpan, hint.length, hint.length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        val builder: SpannableStringBuilder = SpannableStringBuilder()
            .append(spannableString)
            .append(SpannableString(" " + activity.getString(R.string.compare_height_detail_hint_2)))
        activity.binding.tvBottomHint.text = builder
    }

    private fun openSettings() {
        val intent = Intent(context, AtlasSettingActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // onActivityResult does not check this request code; any RESULT_OK result with data is
        // treated as a height.
        startActivityForResult(intent, 100)
    }

    private fun openChoosePhoto() {
        val intent = Intent(context, AtlasChoosePhotoActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Started without a result because this screen finishes. After the upload, a fresh
        // AtlasDetailActivity is started.
        context.startActivity(intent)
        finish()
    }

    @SuppressLint("CheckResult")
    private fun uploadHeight() {
        // With neither a photo file nor a loaded image URL there is no request to send.
        val request = AladdinApi.getInstance().submitIdol(heightText, cacheFile, imageUrl)
            ?: return ToastUtils.show(getString(R.string.compare_height_set_failed))
        // The loading indicator is shown only once a request exists, so the early return above
        // leaves nothing to dismiss.
        showLoading()
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: Response<*> ->
                onUploadSuccess(
                    this,
                    response
                )
            }) { e -> onUploadError(this, e) }
    }

    private fun onUploadSuccess(activity: AtlasDetailActivity, response: Response<*>) {
        activity.dismissLoading()
        // Success needs both a 200 code and non-null data; any other response shows the failure
        // toast. Transport errors go to onUploadError and are only logged.
        if (response.data != null && response.code == 200) {
            ToastUtils.show(activity.getString(R.string.compare_height_set_success))
        } else {
            ToastUtils.show(activity.getString(R.string.compare_height_set_failed))
        }
    }

    private fun onUploadError(activity: AtlasDetailActivity, e: Throwable) {
        activity.dismissLoading()
        AppLog.errorTagged(TAG, e.message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == RESULT_OK && intent != null) {
            binding.tvInputHint.visibility = View.GONE
            // 170.0 is the fallback when the extra is absent; heightText then becomes "170.0" and
            // the label shows "170.0 cm".
            val height: Float = intent.getFloatExtra("height", 170.0f)
            heightText = height.toString()
            binding.tvAtlas.text = "$height cm"
            binding.btnSave.isEnabled = true
        }
    }

    override fun onClick(view: View?) {
        // Matches views by identity; clicks from any other view do nothing.
        when (view) {
            binding.btnSave -> uploadHeight()
            binding.btnReset -> openChoosePhoto()
            binding.layInput -> openSettings()
            binding.layTitleBar.btnBack -> finish()
        }
    }

    companion object {
        private const val TAG = "AtlasDetailTag"
    }
}
