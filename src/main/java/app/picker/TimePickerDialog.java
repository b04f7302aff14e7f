/*
 * Follows the same builder flow as the date dialog: chained setters, then display(), which builds
 * two 24-hour TimePickers side by side, shows them through PickerDialogs.showAtBottom and keeps
 * the dialog for close(). Each picker starts at its own date's hour and minute in the builder's
 * zone, or at the current time when no date was set. Confirm reports both times but does not close
 * the dialog; closing is left to the range listener calling close(), or to cancel. Any dismissal
 * reaches the state listener's onClosed.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.github.florent37.singledateandtimepicker.SingleTimePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Time range dialog at the bottom of the screen: a start and an end time picker with cancel and
 * confirm; confirm hands both times to the TimeRangeSelectListener, which closes the dialog when
 * it accepts the range.
 */
public class TimePickerDialog {

    /**
     * Both methods receive the SingleTimePicker container that display() builds, once on show and
     * once on dismiss.
     */
    public interface TimePickerStateListener {
        void onClosed(SingleTimePicker display);

        void onDisplayed(SingleTimePicker display);
    }

    /**
     * The array always has two elements, the start time first and the end time second; nothing
     * here checks their order.
     */
    public interface TimeRangeSelectListener {
        void onTimeRangeSelected(Date[] dates);
    }

    /**
     * Passing itself as B keeps the inherited chained setters typed as TimePickerBuilder.
     */
    public static class TimePickerBuilder extends PickerDialogs.Builder<TimePickerBuilder> {
        private Date startDate;
        private Date endDate;
        private TimePickerStateListener displayListener;
        private TimeRangeSelectListener rangeListener;

        public TimePickerBuilder(Context context) {
            super(context);
        }

        public TimePickerBuilder setDisplayListener(TimePickerStateListener listener) {
            displayListener = listener;
            return this;
        }

        public TimePickerBuilder setRangeListener(TimeRangeSelectListener listener) {
            rangeListener = listener;
            return this;
        }

        /**
         * These setters return void, so they are called on their own before display(); only the
         * hour and minute of each date are used.
         */
        public void setStartDate(Date date) {
            startDate = date;
        }

        public void setEndDate(Date date) {
            endDate = date;
        }

        /**
         * Each call makes new pickers and a new dialog, and the dialog field then points at the
         * newest one only.
         */
        public void display() {
            SingleTimePicker container = new SingleTimePicker(context);
            container.setOrientation(LinearLayout.VERTICAL);
            TimePicker start = picker(startDate);
            TimePicker end = picker(endDate);
            LinearLayout buttons = new LinearLayout(context);
            buttons.addView(PickerDialogs.button(context, cancelText, titleTextColor, () -> close()));
            // There is no close() here, so the dialog stays up after confirm until the listener
            // closes it; a listener that rejects the range leaves the user on the pickers to
            // change it.
            buttons.addView(PickerDialogs.button(context, confirmText, mainColor, () -> {
                if (rangeListener != null) {
                    // Both pickers are read when confirm is tapped, so the array holds what is
                    // showing at that moment, as two new Date objects.
                    rangeListener.onTimeRangeSelected(new Date[]{timeOf(start), timeOf(end)});
                }
            }));
            LinearLayout pickers = new LinearLayout(context);
            // Width 0 with weight 1 gives the start and end pickers equal halves of the row, with
            // the start picker on the left.
            pickers.addView(start, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            pickers.addView(end, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            // The buttons row is added first, so it sits above the pickers row in the vertical
            // container.
            container.addView(buttons);
            container.addView(pickers);
            dialog = PickerDialogs.showAtBottom(context, container);
            // This fires on any dismissal, whether from cancel or from the range listener calling
            // close().
            dialog.setOnDismissListener(d -> {
                if (displayListener != null) {
                    displayListener.onClosed(container);
                }
            });
            if (displayListener != null) {
                displayListener.onDisplayed(container);
            }
        }

        private TimePicker picker(Date date) {
            TimePicker picker = new TimePicker(context);
            // The 24-hour mode matches the HOUR_OF_DAY values set below, so hours 0 to 23 show
            // just as they are read.
            picker.setIs24HourView(true);
            // The calendar is in the builder's zone, so a stored date shows the hour and minute it
            // has in that zone.
            Calendar calendar = Calendar.getInstance(timeZone);
            if (date != null) {
                calendar.setTime(date);
            }
            picker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            picker.setMinute(calendar.get(Calendar.MINUTE));
            return picker;
        }

        /** The picked time on the day of 1970-01-01, as the "HH:mm" format parses it. */
        private Date timeOf(TimePicker picker) {
            Calendar calendar = Calendar.getInstance(timeZone);
            // After clear(), only the hour and minute set below carry information: a time of 08:30
            // gives the instant 8.5 hours after the zone's midnight on that day.
            calendar.clear();
            calendar.set(Calendar.HOUR_OF_DAY, picker.getHour());
            calendar.set(Calendar.MINUTE, picker.getMinute());
            return calendar.getTime();
        }
    }
}
