package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Stand-in for the overlay of the modified uCrop the app was written against (not served): the
 * served overlay plus the crop shape (0 square, 1 rectangle, 2 circle, 3 birthday card) and the
 * clock hands' colour (0 black, 1 white), which it draws over a clock-face crop.
 */
public class ShapeOverlayView extends OverlayView {

    private int mOverlayViewShape;
    private int mFingerColor;
    private final Paint handPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeOverlayView(Context context) {
        super(context);
        handPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setShape(int shape) {
        mOverlayViewShape = shape;
        setCircleDimmedLayer(shape == 2);
        invalidate();
    }

    public int getmOverlayViewShape() {
        return mOverlayViewShape;
    }

    public void setFingerColor(int fingerColor) {
        mFingerColor = fingerColor;
        invalidate();
    }

    public int getmFingerColor() {
        return mFingerColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mOverlayViewShape == 3) {
            return;
        }
        RectF crop = getCropViewRect();
        float size = Math.min(crop.width(), crop.height());
        handPaint.setColor(mFingerColor == 1 ? Color.WHITE : Color.BLACK);
        handPaint.setStrokeWidth(size / 40);
        canvas.drawLine(crop.centerX(), crop.centerY(), crop.centerX(), crop.centerY() - size * 0.35f, handPaint);
        canvas.drawLine(crop.centerX(), crop.centerY(), crop.centerX() + size * 0.25f, crop.centerY(), handPaint);
    }
}
