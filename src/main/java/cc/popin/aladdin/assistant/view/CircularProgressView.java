/*
 * Circular progress ring with the percentage drawn in the middle and an optional title below it.
 * Progress is stored as a negative sweep angle: setProgress multiplies a 0-to-1 fraction by -360,
 * getProgress divides back, and onDraw turns the angle into the percent text. onDraw paints a full
 * track in a fixed color, then the progress arc clockwise from twelve o'clock. That arc uses
 * ringColor, or a vertical gradient created once and cached when ringColor is transparent. Color,
 * width and title come from styled attributes, and each setter invalidates.
 */
package cc.popin.aladdin.assistant.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Keep;

import res.StyleAttrs;

public class CircularProgressView extends View {

    protected final Paint paint;
    protected final RectF rect;
    protected String progressTitle;
    private Rect textBounds;
    /**
     * 圆环颜色
     */
    protected int ringColor;
    /**
     * 圆环的宽度
     */
    protected int ringWidth;
    /**
     * 进度值
     */
    protected float progressAngle;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indices follow StyleAttrs.circularProgressAttrs: 0 is the title, 1 the ring color
        // defaulting to transparent (which selects the gradient), and 2 the width defaulting to 20
        // pixels.
        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleAttrs.circularProgressAttrs);
        ringColor = a.getColor(1, Color.TRANSPARENT);
        ringWidth = (int) a.getDimension(2, 20f);

        progressTitle = a.getString(0);
        a.recycle();

        progressAngle = 0f;

        paint = new Paint();
        paint.setAntiAlias(true);

        rect = new RectF();
        textBounds = new Rect();
    }

    private float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    private float spToPx(int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Reverses the sign and scale of setProgress; an angle of -90 gives 0.25.
     */
    public float getProgress() {
        return progressAngle / -360f;
    }

    public int getRingColor() {
        return ringColor;
    }

    public int getRingWidth() {
        return ringWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The radius keeps the stroke inside the shorter side. On a 200x100 canvas with ringWidth
        // 20, radius = 100/2 - 10 = 40 in a centred square. The rect below insets it by another
        // 10, so the 20-wide stroke spans 20 to 40 from the centre.
        float radius = Math.min(canvas.getHeight(), canvas.getWidth()) / 2 - ringWidth / 2;
        float left = (canvas.getWidth() - radius * 2) / 2;
        float top = (canvas.getHeight() - radius * 2) / 2;
        float right = left + radius * 2;
        float bottom = top + radius * 2;
        float circleLineStrokeWidth = ringWidth / 2;

        // 画圆圈
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        // 设置笔刷样式为圆帽
        paint.setStrokeCap(Paint.Cap.ROUND);
        rect.set(left + circleLineStrokeWidth,
                top + circleLineStrokeWidth,
                right - circleLineStrokeWidth,
                bottom - circleLineStrokeWidth);
        paint.setColor(Color.parseColor("#DFDFDF"));
        // The full 360-degree track is drawn first so the progress arc paints over it.
        canvas.drawArc(rect, 0, 360, false, paint);

        // 画进度值
        if (ringColor != Color.TRANSPARENT) {
            paint.setColor(ringColor);
            // Start angle -90 is twelve o'clock; progressAngle is negative for positive progress,
            // so -progressAngle is a positive, clockwise sweep.
            canvas.drawArc(rect, -90, -progressAngle, false, paint);
        } else {
            // Built on the first draw that needs it and reused for every later frame.
            if (gradient == null) {
                int[] gradientColorLists = {Color.parseColor("#B4ED50"), Color.parseColor("#429321")};
                gradient = new LinearGradient(0, top, 0, bottom, gradientColorLists, null, Shader.TileMode.CLAMP);
            }
            paint.setShader(gradient);
            canvas.drawArc(rect, -90, -progressAngle, false, paint);
        }

        // Draw progress value
        String progressText = String.valueOf(-(int) (progressAngle / 3.6)) + "%";
        // The shader is cleared and the style set to fill, so the text uses the solid color rather
        // than the arc's gradient and stroke.
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FAC011"));
        // 计算百分数文本和描述文字的大小
        paint.setTextSize(spToPx(8));
        paint.getTextBounds(progressText, 0, progressText.length(), textBounds);
        int progressTextWidth = textBounds.width();
        // Baselines at (height + textHeight)/2 centre each measured text box vertically. With a
        // title, the percent moves up 20dp and the 16sp title is drawn 20dp below centre;
        // otherwise the percent sits alone at the centre.
        int progressTextHeight = textBounds.height();

        // 绘制百分数文本和描述文字
        if (progressTitle != null && !progressTitle.isEmpty()) {
            // 百分数文本在文字上方居中显示
            canvas.drawText(progressText, (canvas.getWidth() - progressTextWidth) / 2, (canvas.getHeight() + progressTextHeight) / 2 - dpToPx(20), paint);

            // 设置描述文字的画笔大小和颜色
            paint.setTextSize(spToPx(16));

            // 计算描述文字的大小
            paint.getTextBounds(progressTitle, 0, progressTitle.length(), textBounds);
            int descriptionTextWidth = textBounds.width();
            int descriptionTextHeight = textBounds.height();

            // 描述文字在百分数文本下方居中显示
            canvas.drawText(progressTitle, (canvas.getWidth() - descriptionTextWidth) / 2, (canvas.getHeight() + descriptionTextHeight) / 2 + dpToPx(20), paint);
        } else {
            // 百分数文本在视图中央显示
            canvas.drawText(progressText, (canvas.getWidth() - progressTextWidth) / 2, (canvas.getHeight() + progressTextHeight) / 2, paint);
        }
    }
    @Keep
    public void setProgress(float progress) {
        // The fraction is stored as negative degrees, so 0.5 becomes -180. No clamping is applied,
        // so values above 1 give percents above 100.
        progressAngle = progress * -360f;
        invalidate();
    }

    public void setProgressTitle(String progressTitle) {
        this.progressTitle = progressTitle;
        invalidate();
    }

    /**
     * Each setter invalidates, so a change appears on the next draw.
     */
    public void setRingColor(int ringColor) {
        this.ringColor = ringColor;
        invalidate();
    }

    public void setRingWidth(int ringWidth) {
        this.ringWidth = ringWidth;
        invalidate();
    }

    /**
     * Created lazily in onDraw, only when ringColor is transparent.
     */
    private LinearGradient gradient;
}
