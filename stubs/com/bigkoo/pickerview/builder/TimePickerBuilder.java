// Stands in for Android-PickerView 4.1.x (com.contrarywind:Android-PickerView), which Maven Central does not serve.
// Only the members the app calls; of the look settings only the cancel and submit texts and colours are used.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public boolean isDialog;
    public String textContentCancel;
    public String textContentConfirm;
    public int textColorCancel = 0xFF057DFF;
    public int textColorConfirm = 0xFF057DFF;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        this.timeSelectChangeListener = listener;
        return this;
    }

    /** Which of year, month, day, hour, minute, second show. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /**
     * This stub drops the labels, whereas the library's builder keeps them to show beside the
     * wheels; setItemVisibleCount, setLineSpacingMultiplier, isCyclic and isAlphaGradient below
     * likewise only return the builder, where the library stores each setting for its wheels.
     */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        return this;
    }

    public TimePickerBuilder isAlphaGradient(boolean isAlphaGradient) {
        return this;
    }

    public TimePickerBuilder setCancelText(String textContentCancel) {
        this.textContentCancel = textContentCancel;
        return this;
    }

    public TimePickerBuilder setCancelColor(int textColorCancel) {
        this.textColorCancel = textColorCancel;
        return this;
    }

    public TimePickerBuilder setSubmitText(String textContentConfirm) {
        this.textContentConfirm = textContentConfirm;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int textColorConfirm) {
        this.textColorConfirm = textColorConfirm;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
