/*
 * Draws the switch only from the opened flag and two colours, and turns an ACTION_UP into
 * performClick. With a listener set, a tap does not change the state: it calls onSwitchOn when the
 * switch is off and onSwitchOff when it is on. The listener must then call toggleSwitch or
 * setOpened to move the knob. Each style or state setter invalidates, so the next draw shows the
 * change.
 */
package cc.popin.aladdin.assistant.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * On/off switch: a rounded track in the colour of its state with a white knob at the right when
 * on and at the left when off. A tap asks the listener, which flips it with toggleSwitch; without
 * a listener the tap flips it directly.
 */
public class SwitchView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();

    private int colorOn = 0xFFFAC011;
    private int colorOff = 0xFFCCCCCC;
    private boolean shadow = true;
    private boolean opened;

    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        knobPaint.setColor(Color.WHITE);
        // With hardware acceleration, a shadow layer on a shape such as the knob's circle needs
        // software rendering, hence the software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
        invalidate();
    }

    public void setColor(int colorOn, int colorOff) {
        this.colorOn = colorOn;
        this.colorOff = colorOff;
        invalidate();
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    /**
     * Changes the state just like setOpened and does not call the listener, so a listener can call
     * it from its own callbacks without being called again.
     */
    public void toggleSwitch(boolean opened) {
        setOpened(opened);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled switch returns false and consumes nothing, so the touch passes to the views
        // behind it.
        if (!isEnabled()) {
            return false;
        }
        // Other actions are consumed but ignored, so a tap counts on release, even after the
        // finger has moved off the view.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        // The super call runs any OnClickListener and sends the accessibility click event before
        // the switch logic.
        super.performClick();
        if (listener == null) {
            toggleSwitch(!opened);
        } else if (opened) {
            listener.onSwitchOff(this);
        } else {
            listener.onSwitchOn(this);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A radius of half the inner height turns both ends of the track into semicircles.
        float radius = height / 2f;
        trackRect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        trackPaint.setColor(opened ? colorOn : colorOff);
        canvas.drawRoundRect(trackRect, radius, radius, trackPaint);

        // The knob sits inside the track with a margin of a tenth of the height.
        float knobRadius = radius * 0.8f;
        // The knob's centre sits one radius in from the track end. For a 100×40 track without
        // padding, radius is 20 and knob radius 16, so the centre x is 80 when on and 20 when off.
        float cx = opened ? trackRect.right - radius : trackRect.left + radius;
        if (shadow) {
            // Blur and offset grow with the track radius, so the shadow keeps its proportions at
            // any size.
            knobPaint.setShadowLayer(radius * 0.15f, 0, radius * 0.05f, 0x55000000);
        } else {
            knobPaint.clearShadowLayer();
        }
        canvas.drawCircle(cx, trackRect.centerY(), knobRadius, knobPaint);
    }

    public interface OnStateChangedListener {
        void onSwitchOn(SwitchView switchView);

        void onSwitchOff(SwitchView switchView);
    }
}
