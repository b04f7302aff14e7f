/*
 * Lets the user pick a height on two wheel pickers, one for the whole part and one for the decimal
 * digit, and returns it to the calling activity. The pickers' listeners keep integerPart and
 * decimalPart current, but onClick reads each picker's currentItem again before building the
 * result, so the saved value is what the wheels show when the user taps save. Saving finishes with
 * RESULT_OK and a float "height" extra; back finishes without setting a result.
 */
package cc.popin.aladdin.assistant.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import cc.popin.aladdin.assistant.R
import cc.popin.aladdin.assistant.databinding.ActivityAtlasSettingBinding
import com.luck.picture.lib.immersive.ImmersiveManage
import com.super_rabbit.wheel_picker.WheelPicker
import com.super_rabbit.wheel_picker.OnValueChangeListener

class AtlasSettingActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityAtlasSettingBinding

    /**
     * These three are defaults only; onClick overwrites all of them before returning a result.
     */
    private var height:Float=50f
    private var integerPart = "50"
    private var decimalPart = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersiveManage.immersiveAboveAPI19(this, -0x1, -0x1, true)
        binding = ActivityAtlasSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.layTitleBar.tvTitle.setText(R.string.compare_height_set_height_title)
        binding.btnSaveHeight.setOnClickListener(this)
        binding.layTitleBar.btnBack.setOnClickListener(this)
        initWheelPickers()
    }

    private fun initWheelPickers() {
        binding.numberPicker.setOnValueChangedListener(object :OnValueChangeListener{
            override fun onValueChange(picker: WheelPicker, oldVal: String, newVal: String) {
                integerPart = newVal
            }
        })
        binding.numberPicker.scrollTo(170)
        binding.numberPickerFloatPoint.setOnValueChangedListener(object : OnValueChangeListener{
            override fun onValueChange(picker: WheelPicker, oldVal: String, newVal: String) {
                decimalPart = newVal
            }
        })
    }

    override fun onClick(view: View?) {
        if (view == binding.btnSaveHeight) {
            val intent = android.content.Intent()
            integerPart = binding.numberPicker.currentItem
            decimalPart = binding.numberPickerFloatPoint.currentItem
            // Joins the two parts as text, e.g. "165" and "3" give "165.3", which toFloat turns
            // into 165.3f; a non-numeric item would throw NumberFormatException.
            val result = "$integerPart.$decimalPart"
            Log.d("AtlasSettingTag","btnSaveHeight: $result")
            height = result.toFloat()
            intent.putExtra("height", height)
            setResult(RESULT_OK, intent)
            finish()
        }else if (view == binding.layTitleBar.btnBack) {
            this@AtlasSettingActivity.finish()
        }
    }
}
