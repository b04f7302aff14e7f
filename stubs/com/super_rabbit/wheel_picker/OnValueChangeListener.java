package com.super_rabbit.wheel_picker;

/**
 * Stand-in for WheelPicker's value change listener (the library is not served by the registry):
 * called with the picker and its old and new values as text.
 */
public interface OnValueChangeListener {
    void onValueChange(WheelPicker picker, String oldVal, String newVal);
}
