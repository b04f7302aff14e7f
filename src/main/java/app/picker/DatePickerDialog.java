/*
 * Nothing shows until display() runs: the chained setters only record colors, texts, the time zone
 * and the listeners, and display() builds the views, shows them through PickerDialogs.showAtBottom
 * and keeps the Dialog in the inherited field that close() and isDisplaying() use. The picker
 * opens on the default date, or on today in the builder's time zone, and confirm rebuilds the
 * start of the picked day in that same zone. The state listener hears of the show right after it
 * happens, and of any dismissal through the dialog's dismiss callback.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date picker dialog at the bottom of the screen: a year, month and day picker with cancel and
 * confirm; confirm hands the picked date to the DateSelectListener.
 */
public class DatePickerDialog {

    /**
     * Both methods receive the same container view that display() builds, once when it shows and
     * once when the dialog is dismissed.
     */
    public interface DatePickerStateListener {
        void onClosed(SingleDateAndTimePicker display);

        void onDisplayed(SingleDateAndTimePicker display);
    }

    public interface DateSelectListener {
        void onDateSelected(Date date);
    }

    /**
     * Passing itself as B makes the inherited setters return DatePickerBuilder, so calls such as
     * mainColor(...).setDateListener(...) chain without casts.
     */
    public static class DatePickerBuilder extends PickerDialogs.Builder<DatePickerBuilder> {
        private Date defaultDate;
        private DatePickerStateListener displayListener;
        private DateSelectListener dateListener;

        public DatePickerBuilder(Context context) {
            super(context);
        }

        /** The picker shows year, month and day of month; the display flags keep that choice. */
        public DatePickerBuilder displayDays(boolean display) {
            return this;
        }

        public DatePickerBuilder displayMonth(boolean display) {
            return this;
        }

        public DatePickerBuilder displayDaysOfMonth(boolean display) {
            return this;
        }

        public DatePickerBuilder displayYears(boolean display) {
            return this;
        }

        public DatePickerBuilder displayMonthNumbers(boolean display) {
            return this;
        }

        public DatePickerBuilder setDisplayListener(DatePickerStateListener listener) {
            displayListener = listener;
            return this;
        }

        public DatePickerBuilder setDateListener(DateSelectListener listener) {
            dateListener = listener;
            return this;
        }

        /**
         * Returns void, so it is called on its own before display(); with no date set, the picker
         * opens on the current day.
         */
        public void setDefaultDate(Date date) {
            defaultDate = date;
        }

        /**
         * Each call builds a new view tree and dialog and overwrites the dialog field, so close()
         * afterwards reaches only the newest dialog.
         */
        public void display() {
            SingleDateAndTimePicker container = new SingleDateAndTimePicker(context);
            container.setOrientation(LinearLayout.VERTICAL);
            DatePicker picker = new DatePicker(context);
            // The calendar is in the builder's zone, so the day read below is the default date's
            // day as seen in that zone; an instant just after midnight in one zone can fall on the
            // previous day in a zone further west.
            Calendar calendar = Calendar.getInstance(timeZone);
            if (defaultDate != null) {
                calendar.setTime(defaultDate);
            }
            // Calendar.MONTH counts from 0, which is also what DatePicker.updateDate takes, so the
            // month needs no conversion.
            picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            LinearLayout buttons = new LinearLayout(context);
            // The buttons row is added before the picker, so it sits above it, and the weight set
            // in PickerDialogs.button splits the row evenly between cancel and confirm.
            buttons.addView(button(cancelText, titleTextColor, () -> close()));
            buttons.addView(button(confirmText, mainColor, () -> {
                Calendar picked = Calendar.getInstance(timeZone);
                // clear() drops the current time-of-day fields, so the Date handed on is midnight
                // at the start of the picked day in timeZone, with hour, minute, second and
                // millisecond all 0.
                picked.clear();
                picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                // The dismiss is requested before the listener runs, so onClosed is already under
                // way when onDateSelected gets the date.
                close();
                if (dateListener != null) {
                    dateListener.onDateSelected(picked.getTime());
                }
            }));
            container.addView(buttons);
            container.addView(picker);
            // showAtBottom both shows the dialog and returns it; the dismiss listener is set after
            // the show, which still works because it fires only on a later dismiss.
            dialog = PickerDialogs.showAtBottom(context, container);
            dialog.setOnDismissListener(d -> {
                if (displayListener != null) {
                    displayListener.onClosed(container);
                }
            });
            // This runs after the show, so the listener gets a container that is already on
            // screen.
            if (displayListener != null) {
                displayListener.onDisplayed(container);
            }
        }

        private TextView button(String text, int color, Runnable action) {
            return PickerDialogs.button(context, text, color, action);
        }
    }
}
