// Stands in for Android-PickerView 4.1.x (com.contrarywind:Android-PickerView), which Maven Central does not serve.
// Only the members the app calls. In place of the wheels: the framework's DatePicker when the
// builder's type asks for year, month or day, and its TimePicker (24 h) when it asks for hour or
// minute (both as spinners; seconds are kept from the set date), under the cancel and submit
// buttons; submit hands the picked date to the select listener. Only the dialog form is shown.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder options;
    private final FrameLayout contentContainer;
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private Dialog mDialog;
    private Calendar date = Calendar.getInstance();
    private View clickView;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        Context context = options.context;
        contentContainer = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setBackgroundColor(Color.WHITE);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(button(options.textContentCancel != null ? options.textContentCancel : context.getString(android.R.string.cancel),
                options.textColorCancel, v -> {
                    if (options.cancelListener != null) {
                        options.cancelListener.onClick(v);
                    }
                    dismiss();
                }));
        buttons.addView(button(options.textContentConfirm != null ? options.textContentConfirm : context.getString(android.R.string.ok),
                options.textColorConfirm, v -> {
                    returnData();
                    dismiss();
                }));
        content.addView(buttons);
        // The Holo theme's date and time picker styles are the spinner ones.
        Context spinners = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light);
        boolean[] type = options.type;
        datePicker = type[0] || type[1] || type[2] ? new DatePicker(spinners) : null;
        timePicker = type[3] || type[4] ? new TimePicker(spinners) : null;
        if (datePicker != null) {
            datePicker.setCalendarViewShown(false);
            content.addView(datePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            content.addView(timePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        contentContainer.addView(content);
        if (options.isDialog) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(contentContainer);
        }
    }

    private TextView button(String text, int color, View.OnClickListener listener) {
        TextView button = new TextView(options.context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        button.setOnClickListener(listener);
        return button;
    }

    public void setTitleText(String text) {
    }

    /** Sets the pickers to the date; the seconds and the rest stay with it for returnData. */
    public void setDate(Calendar date) {
        this.date = date;
        if (datePicker != null) {
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        }
        if (timePicker != null) {
            timePicker.setCurrentHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(date.get(Calendar.MINUTE));
        }
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(date.getTime());
        }
    }

    /** Hands the picked time to the select listener. */
    public void returnData() {
        Calendar picked = (Calendar) date.clone();
        if (datePicker != null) {
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (timePicker != null) {
            picked.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
            picked.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        }
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(picked.getTime(), clickView);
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
