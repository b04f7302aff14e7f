/*
 * Draws a row of five numbered step circles with a dot image after each, highlighting the step
 * whose 1-based number equals selectIndex. The constructor reads colours, sizes and a sample label
 * from styled attributes, decodes the dot bitmap and builds the four paints from those values.
 * onMeasure sizes the view from the radius, spacing and bitmap width, and onDraw calls drawItem
 * once for each step from 1 to 5. setSelectIndex changes the highlighted step and schedules a
 * redraw.
 */
package cc.popin.aladdin.assistant.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import cc.popin.aladdin.assistant.AladdinScreenApp;
import cc.popin.aladdin.assistant.R;

import res.StyleAttrs;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Step indicator drawing five numbered circles; the last one shows the final step label.
 */
public class NumView extends View{

    private int strokeColor;
    /**
     * 1-based step number drawn with the filled circle and the active text colour; any value
     * outside 1..5 leaves every circle outlined.
     */
    private int selectIndex = 1;

    private Paint strokePaint;
    private Paint activeTextPaint;
    private Paint inactiveTextPaint;
    private Paint activeCirclePaint;

    private int fillColor;
    private float circleRadius;
    private float dotSpacing;
    private float textSize;
    private int activeTextColor;
    private int inactiveTextColor;
    /**
     * Used only to measure a text height for vertical centring, so every label is placed by this
     * sample's bounds rather than by its own.
     */
    private String sampleText;
    /**
     * Its width is part of both the per-step pitch in drawItem and the total in computeWidth.
     */
    private Bitmap dotBitmap;


