package cc.popin.aladdin.assistant.activity

import android.os.Bundle
import android.view.View
import cc.popin.aladdin.assistant.R
import cc.popin.aladdin.assistant.ucrop.BaseChoosePhotoActivity

class AtlasChoosePhotoActivity : BaseChoosePhotoActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is used below, so the base onCreate must run first.
        super.onCreate(savedInstanceState)
        setPageTitleRes(R.string.compare_height_choose_photo_title)
        // Both photo sources are shown on this screen.
        binding.takePhotoClockText.visibility = View.VISIBLE
        binding.picClockText.visibility = View.VISIBLE
    }
}
