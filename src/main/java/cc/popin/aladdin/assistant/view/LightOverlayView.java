/*
 * Maps each touch to one of five areas by its position relative to the view's centre and forwards
 * the press to a listener. ACTION_DOWN reports a press, ACTION_UP reports a release followed by a
 * click, and ACTION_CANCEL reports only a release. The area chosen on down is kept in pressedArea
 * and reused on release, so sliding the finger into another area does not change which area is
 * clicked. Haptic feedback on press depends on setKeyToneOpen.
 */
package cc.popin.aladdin.assistant.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Transparent view over the round light panel: tells which of its five areas a finger presses,
 * releases and clicks. The centre disc is CENTER, the ring around it is split into four quarters.
 */
public class LightOverlayView extends View {
    /** Radius of the centre disc, as a share of the view's half size. */
    private static final float CENTER_RATIO = 0.35f;

    public enum Area {
        TOP, DOWN, LEFT, RIGHT, CENTER
    }

    public interface AreaClickedListener {
        void onAreaPressed(Area area);

        void onAreaReleased(Area area);

        void onAreaClicked(Area area);
    }

    private AreaClickedListener listener;
    private boolean keyToneOpen;
    private Area pressedArea;

    public LightOverlayView(Context context) {
        super(context);
    }

    public LightOverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LightOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAreaClickedListener(AreaClickedListener listener) {
        this.listener = listener;
    }

    public void setKeyToneOpen(boolean keyToneOpen) {
        this.keyToneOpen = keyToneOpen;
    }

    /**
     * Distances are measured from the view centre. A point inside the centre disc is CENTER;
     * otherwise the larger of |dx| and |dy| picks the axis. In a 200×200 view the disc radius is
     * 35, so a touch at (150, 120) gives dx 50, dy 20, distance about 54, and returns RIGHT. A tie
     * between |dx| and |dy| goes to TOP or DOWN.
     */
    Area areaAt(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        float half = Math.min(getWidth(), getHeight()) / 2f;
        if (Math.hypot(dx, dy) <= half * CENTER_RATIO) {
            return Area.CENTER;
        }
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx < 0 ? Area.LEFT : Area.RIGHT;
        }
        return dy < 0 ? Area.TOP : Area.DOWN;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedArea = areaAt(event.getX(), event.getY());
                if (keyToneOpen) {
                    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                }
                if (listener != null) {
                    listener.onAreaPressed(pressedArea);
                }
                // Returning true for every action keeps the following move, up and cancel events
                // coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
                if (pressedArea != null && listener != null) {
                    listener.onAreaReleased(pressedArea);
                    listener.onAreaClicked(pressedArea);
                }
                // Cleared so that an up or cancel without a preceding down reports nothing.
                pressedArea = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (pressedArea != null && listener != null) {
                    listener.onAreaReleased(pressedArea);
                }
                pressedArea = null;
                return true;
            default:
                return true;
        }
    }
}
