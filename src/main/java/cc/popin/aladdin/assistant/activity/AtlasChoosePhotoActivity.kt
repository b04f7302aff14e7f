/*
 * Specializes the shared photo-choosing screen for the height comparison flow. It sets the page
 * title and shows both clock labels from the base layout. Once a crop result comes back, it starts
 * AtlasPhotoUploadActivity with the cropped file's path under the "cropped_image_path" extra.
 */
package cc.popin.aladdin.assistant.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import cc.popin.aladdin.assistant.R
import cc.popin.aladdin.assistant.ucrop.BaseChoosePhotoActivity
import com.canhub.cropper.CropImage

class AtlasChoosePhotoActivity : BaseChoosePhotoActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitleRes(R.string.compare_height_choose_photo_title)
        binding.takePhotoClockText.visibility = View.VISIBLE
        binding.picClockText.visibility = View.VISIBLE
    }

    /** The cropped photo goes on to background removal, and this screen closes. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val result: CropImage.ActivityResult? = data?.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT)
        // All three checks must pass. A cancelled crop, another request code or a missing result
        // leaves this screen open so the user can choose again.
        if (requestCode == CROP_REQUEST && resultCode == RESULT_OK && result != null) {
            startActivity(Intent(this, AtlasPhotoUploadActivity::class.java)
                .putExtra("cropped_image_path", result.getUriFilePath(this, false)))
            finish()
        }
    }
}
