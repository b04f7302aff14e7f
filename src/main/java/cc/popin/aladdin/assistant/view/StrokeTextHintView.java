/*
 * Draws text with an outline by running TextView's drawing three times: a normal fill, a bold
 * white stroke, then the fill again on top.
 */
package cc.popin.aladdin.assistant.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cc.popin.aladdin.assistant.R;

public class StrokeTextHintView extends AppCompatTextView {

    private float strokeWidth;

    private int strokeColor;

    private ColorStateList normalColors;

    private boolean stroking = true;

    /**
     * This is TextView's own paint, so every change made to it in onDraw also affects the
     * super.onDraw calls.
     */
    private Paint strokePaint = getPaint();


    public StrokeTextHintView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextHintView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStroke(context, attrs, defStyleAttr);
    }

    private void initStroke(Context context, AttributeSet attrs, int defStyleAttr) {
       strokeWidth = 2f;
       strokeColor = getResources().getColor(R.color.white);
       // The colors in effect at construction are the ones onDraw restores after each stroke pass.
       normalColors = getTextColors();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stroking) {
            //设置描边颜色
            this.setTextColor(strokeColor);
            //设置描边粗细
            strokePaint.setStrokeWidth(strokeWidth);
            //设置字体风格，将风格设置为描边
            strokePaint.setStyle(Paint.Style.STROKE);
            //设置text字体为粗体
            strokePaint.setFakeBoldText(true);
            //设置透明的文字阴影
            strokePaint.setShadowLayer(1,0,0,0);

            super.onDraw(canvas);

            //恢复原来的文字颜色和画笔设置
            setTextColor(normalColors);
            strokePaint.setStrokeWidth(0);
            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setFakeBoldText(false);
            strokePaint.setShadowLayer(0,0,0,0);
        }
        // This final fill pass covers the inner part of the stroke, so only the outline around the
        // glyphs stays visible.
        super.onDraw(canvas);
    }
}
