/*
 * Shows an EditText's hint right-aligned at the end of the field instead of at the start. The
 * constructor saves the hint from the attributes and clears it, so the superclass draws none.
 * onDraw then paints the saved hint itself whenever the text is empty. It uses the hint color for
 * the current drawable state and centers the hint vertically from font metrics.
 */
package cc.popin.aladdin.mvvm.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.appcompat.R;

public class CursorEditText extends AppCompatEditText {
    private Paint hintPaint;
    private int hintColor;

    private CharSequence hint;

    public CursorEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public CursorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHintPaint(context, attrs, defStyleAttr);
    }

    private void initHintPaint(Context context, AttributeSet attrs, int defStyleAttr) {
        // hint is only read here, so a later setHint call is not captured and would be drawn by
        // the superclass at the start edge.
        hint = getHint();
        setHint("");

        hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

        float textSize = getTextSize();
        hintPaint.setTextSize(textSize);
        // With RIGHT alignment the x given to drawText is where the hint ends. The text size is
        // read once, so a later setTextSize does not resize the hint.
        hintPaint.setTextAlign(Paint.Align.RIGHT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 获取当前文字
        Editable editable = getText();

        // 文字为空时在右侧自行绘制提示
        if (!TextUtils.isEmpty(hint) && TextUtils.isEmpty(editable)) {
            canvas.save();
            ColorStateList hintColorList = getHintTextColors();
            if (hintColorList != null) {
                int currentHintColor = hintColorList.getColorForState(getDrawableState(), 0);
                // The color is cached so the paint is only touched when the state color changes,
                // for example on focus.
                if (currentHintColor != hintColor) {
                    this.hintColor = currentHintColor;
                    hintPaint.setColor(hintColor);
                }
            }
            Paint.FontMetricsInt fontMetricsInt = hintPaint.getFontMetricsInt();
            // Centers the glyph box. With height 100, top -30 and bottom 8: (100 - 8 - 30) / 2 =
            // 31, then 31 + 30 = 61 for the baseline, so the text spans 31 to 69, leaving 31 px
            // above and below.
            int y = (getHeight() - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
            // getScrollX is added because the canvas is shifted by the scroll, which keeps the
            // hint at the visible inner right edge.
            canvas.drawText(hint, 0, hint.length(), getWidth() - getPaddingRight() + getScrollX(), y, hintPaint);

            canvas.restore();
        }
    }

}
