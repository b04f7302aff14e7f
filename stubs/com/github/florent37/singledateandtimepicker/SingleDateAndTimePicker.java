package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for singledateandtimepicker's SingleDateAndTimePicker view (not served by the
 * registry). The app's code only names the type, as the argument of its date dialog's
 * open/close callbacks (the dialog, app.picker.DatePickerDialog, is not in the sources), so this
 * is a plain view with the view constructors and no picker of its own.
 */
public class SingleDateAndTimePicker extends LinearLayout {

    public SingleDateAndTimePicker(Context context) {
        super(context);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
