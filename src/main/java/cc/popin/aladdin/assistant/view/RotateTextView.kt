/*
 * Draws a white pill-shaped background behind the text and turns both by 90 degrees about the
 * view's centre, after shifting them left.
 */
package cc.popin.aladdin.assistant.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 *
 * 旋转TextView
 *
 */
class RotateTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        paint.isAntiAlias = true
    }

    /**
     * For width 200 and height 40: moveX is -100 + 60 = -40, the rotation pivots at (100, 20), and
     * a corner radius of 20 makes both ends fully round. save/restore keep the transform from
     * reaching later drawing.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.save()
        val moveX = (-width / 2 + 60).toFloat()
        canvas.translate(moveX, 0f)
        canvas.rotate(90f, (width / 2).toFloat(), (height / 2).toFloat())//旋转
        canvas.drawRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            (height / 2).toFloat(),
            (height / 2).toFloat(),
            paint
        )
        super.onDraw(canvas)
        canvas.restore()
    }


}
