/*
 * Draws a guide overlay made of a white outline around a target rectangle and a translucent mask
 * over the rest of the canvas, leaving a clear hole. The constructor stores the target's left,
 * top, width and height. onDraw draws the outline first, then the four mask strips around the
 * hole.
 */
package cc.popin.aladdin.assistant.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * @description: 遮罩view
 **/
public class HighlightMaskView extends View {

    private float targetTop;
    private float targetLeft;
    private float targetWidth;
    private float targetHeight;

    /**
     * 背景色
     */
    private int maskColor;
    private Paint paint;

    public HighlightMaskView(Context ctx, float targetWidth, float targetHeight, float holeWidth, float holeHeight, float targetLeft, float targetTop, float targetRight, float targetBottom, float holeRadius, float maskColor) {
        super(ctx);
        // The mask color is set here to a translucent black, so the nonzero check in drawMask
        // passes.
        this.maskColor = Color.parseColor("#4D000000");
        paint = new Paint();
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.targetLeft = targetLeft;
        this.targetTop = targetTop;
    }

    private void drawBorder(Canvas canvas) {
        // The outline sits 4 px outside the target; for targetLeft 100 and targetWidth 50 it spans
        // x 96 to 154.
        int padding = 4;
        // 使用左、上、宽、高确定包裹位置，它是一个矩形
        Rect rect = new Rect((int) targetLeft - padding, (int) targetTop - padding, (int) targetLeft + (int) targetWidth + padding, (int) targetTop + (int) targetHeight + padding);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStrokeWidth(2);
        canvas.drawRect(rect, paint);
    }

    /**
     * 绘制透明区域外，高亮区域所在的矩形的区域，即透明区域外的周围区域
     *
     * @param canvas
     */
    private void drawMask(Canvas canvas) {
        // Hole edges are 6 px outside the target, which is 2 px beyond the outline; with
        // targetLeft 100 and width 50 the clear band runs from x 94 to 156, and the top and bottom
        // strips span the full canvas width.
        int offset = 6;// 透明区域比包裹区大6
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        if (maskColor != 0) {
            // 全屏宽的背景矩形，矩形位置上将高亮区域除外
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(maskColor);
            // 上
            canvas.drawRect(0, 0, canvasWidth, targetTop - offset, paint);
            // 左
            canvas.drawRect(0, targetTop - offset, targetLeft - offset, targetTop + targetHeight + offset, paint);
            // 右
            canvas.drawRect(targetLeft + targetWidth + offset, targetTop - offset, canvasWidth, targetTop + targetHeight + offset, paint);
            // 下
            canvas.drawRect(0, targetTop + targetHeight + offset, canvasWidth, canvasHeight, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        drawMask(canvas);
    }
}
