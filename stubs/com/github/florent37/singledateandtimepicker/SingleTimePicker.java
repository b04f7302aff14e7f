package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the SingleTimePicker view the app names in the singledateandtimepicker package
 * (not served by the registry). The app's code only names the type, as the argument of its time
 * range dialog's open/close callbacks (the dialog, app.picker.TimePickerDialog, is not in the
 * sources), so this is a plain view with the view constructors and no picker of its own.
 */
public class SingleTimePicker extends LinearLayout {

    public SingleTimePicker(Context context) {
        super(context);
    }

    public SingleTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
