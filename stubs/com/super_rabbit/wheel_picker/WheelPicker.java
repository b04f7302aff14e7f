package com.super_rabbit.wheel_picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

/**
 * Stand-in for WheelPicker (com.super_rabbit.wheel_picker:NumberPicker, not served by the
 * registry): a number wheel built on the framework's NumberPicker, whose values are the integers
 * from min to max. The range comes from the layout attributes "min" and "max" when the app declares
 * them (integer attrs) and is otherwise 0 to Integer.MAX_VALUE - 1 (the framework wheel takes no
 * negative values); the wheel does not wrap around.
 */
public class WheelPicker extends FrameLayout {
    private final NumberPicker wheel;
    private OnValueChangeListener listener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheel = new NumberPicker(context);
        wheel.setMinValue(Math.max(0, integerAttr(context, attrs, "min", 0)));
        wheel.setMaxValue(integerAttr(context, attrs, "max", Integer.MAX_VALUE - 1));
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) {
                listener.onValueChange(this, String.valueOf(oldVal), String.valueOf(newVal));
            }
        });
        addView(wheel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The app attribute of that name, when the app declares it and the layout sets it. */
    private static int integerAttr(Context context, AttributeSet attrs, String name, int defaultValue) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || id == 0) {
            return defaultValue;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{id});
        int value = array.getInt(0, defaultValue);
        array.recycle();
        return value;
    }

    /** Called when the user turns the wheel to another value, not when scrollTo moves it. */
    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /** Moves the wheel to the given value, kept within the range. */
    public void scrollTo(int position) {
        wheel.setValue(position);
    }

    /** The value under the wheel's centre, as text. */
    public String getCurrentItem() {
        return String.valueOf(wheel.getValue());
    }
}
