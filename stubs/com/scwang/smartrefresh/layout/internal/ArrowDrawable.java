package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for SmartRefreshLayout 1.x's ArrowDrawable (1.x is not served by the registry): a
 * downward arrow in one colour, filling its bounds.
 */
public class ArrowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ArrowDrawable() {
        paint.setColor(0xffaaaaaa);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float width = bounds.width();
        float height = bounds.height();
        paint.setStrokeWidth(Math.max(1f, Math.min(width, height) / 10f));
        float centerX = bounds.left + width / 2f;
        float top = bounds.top + height * 0.1f;
        float bottom = bounds.bottom - height * 0.1f;
        path.reset();
        path.moveTo(centerX, top);
        path.lineTo(centerX, bottom);
        path.moveTo(bounds.left + width * 0.2f, bottom - width * 0.3f);
        path.lineTo(centerX, bottom);
        path.lineTo(bounds.right - width * 0.2f, bottom - width * 0.3f);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
