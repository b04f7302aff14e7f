/*
 * Draws a name in white, bold, centred text along a downward curve across the top of the view.
 * setName stores the text and posts an invalidate; draw rebuilds the curve from the current width
 * on every pass.
 */
package cc.popin.aladdin.assistant.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.popin.aladdin.assistant.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class BirthdayRibbonView extends View {

    private Path path;
    private Paint paint;
    private String name;

    public BirthdayRibbonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BirthdayRibbonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BirthdayRibbonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.white));
        path = new Path();
    }

    /**
     * The curve runs from 24dp down at the left edge to 24dp down at the right edge, pulled toward
     * a 37dp control point at mid-width. Its middle therefore lies at 0.25·24 + 0.5·37 + 0.25·24 =
     * 30.5dp, and rebuilding it each pass follows width changes.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        //drawPath
        path.reset();
        int angleHeight = AutoSizeUtils.dp2px(getContext(), 24);
        int controlY = AutoSizeUtils.dp2px(getContext(), 37);
        path.moveTo(0, angleHeight);
        path.quadTo(getWidth() / 2, controlY, getWidth(), angleHeight);
        paint.setTextSize(AutoSizeUtils.sp2px(getContext(), 14));
        paint.setTextAlign(Paint.Align.CENTER);
        // Nothing is drawn for a null or empty name. Centre alignment with zero offsets puts the
        // middle of the text at the middle of the path.
        if (!TextUtils.isEmpty(name)) {
            //文案加粗
            paint.setFakeBoldText(true);
            canvas.drawTextOnPath(name, path, 0, 0, paint);
        }
    }

    public void setName(String name) {

        this.name = name;
        // The redraw request goes through post, so invalidate runs on the UI thread.
        post(() -> {
            invalidate();
        });
    }
}