    public NumView(Context context,
                   @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a;

        {   // loading resources
            // Attributes are read by position in StyleAttrs.numView, so the numeric indices below
            // must follow that array's order.
            a = context.obtainStyledAttributes(attrs,
                    StyleAttrs.numView);
            dotBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_step_dot);

        }
        {   // attr parsing
            circleRadius =
                    a.getDimension(
                            2,
                        AutoSizeUtils.dp2px(context, 30));

            fillColor =
                    a.getColor(
                            0,
                        Color.RED);

            strokeColor =
                    a.getColor(
                            3,
                        0xff999999);

            inactiveTextColor =
                    a.getColor(
                            6,
                        0xff999999);

            activeTextColor =
                    a.getColor(
                            7,
                        Color.RED);

            textSize =
                    a.getDimension(
                            8,
                        AutoSizeUtils.sp2px(context, 40));

            dotSpacing =
                    a.getDimension(
                            1,
                        AutoSizeUtils.dp2px(context, 5));

            selectIndex =
                    a.getInteger(
                            4,
                        1);

            sampleText =
                    a.getString(5);

            // Recycled only after the last read, because the array must not be read once recycled.
            a.recycle();
        }
        // Runs after parsing because each paint copies the colour and size fields read above.
        initPaints();
    }


    /**
     * Draws the nth step circle, its label and the dot after it.
     * @param canvas given canvas
     * @param theIndexTh nth
     */
    private void drawItem(
            Canvas canvas,
            int theIndexTh ){

        float lineWidth = AutoSizeUtils.dp2px(getContext(), 1);
        // Horizontal pitch from one step to the next: a circle diameter plus the dot bitmap with a
        // spacing on each side. With radius 30, spacing 5 and a 10 px bitmap, inter is 10 + 10 +
        // 60 = 80.
        float inter = dotSpacing *2 + dotBitmap.getWidth() + circleRadius*2;

        // The pitch is truncated to int before multiplying, and every circle is shifted right by
        // one line width; with the numbers above, step 3 starts at 160 + lineWidth.
        float offsetX = (theIndexTh - 1)*((int)inter)+lineWidth;
        Paint textPaint;
        Paint circlePaint;

        // Saved and restored around the padding translation so the offset does not pile up over
        // the five calls from onDraw.
        canvas.save();
        canvas.translate(
                getPaddingLeft(), getPaddingTop());
        int centreY = getHeight()/2;

        // Only the selected step gets the filled circle; the others use the stroke-only paint.
        if( theIndexTh == selectIndex ){
            textPaint       = activeTextPaint;
            circlePaint     = activeCirclePaint;
        }else{
            textPaint       = inactiveTextPaint;
            circlePaint     = strokePaint;

        }

        Rect textBound = new Rect();
        textPaint.getTextBounds(sampleText, 0, sampleText.length(), textBound);
        // Adding half of this height to the centre line sets a baseline that puts the horizontally
        // centred label roughly in the middle of the circle.
        int textHeight = textBound.height();
        canvas.drawCircle(
                offsetX + circleRadius, getHeight()/2, circleRadius, circlePaint);
        // Step 5 shows the final-step string resource instead of a number.
        if(theIndexTh == 5) {
            String finalStep = AladdinScreenApp.getInstance().getString(R.string.dot_final);
            canvas.drawText(finalStep, 0, finalStep.length(), offsetX + circleRadius, centreY + textHeight / 2, textPaint);
        } else{
            String textStr = String.valueOf(theIndexTh);
            canvas.drawText(textStr, 0, textStr.length(), offsetX + circleRadius, centreY + textHeight / 2, textPaint);
        }
        // The dot sits one spacing after the circle's right edge, with its top edge on the
        // vertical centre line; it is drawn after every step, the fifth included.
        canvas.drawBitmap(dotBitmap, offsetX + dotSpacing + circleRadius*2,getHeight()/2,null);
        canvas.restore();
    }


    private void initPaints(){
        inactiveTextPaint = new Paint();
        inactiveTextPaint.setAntiAlias(true);
        inactiveTextPaint.setColor(inactiveTextColor);
        inactiveTextPaint.setTextSize(textSize);
        inactiveTextPaint.setTextAlign(Paint.Align.CENTER);

        activeTextPaint = new Paint();
        activeTextPaint.setAntiAlias(true);
        activeTextPaint.setColor(activeTextColor);
        activeTextPaint.setTextSize(textSize);
        activeTextPaint.setTextAlign(Paint.Align.CENTER);

        activeCirclePaint = new Paint();
        activeCirclePaint.setAntiAlias(true);
        activeCirclePaint.setStrokeWidth(AutoSizeUtils.dp2px(getContext(),1));
        activeCirclePaint.setColor(fillColor);
        activeCirclePaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(AutoSizeUtils.dp2px(getContext(),1));
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Steps are numbered 1 to 5, matching the 1-based selectIndex and the special case for
        // step 5 in drawItem.
        for(int i = 1 ; i < 6 ; i++){
            drawItem(canvas,i);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int modeW = MeasureSpec.getMode(widthMeasureSpec);
        int sizeW = MeasureSpec.getSize(widthMeasureSpec);
        int imageWidth = 0;

        // EXACTLY keeps the parent's size; AT_MOST takes the content size plus padding, capped by
        // the parent's limit; UNSPECIFIED takes that content size as is.
        if(modeW != MeasureSpec.EXACTLY) {
            imageWidth = computeWidth();
            imageWidth += getPaddingLeft() + getPaddingRight();
            if(modeW == MeasureSpec.AT_MOST) {
                imageWidth = Math.min(imageWidth, sizeW);
            }
            sizeW = imageWidth;
        }

        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        int sizeH = MeasureSpec.getSize(heightMeasureSpec);
        int imageHeight = 0;

        if(modeH != MeasureSpec.EXACTLY) {
            imageHeight = computeHeight();
            imageHeight += getPaddingTop() + getPaddingBottom();
            if(modeH == MeasureSpec.AT_MOST) {
                imageHeight = Math.min(imageHeight, sizeH);
            }
            sizeH = imageHeight;
        }

        // Replaces the dimension that super.onMeasure set above.
        setMeasuredDimension(sizeW,sizeH);
    }


    /**
     * makes sure the entire length of elements are fit in current NumView.
     * @return length of whole NumView
     */
    private int computeWidth(){
        // Sums five diameters (ten radii), four dot bitmaps, eight spacings and two line widths.
        // With radius 30, a 10 px bitmap, spacing 5 and a 1 px line this gives 300 + 40 + 40 + 2 =
        // 382.
        int line              = AutoSizeUtils.dp2px(getContext(),1)*2;
        float totalCircleD    = circleRadius *10;
        int dotLength         = dotBitmap.getWidth()*4;
        float totalDotSpacing = dotSpacing *8;
        return ((int)(totalCircleD  + dotLength  + totalDotSpacing) + line);
    }


    /**
     * makes sure the entire height of elements are fit in current NumView.
     * @return height of whole NumView
     */
    private int computeHeight(){
        float radius = circleRadius;
        int line   = AutoSizeUtils.dp2px(getContext(),1);
        // The shift doubles radius plus one line width, so the circle and its stroke fit: radius
        // 30.5 and a 1 px line give (int) 31.5 = 31, then 62.
        return  (((int)(radius + line)) << 1);
    }


    /**
     * sets active step
     * @param index index to apply
     */
    public void setSelectIndex(int index) {
        // No range check is made; the new step shows on the next draw, which invalidate schedules.
        this.selectIndex = index;
        invalidate();
    }

}
