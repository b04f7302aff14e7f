/*
 * Draws twelve spokes from half to nine tenths of the radius, turning the canvas 30 degrees
 * between them; spoke i gets alpha*(i+4)/16, so at 255 they run from 63 to 239.
 */
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for SmartRefreshLayout 1.x's ProgressDrawable (1.x is not served by the registry): a
 * still spinner of twelve spokes, fading around the circle, in one colour.
 */
public class ProgressDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = 0xffaaaaaa;
    private int alpha = 255;

    public ProgressDrawable() {
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setColor(int color) {
        this.color = color;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        paint.setStrokeWidth(Math.max(1f, radius / 6f));
        canvas.save();
        canvas.translate(bounds.exactCenterX(), bounds.exactCenterY());
        for (int i = 0; i < 12; i++) {
            paint.setColor(color);
            paint.setAlpha(alpha * (i + 4) / 16);
            canvas.drawLine(0, -radius * 0.5f, 0, -radius * 0.9f, paint);
            canvas.rotate(30);
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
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
