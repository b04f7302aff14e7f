// Stands in for Android-PickerView 4.1.x (com.contrarywind:Android-PickerView), which Maven Central does not serve.
// Only the members the app calls: the wheels are not drawn; the picked time is the one last set.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder options;
    private final FrameLayout contentContainer;
    private Dialog mDialog;
    private Calendar date = Calendar.getInstance();
    private View clickView;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        contentContainer = new FrameLayout(options.context);
        if (options.isDialog) {
            mDialog = new Dialog(options.context);
            mDialog.setContentView(contentContainer);
        }
    }

    public void setTitleText(String text) {
    }

    public void setDate(Calendar date) {
        this.date = date;
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(date.getTime());
        }
    }

    /** Hands the picked time to the select listener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(date.getTime(), clickView);
        }
    }

    public void show(View v) {
        this.clickView = v;
        show();
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
