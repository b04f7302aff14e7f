/*
 * Lets the user create or edit a calendar event and sends it to the server through
 * AladdinApi.saveSchedule. onCreate fills the form in one of two ways: with the current time
 * rounded to the hour, or, when the intent carries a non-empty "Map" bundle, with the stored
 * event's fields. It then wires each button to a small handler that calls one of the select,
 * toggle or show-picker methods. Those methods keep shared state in fields (schedule type, repeat
 * unit, one interval per unit, weekday flags, month mode, start and end strings, and the Calendars
 * that seed the pickers) and mirror it into the views. The two monthly rules are kept as view
 * tags. onSaveClick checks the title and date order, copies this state into a reused
 * ScheduleSaveBean, shows a loading dialog and runs the save on an IO thread, finishing the
 * activity on a 200 response.
 */
package cc.popin.aladdin.assistant.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.util.ClickThrottle;
import app.util.ImmersiveHelper;

import api.AladdinApi;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.adapter.IconsAdapter;
import cc.popin.aladdin.assistant.aladdinid.entity.ScheduleSaveBean;
import cc.popin.aladdin.assistant.databinding.ActivitySchedulemainBinding;
import cc.popin.aladdin.assistant.net.Response;
import cc.popin.aladdin.assistant.view.BottomDialog;
import cc.popin.aladdin.assistant.view.SaveLoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class ScheduleMainActivity extends Activity {
    String logTag = "ScheduleMainActivity";

    /**
     * Indexed by Date.getDay(), so index 0 is Sunday and 6 is Saturday; onCreate replaces this
     * empty array with localized names before any label reads it.
     */
    String[] weekNames = new String[7];
    /**
     * 1 = start and end time, 2 = a single start time, 3 = a whole day; selectScheduleType
     * switches the visible fields by it, and onSaveClick picks its checks and the start and end it
     * sends from it.
     */
    int scheduleType = 1;
    /**
     * 1 = no repeat, 2 daily, 3 weekly, 4 monthly, 5 yearly; the server gets type repeatUnit - 1
     * with isRepeat 0 only for 1, and onCreate maps a stored type back by adding 1.
     */
    int repeatUnit = 1;
    /**
     * 0 = the repeat never ends, 1 = it ends on repeatEndDate.
     */
    int repeatEndMode = 0;
    /**
     * Kept as yyyy/MM/dd, the form shown on screen; onSaveClick turns the slashes into dashes
     * before parsing it.
     */
    String repeatEndDate = "";
    /**
     * Start and end as yyyy-MM-dd HH:mm, the strings that go into the saved schedule; the pickers,
     * the type switch and the defaults all rewrite them.
     */
    String startTime = "";
    String endTime = "";
    /**
     * Day of the all-day event as yyyy-MM-dd; saving an all-day event sends it with 00:00 and
     * 23:59 appended.
     */
    String dayDate = "";
    /**
     * Last start chosen for each schedule type, so switching type and back restores that type's
     * own start instead of the rounded current time; empty means nothing chosen yet for that type.
     */
    String repeatStartTime = "";
    String timedStartTime = "";
    String allDayStartTime = "";
    /**
     * Weekday choices for weekly repeats, changed only through the toggle methods so the round
     * buttons stay in step; onSaveClick joins them as 1 for Monday through 7 for Sunday.
     */
    boolean sundaySelected = false;
    boolean mondaySelected = false;
    boolean tuesdaySelected = false;
    boolean wednesdaySelected = false;
    boolean thursdaySelected = false;
    boolean fridaySelected = false;
    boolean saturdaySelected = false;

    /**
     * 1 = repeat on the same day number of the month (tag of tvNikiKurikaeshi), 2 = repeat on the
     * same weekday of the same week of the month (tag of tvYoubiKurikaeshi).
     */
    int monthMode = 1;

    ActivitySchedulemainBinding binding;
    IconsAdapter iconsAdapter;
    /**
     * Parallel lists for the icon grid, built once: resource ids and their 1-based icon numbers,
     * so list position 0 holds icon number 1.
     */
    ArrayList<Integer> iconIds;
    ArrayList<Integer> iconPositions;

    //区切り時間选择器
    Calendar startCalendar;
    /**
     * Together with startCalendar, the starting position of the start and end pickers; while null,
     * showPickerDialog opens at the current time rounded to the hour.
     */
    Calendar endCalendar;

    //月日のCalendar
    Calendar monthDayCalendar;

    /**
     * Start position of the repeat-end picker, filled from repeatEndDate the first time the
     * end-date mode is chosen.
     */
    Calendar repeatEndCalendar;

    SaveLoadingDialog loadingDialog;

    /**
     * Created on the first save and reused by later saves, so a field that a later save does not
     * set keeps the earlier value.
     */
    ScheduleSaveBean schedule;

    /**
     * 1-based icon number, the index into iconResIds plus one; the default 35 selects the last
     * entry, the default icon.
     */
    int iconIndex = 35;

    /**
     * Set only when the intent carries a non-empty Map bundle; it switches the title, the weekly
     * default and the id sent on save.
     */
    boolean isEditMode = false;
    int eventId = -1;

    /**
     * Ordered so that entry n - 1 is icon number n, the same order and numbering showIconPicker
     * gives its grid.
     */
    int[] iconResIds = new int[]{R.drawable.one,R.drawable.tow,R.drawable.three,R.drawable.four,R.drawable.five,R.drawable.six,
    R.drawable.seven,R.drawable.eight,R.drawable.nine,R.drawable.ten,R.drawable.eleven,R.drawable.twelve,R.drawable.thirteen,R.drawable.fourteen,R.drawable.fiveteen,
    R.drawable.sixteen,R.drawable.seventeen,R.drawable.eightteen,R.drawable.nineteen,R.drawable.twenty,R.drawable.twentyone,R.drawable.twentytwo,R.drawable.twentythree,
    R.drawable.twentyfour,R.drawable.twentyfive,R.drawable.twentysix,R.drawable.twentyseven,R.drawable.twentyeight,R.drawable.twentynine,R.drawable.thirty,
    R.drawable.thirtyone,R.drawable.thirtytow,R.drawable.thirtythree,R.drawable.thirtyfour,
    R.mipmap.default_icon};

    /**
     * Values of the stored event that this screen never edits; onSaveClick sends them back
     * unchanged in edit mode, remark through setDate.
     */
    String remark = "";
    int status = -1;

    /**
     * Interval text kept per repeat unit, so switching from weekly to monthly and back shows each
     * unit's own value; the interval field's watcher writes to the one matching repeatUnit.
     */
    String dayInterval = "1";
    String weekInterval = "1";
    String monthInterval = "1";
    String yearInterval = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySchedulemainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Order follows Date.getDay(), Sunday first, because every label indexes this array with
        // getDay().
        weekNames = new String[]{
                getString(R.string.calendar_week_Sun),
                getString(R.string.calendar_week_Mon),
                getString(R.string.calendar_week_Tues),
                getString(R.string.calendar_week_Wed),
                getString(R.string.calendar_week_Thur),
                getString(R.string.calendar_week_Fri),
                getString(R.string.calendar_week_Sat),
        };

        ImmersiveHelper.makeImmersive(this);

        // A present, non-empty bundle means an existing event is edited; its keys carry the same
        // fields that onSaveClick sends.
        Bundle map = getIntent().getBundleExtra("Map");
        // Day-number monthly mode and a hidden repeat block are the starting state for both create
        // and edit; the edit branch below may change them.
        selectMonthMode(1);
        binding.llKurikaeshi.setVisibility(View.GONE);
        if(map != null && map.keySet().size() > 0) {
            binding.pageTitleBar.tvTitle.setText(R.string.calendar_detail);
            isEditMode = true;

            eventId = map.getInt("id");
            remark = map.getString("remark");
            status = map.getInt("status");

            binding.etScheduleTitle.setText(map.getString("name"));

            // The stored icon number is 1-based, hence the minus one when indexing iconResIds.
            iconIndex = map.getInt("icon_url");

            Glide.with(this).load(iconResIds[iconIndex - 1]).into(binding.ivIcon);
            // One formatter is reused by switching its pattern: parse with the full pattern, then
            // format the date label, the time label and the stored string in turn.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date date = format.parse(map.getString("start_time"));

                // time_type decides which per-type start memory receives the stored start before
                // selectScheduleType reads it back; for a timed event the all-day label falls back
                // to today, since the stored start belongs to the timed fields.
                if(map.getInt("time_type") == 1) {
                    timedStartTime = map.getString("start_time");

                    Date nowDate = new Date();
                    format.applyPattern("MM/dd");
                    binding.tvAllDayDate.setText(format.format(nowDate) + "(" + weekNames[nowDate.getDay()] + ")");
                    format.applyPattern("yyyy-MM-dd");
                    dayDate = format.format(nowDate);

                    selectScheduleType(1);
                } else if(map.getInt("time_type") == 2) {
                    repeatStartTime = map.getString("start_time");

                    format.applyPattern("MM/dd");
                    binding.tvAllDayDate.setText(format.format(date) + "(" + weekNames[date.getDay()] + ")");
                    format.applyPattern("yyyy-MM-dd");
                    dayDate = format.format(date);

                    selectScheduleType(2);
                } else {
                    allDayStartTime = map.getString("start_time");

                    format.applyPattern("MM/dd");
                    selectScheduleType(3);
                    binding.tvAllDayDate.setText(format.format(date) + "(" + weekNames[date.getDay()] + ")");
                    format.applyPattern("yyyy-MM-dd");
                    dayDate = format.format(date);
                }

                // Whatever the type, the start labels and startTime end up holding the stored
                // start.
                format.applyPattern("MM/dd");
                binding.tvPeriodStart1.setText(format.format(date) + "(" + weekNames[date.getDay()] + ")");
                format.applyPattern("HH:mm");
                binding.tvPeriodStart2.setText(format.format(date));
                format.applyPattern("yyyy-MM-dd HH:mm");
                startTime = format.format(date);

                // Both monthly options are prepared from the start day: the day tag is the day
                // number, the week tag is week-of-month and weekday with Sunday as 7, e.g. a
                // Sunday the 15th gives "3,7".
                format.applyPattern("d");
                binding.tvNikiKurikaeshi.setText(formatMonthDay(format.format(date)));
                binding.tvNikiKurikaeshi.setTag(format.format(date));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int nowWeek = weekOfMonth(calendar.get(Calendar.DAY_OF_MONTH));
                binding.tvYoubiKurikaeshi.setText(formatWeekOfMonth(nowWeek,weekNames[date.getDay()]));
                binding.tvYoubiKurikaeshi.setTag(""+nowWeek+","+(date.getDay() == 0 ? 7 : date.getDay()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A separate try, so start and end are each filled even when the other fails to parse;
            // endCalendar then gives the end picker its starting position.
            try {
                format.applyPattern("yyyy-MM-dd HH:mm");
                Date date = format.parse(map.getString("end_time"));
                format.applyPattern("MM/dd");
                binding.tvPeriodEnd1.setText(format.format(date) + "(" + weekNames[date.getDay()] + ")");
                format.applyPattern("HH:mm");
                binding.tvPeriodEnd2.setText(format.format(date));
                format.applyPattern("yyyy-MM-dd HH:mm");
                endTime = format.format(date);

                endCalendar = Calendar.getInstance();
                endCalendar.setTime(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The stored type is 0-based with 0 meaning no repeat, while repeatUnit is 1-based.
            if(map.getInt("is_repeat") == 1) {
                selectRepeatUnit(map.getInt("type") + 1);
            } else {
                selectRepeatUnit(1);
            }

            // Stored into the interval of the unit just selected; setting etInterval afterwards
            // runs its watcher, which stores the same value again.
            String intervalStr = ""+map.getInt("interval");
            if(repeatUnit == 2) {
                dayInterval = intervalStr;
            } else if(repeatUnit == 3) {
                weekInterval = intervalStr;
            } else if(repeatUnit == 4) {
                monthInterval = intervalStr;
            } else if(repeatUnit == 5) {
                yearInterval = intervalStr;
            }

            binding.etInterval.setText(intervalStr);

            // Mode 1 is set by hand rather than through selectRepeatEndMode(1), which would also
            // open the date picker while onCreate runs.
            if(map.getString("repeat_end_time").equals("")) {
                selectRepeatEndMode(0);
            } else {
                repeatEndMode = 1;

                binding.tvStopCustom.setBackgroundResource(R.drawable.shape_rectangle_yellow_button_r10);
                binding.tvStopNashi.setBackgroundResource(R.drawable.shape_rectangle_button_r10);
                try {
                    format.applyPattern("yyyy-MM-dd");
                    Date date = format.parse(map.getString("repeat_end_time"));
                    // Converted from the server's dashes to the screen's slashes; onSaveClick
                    // converts back.
                    format.applyPattern("yyyy/MM/dd");
                    repeatEndDate = format.format(date);
                    binding.tvStopCustom.setText(repeatEndDate  + "(" + weekNames[date.getDay()] + ")");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Only weekly (2) and monthly (3) repeats carry extra data; daily and yearly need
            // nothing beyond unit and interval.
            if (map.getInt("type") == 1) {

            } else if(map.getInt("type") == 2) {
                String weekRepeatInfo = map.getString("week_repeat_info");
                if(!weekRepeatInfo.equals("")) {
                    // Entries are 1 for Monday through 7 for Sunday, as onSaveClick writes them;
                    // toggling works because selectRepeatUnit picked no default weekday for an
                    // event stored as weekly, so each listed day turns on from off.
                    String[] days = weekRepeatInfo.split(",");
                    for (int i = 0;i < days.length;i++) {
                        if(days[i].equals("1")) {
                            toggleMonday();
                        } else if(days[i].equals("2")) {
                            toggleTuesday();
                        } else if(days[i].equals("3")) {
                            toggleWednesday();
                        } else if(days[i].equals("4")) {
                            toggleThursday();
                        } else if(days[i].equals("5")) {
                            toggleFriday();
                        } else if(days[i].equals("6")) {
                            toggleSaturday();
                        } else if(days[i].equals("7")) {
                            toggleSunday();
                        }
                    }
                }
            } else if(map.getInt("type") == 3) {
                // Anything other than the string "1" selects the week-of-month mode.
                if(map.getString("month_repeat_type").equals("1")) {
                    selectMonthMode(1);
                } else {
                    selectMonthMode(2);
                }
            } else if(map.getInt("type") == 4) {

            }
        }

        if(!isEditMode) {
            binding.pageTitleBar.tvTitle.setText(getString(R.string.calendar_create_event));
        }

        // The right-hand text of the title bar acts as the save button.
        binding.pageTitleBar.tvRightCtrl.setVisibility(View.VISIBLE);
        binding.pageTitleBar.tvRightCtrl.setOnClickListener(this::onSaveClick);

        binding.pageTitleBar.ivBack.setOnClickListener(this::onBackClick);

        binding.ivIcon.setOnClickListener(this::onIconClick);

        binding.tvPeriod.setOnClickListener(this::onTimedTypeClick);
        binding.tvDaily.setOnClickListener(this::onDailyTypeClick);
        binding.tvAllDay.setOnClickListener(this::onAllDayTypeClick);

        binding.tvKurikaeshiNashi.setOnClickListener(this::onRepeatNoneClick);
        binding.tvMainichi.setOnClickListener(this::onRepeatDayClick);
        binding.tvMaisyuu.setOnClickListener(this::onRepeatWeekClick);
        binding.tvMonthly.setOnClickListener(this::onRepeatMonthClick);
        binding.tvMainen.setOnClickListener(this::onRepeatYearClick);

        binding.tvMonday.setOnClickListener(this::onMondayClick);
        binding.tvTuesday.setOnClickListener(this::onTuesdayClick);
        binding.tvWednesday.setOnClickListener(this::onWednesdayClick);
        binding.tvThursday.setOnClickListener(this::onThursdayClick);
        binding.tvFriday.setOnClickListener(this::onFridayClick);
        binding.tvSaturday.setOnClickListener(this::onSaturdayClick);
        binding.tvSunday.setOnClickListener(this::onSundayClick);

        binding.tvStopNashi.setOnClickListener(this::onRepeatEndNoneClick);
        binding.tvStopCustom.setOnClickListener(this::onRepeatEndDateClick);

        binding.tvNikiKurikaeshi.setOnClickListener(this::onMonthDayModeClick);
        binding.tvYoubiKurikaeshi.setOnClickListener(this::onMonthWeekModeClick);

        binding.tvPeriodStart1.setOnClickListener(this::onStartDateClick);
        binding.tvPeriodStart2.setOnClickListener(this::onStartTimeClick);
        binding.tvPeriodEnd1.setOnClickListener(this::onEndDateClick);
        binding.tvPeriodEnd2.setOnClickListener(this::onEndTimeClick);

        binding.tvAllDayDate.setOnClickListener(this::onAllDayDateClick);

        binding.etScheduleTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the title at 17 characters; setText re-runs this watcher with exactly 17,
                // which passes, and the selection puts the caret at the end.
                if(s.toString().length() > 17) {
                    binding.etScheduleTitle.setText(s.subSequence(0,17));
                    binding.etScheduleTitle.setSelection(17);
                    Toast.makeText(ScheduleMainActivity.this,getString(R.string.size_too_long),Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.etInterval.setFocusable(true);
        binding.etInterval.setFocusableInTouchMode(true);

        // Gaining focus moves the caret to the end so typing appends; losing it with an empty
        // field restores 1.
        binding.etInterval.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    Editable etable = binding.etInterval.getText();
                    if (etable instanceof Spannable) {
                        Selection.setSelection(etable, etable.length());
                    }
                } else {
                    if(binding.etInterval.getText().toString().equals("")) {
                        binding.etInterval.setText("1");
                    }
                }
            }
        });

        binding.etInterval.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Keeps the interval between 1 and 99: a lone 0 is cleared, text longer than two
                // characters is cut to two (123 becomes 12), and a leading zero is dropped (07
                // becomes 7).
                if(s.toString().equals("0")) {
                    // Each correction calls setText, which re-enters this watcher with the
                    // corrected text; that inner call stores it, so the outer call returns instead
                    // of storing the stale text.
                    binding.etInterval.setText("");

                    Editable etable = binding.etInterval.getText();
                    if(etable instanceof Spannable) {
                        Selection.setSelection(etable,etable.length());
                    }
                    return;
                }

                if(s.toString().length() > 0) {
                    if(s.toString().length() > 2) {
                        binding.etInterval.setText(s.subSequence(0,2));

                        Editable etable = binding.etInterval.getText();
                        if(etable instanceof Spannable) {
                            Selection.setSelection(etable,etable.length());
                        }
                        return;
                    } else {

                        if(s.toString().startsWith("0")) {
                            binding.etInterval.setText(s.subSequence(1,s.length()));

                            Editable etable = binding.etInterval.getText();
                            if(etable instanceof Spannable) {
                                Selection.setSelection(etable,etable.length());
                            }
                            return;
                        }
                    }
                }

                // The value lands in the interval of the current unit; with no repeat nothing is
                // stored, and an empty field is stored as empty text.
                if(repeatUnit == 2) {
                    dayInterval = binding.etInterval.getText().toString();
                } else if(repeatUnit == 3) {
                    weekInterval = binding.etInterval.getText().toString();
                } else if(repeatUnit == 4) {
                    monthInterval = binding.etInterval.getText().toString();
                } else if(repeatUnit == 5) {
                    yearInterval = binding.etInterval.getText().toString();
                }
            }
        });

        // Posted so it runs after onCreate returns, after ImmersiveHelper.makeImmersive and the
        // rest of the setup have changed the window.
        new Handler().post(() -> applyFullscreen());

        // Fills defaults only when creating; an edited event's times came from the bundle above.
        initDefaultTimes();

        binding.etScheduleTitle.requestFocus();

        // Created last; onSaveClick shows it and both save callbacks dismiss it.
        loadingDialog = new SaveLoadingDialog(this,R.style.AlertDialogStyle);
    }

    /**
     * The small handlers below let the listeners in onCreate use method references; each one
     * forwards a fixed code to a select or show method.
     */
    private void onBackClick(View view) {
        finish();
    }

    private void onIconClick(View view) {
        showIconPicker();
    }

    private void onTimedTypeClick(View view) {
        selectScheduleType(1);
    }
    private void onDailyTypeClick(View view) {
        selectScheduleType(2);
    }
    private void onAllDayTypeClick(View view) {
        selectScheduleType(3);
    }

    private void onRepeatNoneClick(View view) {
        selectRepeatUnit(1);
    }
    private void onRepeatDayClick(View view) {
        selectRepeatUnit(2);
    }
    private void onRepeatWeekClick(View view) {
        selectRepeatUnit(3);
    }
    private void onRepeatMonthClick(View view) {
        selectRepeatUnit(4);
    }
    private void onRepeatYearClick(View view) {
        selectRepeatUnit(5);
    }

    private void onMondayClick(View view) {
        selectWeekday(1);
    }
    private void onTuesdayClick(View view) {
        selectWeekday(2);
    }
    private void onWednesdayClick(View view) {
        selectWeekday(3);
    }
    private void onThursdayClick(View view) {
        selectWeekday(4);
    }
    private void onFridayClick(View view) {
        selectWeekday(5);
    }
    private void onSaturdayClick(View view) {
        selectWeekday(6);
    }
    /**
     * Sunday is 0 here, matching Date.getDay(), unlike the 7 used in stored weekly data.
     */
    private void onSundayClick(View view) {
        selectWeekday(0);
    }

    private void onRepeatEndNoneClick(View view) {
        selectRepeatEndMode(0);
    }
    private void onRepeatEndDateClick(View view) {
        selectRepeatEndMode(1);
    }

    private void onMonthDayModeClick(View view) {
        selectMonthMode(1);
    }
    private void onMonthWeekModeClick(View view) {
        selectMonthMode(2);
    }

    /**
     * The date and the time label of the start open the same picker, which has both date and time
     * wheels.
     */
    private void onStartDateClick(View view) {
        showRepeatStartPicker();
    }
    private void onStartTimeClick(View view) {
        showRepeatStartPicker();
    }
    private void onEndDateClick(View view) {
        showEndTimePicker();
    }
    private void onEndTimeClick(View view) {
        showEndTimePicker();
    }
    private void onAllDayDateClick(View view) {
        showAllDayDatePicker();
    }

    @SuppressLint("CheckResult")
    private void onSaveClick(View view) {
        // Returns at once when ClickThrottle.isFastClick reports the tap as too quick after the
        // last one.
        if (ClickThrottle.isFastClick()) {
            return;
        }

        // The 17-character limit is checked again here, matching the title watcher.
        if(binding.etScheduleTitle.getText().toString().equals("")) {
            Toast.makeText(this,R.string.pls_enter_text,Toast.LENGTH_SHORT).show();
            return;
        } else if(binding.etScheduleTitle.getText().toString().length() > 17) {
            Toast.makeText(this,R.string.schedule_name_too_long,Toast.LENGTH_SHORT).show();
            return;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date startDate;
        Date endDate;
        try {
            // Timed events: the end may equal but not precede the start, and a repeat end date,
            // read as midnight of its day, must not be before the end; e.g. an event ending at
            // 10:00 with the repeat ending that same day is refused.
            if(scheduleType == 1) {
                startDate = sdf.parse(startTime);
                endDate = sdf.parse(endTime);

                if(endDate.before(startDate)) {
                    Toast.makeText(this, R.string.cannot_be_set_before, Toast.LENGTH_SHORT).show();
                    return;
                }

                // repeatEndDate is parsed whenever the event repeats, even when no end is chosen,
                // but the order check applies only in end-date mode.
                if(repeatUnit != 1) {
                    sdf.applyPattern("yyyy-MM-dd");
                    Date repeaDate = sdf.parse(repeatEndDate.replace("/", "-"));
                    Log.i(logTag, "logg 11 repeatEndDate:" + repeaDate.toString());
                    if (repeatEndMode == 1 && repeaDate.before(endDate)) {
                        Log.i(logTag, "logg 11");
                        Toast.makeText(this, R.string.cannot_be_set_before, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            } else if(scheduleType == 2) {
                // Single-time events: the start is checked against the repeat end; with no chosen
                // start it is rebuilt from the clock, rounded up when the minutes are 30 or more,
                // e.g. 14:30 becomes 15:00.
                if(repeatStartTime.equals("")) {
                    endDate = new Date();
                    if(endDate.getMinutes() >= 30) {
                        endDate.setHours(endDate.getHours() + 1);
                    }
                    endDate.setMinutes(0);
                    endDate.setSeconds(0);
                } else {
                    endDate = sdf.parse(repeatStartTime);
                }

                if(repeatUnit != 1) {
                    sdf.applyPattern("yyyy-MM-dd");
                    Date repeaDate = sdf.parse(repeatEndDate.replace("/", "-"));
                    Log.i(logTag, "logg 22 repeatEndDate:" + repeaDate.toString() + " startDate=" + endDate.toString());
                    if (repeatEndMode == 1 && repeaDate.before(endDate)) {
                        Log.i(logTag, "logg 22");
                        Toast.makeText(this, R.string.cannot_be_set_before, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            } else if (scheduleType == 3) {
                // All-day events: the first parse only checks the form of dayDate; the repeat end
                // is compared with 23:59 of the day, so a repeat ending on the event's own day
                // (00:00) is refused.
                sdf.parse(dayDate + " 00:00");
                if(repeatUnit != 1) {
                    Date endDate2 = sdf.parse(dayDate + " 23:59");
                    sdf.applyPattern("yyyy-MM-dd");
                    Date repeaDate = sdf.parse(repeatEndDate.replace("/", "-"));
                    Log.i(logTag, "logg 33 repeatEndDate:" + repeaDate.toString());
                    if (repeatEndMode == 1 && repeaDate.before(endDate2)) {
                        Log.i(logTag, "logg 33");
                        Toast.makeText(this, R.string.cannot_be_set_before, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }

            // Shown only after every check above passed.
            loadingDialog.show();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if(schedule == null) {
            schedule = new ScheduleSaveBean();
        }

        if(isEditMode) {
            schedule.setId(eventId);
            schedule.setDate(remark);
            schedule.setStatus(status);
        }

        schedule.setName(binding.etScheduleTitle.getText().toString());
        schedule.setIconId(iconIndex);
        // A single-time event has no separate end, so its start is sent as the end too.
        schedule.setEndTime(scheduleType == 2 ? startTime : endTime);
        // An emptied interval counts as 1, as the field shows once it loses focus.
        String interval = binding.etInterval.getText().toString();
        schedule.setInterval(interval.isEmpty() ? 1 : Integer.parseInt(interval));
        schedule.setIsRepeat(repeatUnit == 1 ? 0 : 1);
        // Converts to the 0-based type the server stores, e.g. weekly (3) goes out as type 2 with
        // isRepeat 1.
        schedule.setType(repeatUnit - 1);
        schedule.setStartTime(startTime);
        if(repeatEndMode == 0) {
            schedule.setRepeatEndTime("");
        } else {
            // Read from the label, not repeatEndDate: the text before "(" with slashes turned into
            // dashes, so yyyy/MM/dd(weekday) becomes yyyy-MM-dd; if the label still shows the
            // custom-settings prompt, no end date is sent.
            schedule.setRepeatEndTime(binding.tvStopCustom.getText().toString().equals(getString(R.string.calendar_custom_Settings)) ? "" : binding.tvStopCustom.getText().toString().split("\\(")[0].replace("/","-"));
        }
        schedule.setTimeType(scheduleType);

        // All-day events replace the start and end set above with the whole chosen day.
        if(scheduleType == 3) {
            schedule.setStartTime(dayDate + " 00:00");
            schedule.setEndTime(dayDate + " 23:59");
        }

        schedule.setMonthRepeatType(monthMode);
        // The tags can still be null when creating an event whose monthly options were never
        // filled, so the failing toString is caught and the bean's month info stays as it was.
        try {
            schedule.setMonthRepeatInfo(monthMode == 1 ? binding.tvNikiKurikaeshi.getTag().toString() : binding.tvYoubiKurikaeshi.getTag().toString());
        } catch(Exception e) {
            e.printStackTrace();
        }

        // Joins the selected days Monday first as 1 to 7, then drops the leading comma left when
        // Monday is off; e.g. Tuesday and Sunday give ",2,7" and then "2,7".
        String weekRepeatInfo = "";
        if(mondaySelected) {
            weekRepeatInfo += "1";
        }
        if(tuesdaySelected) {
            weekRepeatInfo += ",2";
        }
        if(wednesdaySelected) {
            weekRepeatInfo += ",3";
        }
        if(thursdaySelected) {
            weekRepeatInfo += ",4";
        }
        if(fridaySelected) {
            weekRepeatInfo += ",5";
        }
        if(saturdaySelected) {
            weekRepeatInfo += ",6";
        }
        if(sundaySelected) {
            weekRepeatInfo += ",7";
        }
        if(weekRepeatInfo.startsWith(",")) {
            weekRepeatInfo = weekRepeatInfo.substring(1);
        }

        schedule.setWeekRepeatInfo(weekRepeatInfo);

        // The request runs on the IO scheduler and both callbacks run on the main thread, where
        // they can touch the dialog and finish the activity.
        AladdinApi.getInstance().saveSchedule(schedule,isEditMode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
            onSaveSuccess(response);
        },e -> {
            onSaveError(e);
        });
    }

    /**
     * Dismisses the loading dialog for any response; only code 200 closes the screen, any other
     * code leaves the form open with its values.
     */
    private void onSaveSuccess(Response response) throws Exception {
        if(loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if(response.getCode() == 200) {
            Log.i(logTag,response.toString());
            finish();
        }
    }
    /**
     * Logs the failure and dismisses the loading dialog; the form stays open with its values.
     */
    private void onSaveError(Throwable e) throws Exception {
        e.getMessage();
        e.printStackTrace();

        if(loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Highlights the chosen end option; mode 1 also opens a date-only picker each time the custom
     * button is tapped.
     */
    private void selectRepeatEndMode(int mode) {
        repeatEndMode = mode;

        if (mode == 0) {
            binding.tvStopNashi.setBackgroundResource(R.drawable.shape_rectangle_yellow_button_r10);
            binding.tvStopCustom.setBackgroundResource(R.drawable.shape_rectangle_button_r10);
        } else {
            binding.tvStopCustom.setBackgroundResource(R.drawable.shape_rectangle_yellow_button_r10);
            binding.tvStopNashi.setBackgroundResource(R.drawable.shape_rectangle_button_r10);

            // Seeds the picker from repeatEndDate the first time; when it is empty, as for a new
            // event, parsing fails, the Calendar stays null and the picker opens at the rounded
            // current time.
            if(repeatEndCalendar == null && repeatEndDate != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                Date repeaDate = null;
                try {
                    repeaDate = sdf.parse(repeatEndDate);
                    repeatEndCalendar = Calendar.getInstance();
                    repeatEndCalendar.setTime(repeaDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Year, month and day wheels only; a pick stores the date as yyyy/MM/dd and shows it
            // with its weekday name.
            showPickerDialog(new boolean[]{true,true,true,false,false,false},(date, v1) -> {
                if(repeatEndCalendar == null) {
                    repeatEndCalendar = Calendar.getInstance();
                }
                repeatEndCalendar.setTime(date);

                SimpleDateFormat sdft = new SimpleDateFormat("yyyy/MM/dd");
                String optionText = sdft.format(date);

                repeatEndDate = optionText;
                binding.tvStopCustom.setText(optionText + "(" + weekNames[date.getDay()] + ")");
            },repeatEndCalendar);
        }
    }

    /**
     * Toggles a weekday but never lets the last one go: with fewer than two selected a tap can
     * only turn a day on. E.g. with only Monday selected, tapping Monday does nothing; with Monday
     * and Wednesday, it clears Monday. Weekday 0 is Sunday.
     */
    private void selectWeekday(int weekday) {
        int selectedCount = 0;

        if(sundaySelected) selectedCount++;

        if(mondaySelected) selectedCount++;

        if(tuesdaySelected) selectedCount++;

        if(wednesdaySelected) selectedCount++;

        if(thursdaySelected) selectedCount++;

        if(fridaySelected) selectedCount++;

        if(saturdaySelected) selectedCount++;

        if(selectedCount < 2)
        {
            if (weekday == 0) {
                if(!sundaySelected) {
                    toggleSunday();
                }
            } else if (weekday == 1) {
                if(!mondaySelected) {
                    toggleMonday();
                }
            } else if (weekday == 2) {
                if(!tuesdaySelected) {
                    toggleTuesday();
                }
            } else if (weekday == 3) {
                if(!wednesdaySelected) {
                    toggleWednesday();
                }
            } else if (weekday == 4) {
                if(!thursdaySelected) {
                    toggleThursday();
                }
            } else if (weekday == 5) {
                if(!fridaySelected) {
                    toggleFriday();
                }
            } else if (weekday == 6) {
                if(!saturdaySelected) {
                    toggleSaturday();
                }
            }
        } else {
            if (weekday == 0) {
                toggleSunday();
            } else if (weekday == 1) {
                toggleMonday();
            } else if (weekday == 2) {
                toggleTuesday();
            } else if (weekday == 3) {
                toggleWednesday();
            } else if (weekday == 4) {
                toggleThursday();
            } else if (weekday == 5) {
                toggleFriday();
            } else if (weekday == 6) {
                toggleSaturday();
            }
        }
    }

    //1 无 2 毎日 3 毎週 4 毎月 5 毎年
    private void selectRepeatUnit(int unit) {
        // repeatUnit changes before etInterval.setText below, so the interval watcher stores the
        // shown value into the new unit's field, not the old unit's.
        repeatUnit = unit;
        Log.i(logTag, "selectedKurikaeshiType=" + repeatUnit);
        // All five buttons go back to plain before the chosen one is highlighted; the repeat
        // options block is shown for every unit except 1.
        binding.tvKurikaeshiNashi.setBackgroundResource(R.drawable.shape_rectangle_button);
        binding.tvMainichi.setBackgroundResource(R.drawable.shape_rectangle_button);
        binding.tvMaisyuu.setBackgroundResource(R.drawable.shape_rectangle_button);
        binding.tvMonthly.setBackgroundResource(R.drawable.shape_rectangle_button);
        binding.tvMainen.setBackgroundResource(R.drawable.shape_rectangle_button);
        //常に表示
        binding.llKurikaeshi.setVisibility(View.VISIBLE);
        if (unit == 1) {
            binding.tvKurikaeshiNashi.setBackgroundResource(R.drawable.shape_rectangle_yellow_button);
            //常に表示をInVisible
            binding.llKurikaeshi.setVisibility(View.GONE);
        } else if (unit == 2) {
            binding.tvMainichi.setBackgroundResource(R.drawable.shape_rectangle_yellow_button);
            binding.llSyuu.setVisibility(View.GONE);//週を隠し
            binding.llKijunn.setVisibility(View.GONE);//日を隠し
            binding.vKijunn.setVisibility(View.GONE);//日の下の横線
            binding.tvUnit.setText(getString(R.string.calendar_days));     //’日’の単位

            binding.etInterval.setText(dayInterval);
        } else if (unit == 3) {
            binding.tvMaisyuu.setBackgroundResource(R.drawable.shape_rectangle_yellow_button);
            // Weekly needs at least one day, so today's weekday is picked when none is; for an
            // event stored as weekly this is skipped, so that onCreate toggles its stored days
            // starting from none selected.
            if(!isEditMode) {
                if (!sundaySelected && !mondaySelected && !tuesdaySelected && !wednesdaySelected && !thursdaySelected && !fridaySelected && !saturdaySelected && !sundaySelected) {
                    toggleTodayWeekday();
                }
            } else if(getIntent().getBundleExtra("Map").getInt("type") != 2) {
                if (!sundaySelected && !mondaySelected && !tuesdaySelected && !wednesdaySelected && !thursdaySelected && !fridaySelected && !saturdaySelected && !sundaySelected) {
                    toggleTodayWeekday();
                }
            }
            binding.llSyuu.setVisibility(View.VISIBLE);//週を表示
            binding.llKijunn.setVisibility(View.GONE);//日を隠し
            binding.vKijunn.setVisibility(View.GONE);//日の下の横線
            binding.tvUnit.setText(getString(R.string.calendar_weeks));     //’週’の単位

            binding.etInterval.setText(weekInterval);
        } else if (unit == 4) {
            binding.tvMonthly.setBackgroundResource(R.drawable.shape_rectangle_yellow_button);
            binding.llSyuu.setVisibility(View.GONE);//週を隠し
            binding.llKijunn.setVisibility(View.VISIBLE);//日を表示
            binding.vKijunn.setVisibility(View.VISIBLE);//日の下の横線
            binding.tvUnit.setText(getString(R.string.calendar_months));     //’ヶ月’の単位

            // When neither monthly tag exists yet, both options are filled from today, e.g. on the
            // 9th the day tag is "9" and the week tag starts with (9 - 1) / 7 + 1 = 2.
            if(binding.tvNikiKurikaeshi.getTag() == null && binding.tvYoubiKurikaeshi.getTag() == null) {
                SimpleDateFormat dateFormat = new SimpleDateFormat();
                dateFormat.applyPattern("d");
                Date nowDate = new Date();
                binding.tvNikiKurikaeshi.setText(formatMonthDay(dateFormat.format(nowDate)));
                binding.tvNikiKurikaeshi.setTag(dateFormat.format(nowDate));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(nowDate);
                int nowWeek = weekOfMonth(calendar.get(Calendar.DAY_OF_MONTH));
                binding.tvYoubiKurikaeshi.setText(formatWeekOfMonth(nowWeek,weekNames[nowDate.getDay()]));
                binding.tvYoubiKurikaeshi.setTag(""+nowWeek+","+(nowDate.getDay() == 0 ? 7 : nowDate.getDay()));
            }

            binding.etInterval.setText(monthInterval);
        } else if (unit == 5) {
            binding.tvMainen.setBackgroundResource(R.drawable.shape_rectangle_yellow_button);
            binding.llSyuu.setVisibility(View.GONE);//週を隠し
            binding.llKijunn.setVisibility(View.GONE);//日を隠し
            binding.vKijunn.setVisibility(View.GONE);//日の下の横線
            binding.tvUnit.setText(getString(R.string.calendar_x_year_hint));     //’年’の単位

            binding.etInterval.setText(yearInterval);
        }
    }
    /**
     * Switches the visible time fields and restores that type's start: timed and single-time fall
     * back to the current time rounded to the hour (minutes over 30 round up, so 14:31 gives 15:00
     * and 14:30 gives 14:00), all-day falls back to today.
     */
    private void selectScheduleType(int type) {
        scheduleType = type;
        binding.tvPeriod.setBackgroundResource(R.drawable.shape_rectangle_button);
        binding.tvDaily.setBackgroundResource(R.drawable.shape_rectangle_button);
        binding.tvAllDay.setBackgroundResource(R.drawable.shape_rectangle_button);

        if (scheduleType == 1) {
            binding.tvPeriod.setBackgroundResource(R.drawable.shape_rectangle_yellow_button);
            binding.tvPeriodStart1.setVisibility(View.VISIBLE);
            binding.tvPeriodStart2.setVisibility(View.VISIBLE);
            binding.ivTo.setVisibility(View.VISIBLE);
            binding.tvPeriodEnd1.setVisibility(View.VISIBLE);
            binding.tvPeriodEnd2.setVisibility(View.VISIBLE);
            binding.tvAllDayDate.setVisibility(View.GONE);

            // Timed events also set startCalendar for the picker and rebuild startTime and both
            // monthly tags from the restored start.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date now;
            if(!timedStartTime.equals("")) {
                try {
                    now = sdf.parse(timedStartTime);
                } catch (ParseException e) {
                    now = new Date();
                    e.printStackTrace();
                }
            } else {
                now = new Date();
                if (now.getMinutes() > 30) {
                    now.setHours(now.getHours() + 1);
                }
                now.setMinutes(0);
                now.setSeconds(0);
            }

            startCalendar = Calendar.getInstance();
            startCalendar.setTime(now);

            sdf.applyPattern("MM/dd");
            binding.tvPeriodStart1.setText(sdf.format(now) + "(" + weekNames[now.getDay()] + ")");
            sdf.applyPattern("HH:mm");
            binding.tvPeriodStart2.setText(sdf.format(now));
            sdf.applyPattern("yyyy-MM-dd HH:mm");
            startTime = sdf.format(now);

            sdf.applyPattern("d");
            binding.tvNikiKurikaeshi.setText(formatMonthDay(sdf.format(now)));
            binding.tvNikiKurikaeshi.setTag(sdf.format(now));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(now);
            int nowWeek = weekOfMonth(calendar.get(Calendar.DAY_OF_MONTH));
            binding.tvYoubiKurikaeshi.setText(formatWeekOfMonth(nowWeek,weekNames[now.getDay()]));
            binding.tvYoubiKurikaeshi.setTag(""+nowWeek+","+(now.getDay() == 0 ? 7 : now.getDay()));
        } else if (scheduleType == 2) {
            binding.tvDaily.setBackgroundResource(R.drawable.shape_rectangle_yellow_button);
            binding.tvPeriodStart1.setVisibility(View.VISIBLE);
            binding.tvPeriodStart2.setVisibility(View.VISIBLE);
            binding.ivTo.setVisibility(View.GONE);
            binding.tvPeriodEnd1.setVisibility(View.GONE);
            binding.tvPeriodEnd2.setVisibility(View.GONE);
            binding.tvAllDayDate.setVisibility(View.GONE);

            // Single-time events set the same labels, startTime and tags but leave startCalendar
            // alone; showRepeatStartPicker sets it for this type.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date now;
            if(!repeatStartTime.equals("")) {
                try {
                    now = sdf.parse(repeatStartTime);
                } catch (ParseException e) {
                    now = new Date();
                    e.printStackTrace();
                }
            } else {
                now = new Date();
                if (now.getMinutes() > 30) {
                    now.setHours(now.getHours() + 1);
                }
                now.setMinutes(0);
                now.setSeconds(0);
            }

            sdf.applyPattern("MM/dd");
            binding.tvPeriodStart1.setText(sdf.format(now) + "(" + weekNames[now.getDay()] + ")");
            sdf.applyPattern("HH:mm");
            binding.tvPeriodStart2.setText(sdf.format(now));
            sdf.applyPattern("yyyy-MM-dd HH:mm");
            startTime = sdf.format(now);

            sdf.applyPattern("d");
            binding.tvNikiKurikaeshi.setText(formatMonthDay(sdf.format(now)));
            binding.tvNikiKurikaeshi.setTag(sdf.format(now));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(now);
            int nowWeek = weekOfMonth(calendar.get(Calendar.DAY_OF_MONTH));
            binding.tvYoubiKurikaeshi.setText(formatWeekOfMonth(nowWeek,weekNames[now.getDay()]));
            binding.tvYoubiKurikaeshi.setTag(""+nowWeek+","+(now.getDay() == 0 ? 7 : now.getDay()));
        } else if(scheduleType == 3) {
            binding.tvAllDay.setBackgroundResource(R.drawable.shape_rectangle_yellow_button);
            binding.tvPeriodStart1.setVisibility(View.GONE);
            binding.tvPeriodStart2.setVisibility(View.GONE);
            binding.ivTo.setVisibility(View.GONE);
            binding.tvPeriodEnd1.setVisibility(View.GONE);
            binding.tvPeriodEnd2.setVisibility(View.GONE);
            binding.tvAllDayDate.setVisibility(View.VISIBLE);

            // All-day sets only its own label, dayDate and monthDayCalendar; startTime and the
            // monthly tags keep their earlier values.
            Date nowDate;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            if(!allDayStartTime.equals("")) {
                try {
                    nowDate = sdf.parse(allDayStartTime);
                } catch (ParseException e) {
                    nowDate = new Date();
                    e.printStackTrace();
                }
            } else {
                nowDate = new Date();
            }

            monthDayCalendar = Calendar.getInstance();
            monthDayCalendar.setTime(nowDate);

            sdf.applyPattern("MM/dd");
            binding.tvAllDayDate.setText(sdf.format(nowDate) + "(" + weekNames[nowDate.getDay()] + ")");
            sdf.applyPattern("yyyy-MM-dd");
            dayDate = sdf.format(nowDate);
        }
    }

    /**
     * Records which monthly rule onSaveClick sends and highlights its button; the tags holding the
     * rule data are not touched.
     */
    private void selectMonthMode(int mode) {
        monthMode = mode;
        if (mode == 1) {
            binding.tvNikiKurikaeshi.setBackgroundResource(R.drawable.shape_rectangle_yellow_button_r10);
            binding.tvYoubiKurikaeshi.setBackgroundResource(R.drawable.shape_rectangle_button_r10);
        } else {
            binding.tvNikiKurikaeshi.setBackgroundResource(R.drawable.shape_rectangle_button_r10);
            binding.tvYoubiKurikaeshi.setBackgroundResource(R.drawable.shape_rectangle_yellow_button_r10);
        }
    }

     /**
      * Week of the month counted in 7-day blocks from the 1st, not in calendar weeks: days 1 to 7
      * give 1, 8 to 14 give 2, 29 to 31 give 5; e.g. the 15th gives (15 - 1) / 7 + 1 = 3.
      */
     private int weekOfMonth(int day) {
        int week = (day - 1) / 7 + 1;
        return week;
    }

    /**
     * Builds the week-of-month label in Japanese or Chinese when the default locale's language
     * matches, otherwise in English with a word for weeks 1 to 4 and fifth for any higher week.
     */
    private String formatWeekOfMonth(int week, String weekName) {
        String language = Locale.getDefault().getLanguage();
        String weekOfMonth = "";
        if(language.contains("ja")) {
            weekOfMonth = "第" + week + weekName + "曜日に繰り返す";
            Log.i("textww",weekOfMonth);
        } else if(language.contains("zh")) {
            weekOfMonth = "每月第" + week + "個" + weekName + "重復";
        } else {
            weekOfMonth += "";
            weekOfMonth += "(";
            if(week == 1) {
                weekOfMonth += "first";
            } else if(week == 2) {
                weekOfMonth += "seconds";
            } else if(week == 3) {
                weekOfMonth += "third";
            } else if(week == 4) {
                weekOfMonth += "fourth";
            } else {
                weekOfMonth += "fifth";
            }
            weekOfMonth += ") ";
            weekOfMonth += weekName;
            weekOfMonth += " by week";
        }
        return weekOfMonth;
    }

    /**
     * Label for repeating on a day number, chosen by the default locale's language; e.g. day 15 in
     * English gives "(15) by date".
     */
    private String formatMonthDay(String day) {
        String language = Locale.getDefault().getLanguage();

        String daysStr;
        if(language.contains("ja")) {
            daysStr = day + "日に繰り返す";
        } else if(language.contains("zh")) {
            daysStr = "每月" + day + "號重復";
        } else {
            daysStr = "(" + day + ") by date";
        }
        return daysStr;
    }

    /**
     * For single-time events the picker's start is rebuilt on every open from repeatStartTime or
     * the rounded current time, since selectScheduleType(2) leaves startCalendar alone; timed
     * events reuse startCalendar as selectScheduleType(1) or the last pick left it.
     */
    private void showRepeatStartPicker() {
        if(scheduleType == 2) {
            if(repeatStartTime.equals("")) {
                Date now = new Date();
                if(now.getMinutes() > 30) {
                    now.setHours(now.getHours() + 1);
                }
                now.setMinutes(0);
                now.setSeconds(0);

                if(startCalendar == null) {
                    startCalendar = Calendar.getInstance();
                }
                startCalendar.setTime(now);
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = null;
                try {
                    date = sdf.parse(repeatStartTime);

                    if(startCalendar == null) {
                        startCalendar = Calendar.getInstance();
                    }
                    startCalendar.setTime(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // Date and time wheels, no seconds.
        showPickerDialog(new boolean[]{true,true,true,true,true,false},(date, v1) -> onRepeatStartPicked(date,v1), startCalendar);
    }

    /**
     * Applies a picked start to the seed, both labels, startTime and both monthly tags, then saves
     * it into the current type's own start memory so selectScheduleType can restore it later.
     */
    private void onRepeatStartPicked(Date date, View v1){
        if(startCalendar == null) {
            startCalendar = Calendar.getInstance();
        }
        startCalendar.setTime(date);

        SimpleDateFormat sdft = new SimpleDateFormat("MM/dd");
        String optionText = sdft.format(date);
        binding.tvPeriodStart1.setText(optionText + "(" + weekNames[date.getDay()] + ")");

        sdft.applyPattern("HH:mm");
        optionText = sdft.format(date);
        binding.tvPeriodStart2.setText(optionText);

        sdft.applyPattern("yyyy-MM-dd HH:mm");
        startTime = sdft.format(date);
        Log.i(logTag,"3 repeatPeriodStartTime" + startTime);

        sdft.applyPattern("d");
        binding.tvNikiKurikaeshi.setText(formatMonthDay(sdft.format(date)));
        binding.tvNikiKurikaeshi.setTag(sdft.format(date));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int nowWeek = weekOfMonth(calendar.get(Calendar.DAY_OF_MONTH));
        binding.tvYoubiKurikaeshi.setText(formatWeekOfMonth(nowWeek,weekNames[date.getDay()]));
        binding.tvYoubiKurikaeshi.setTag(""+nowWeek+","+(date.getDay() == 0 ? 7 : date.getDay()));

        if(scheduleType == 1) {
            timedStartTime = startTime;
        } else if(scheduleType == 2) {
            repeatStartTime = startTime;
        }
    }

    /**
     * A pick updates endCalendar, the end labels and endTime; while endCalendar is null, as for a
     * new event, the picker opens at the rounded current time.
     */
    private void showEndTimePicker() {
        showPickerDialog(new boolean[]{true,true,true,true,true,false},(date, v1) -> {
            if(endCalendar == null) {
                endCalendar = Calendar.getInstance();
            }
            endCalendar.setTime(date);

            SimpleDateFormat sdft = new SimpleDateFormat("MM/dd");
            String optionText = sdft.format(date);
            binding.tvPeriodEnd1.setText(optionText + "(" + weekNames[date.getDay()] + ")");

            sdft.applyPattern("HH:mm");
            optionText = sdft.format(date);
            binding.tvPeriodEnd2.setText(optionText);

            sdft.applyPattern("yyyy-MM-dd HH:mm");
            endTime = sdft.format(date);
        }, endCalendar);
    }

    /**
     * Seeds a date-only picker from allDayStartTime or today; a pick updates the label, dayDate
     * and both monthly tags.
     */
    private void showAllDayDatePicker() {
        Date nowDate;
        // Today with minutes and seconds cleared; the hour stays, though a date-only picker does
        // not show it.
        if(allDayStartTime.equals("")) {
            nowDate = new Date();
            nowDate.setMinutes(0);
            nowDate.setSeconds(0);

            if(monthDayCalendar == null) {
                monthDayCalendar = Calendar.getInstance();
            }
            monthDayCalendar.setTime(nowDate);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                nowDate = sdf.parse(allDayStartTime);

                if(monthDayCalendar == null) {
                    monthDayCalendar = Calendar.getInstance();
                }
                monthDayCalendar.setTime(nowDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        showPickerDialog(new boolean[]{true,true,true,false,false,false}, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if(monthDayCalendar == null) {
                    monthDayCalendar = Calendar.getInstance();
                }
                monthDayCalendar.setTime(date);

                SimpleDateFormat sdft = new SimpleDateFormat("MM/dd");
                String optionText = sdft.format(date);
                binding.tvAllDayDate.setText(optionText + "(" + weekNames[date.getDay()] + ")");
                sdft.applyPattern("yyyy-MM-dd");
                dayDate = sdft.format(date);

                // Stored with time 00:01 in the yyyy-MM-dd HH:mm form, so selectScheduleType(3)
                // can parse the chosen day back.
                if(scheduleType == 3) {
                    allDayStartTime = dayDate + " 00:01";
                }

                sdft.applyPattern("d");
                binding.tvNikiKurikaeshi.setText(formatMonthDay(sdft.format(date)));
                binding.tvNikiKurikaeshi.setTag(sdft.format(date));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int nowWeek = weekOfMonth(calendar.get(Calendar.DAY_OF_MONTH));
                binding.tvYoubiKurikaeshi.setText(formatWeekOfMonth(nowWeek,weekNames[date.getDay()]));
                binding.tvYoubiKurikaeshi.setTag(""+nowWeek+","+(date.getDay() == 0 ? 7 : date.getDay()));
            }
        },monthDayCalendar);
    }

    /**
     * Builds and shows a picker dialog: enables switches the six wheels (year, month, day, hour,
     * minute, second), listener receives the chosen Date, and the Calendar argument is the
     * starting position for every caller.
     */
    private void showPickerDialog(boolean[] enables, OnTimeSelectListener listener, Calendar repeatEndCalendar) {
        Log.i(logTag," bottomDialog.show");
        TimePickerView pvCustomTime = new TimePickerBuilder(this, listener)
                .setType(enables)
                .setItemVisibleCount(7)
                .setLabel("年","月","","","","")
                .setLineSpacingMultiplier(2.0f)
                .setCancelText(getString(R.string.calendar_cancel))
                .setCancelColor(Color.parseColor("#333333"))
                .setSubmitText(getString(R.string.calendar_savetime))
                .setSubmitColor(Color.parseColor("#FAC011"))
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .build();

        Log.i(logTag," bottomDialog.show");
        pvCustomTime.setTitleText("");
        // Without a Calendar the wheels start at the current time rounded like the defaults,
        // minutes over 30 moving to the next hour.
        if(repeatEndCalendar != null) {
            pvCustomTime.setDate(repeatEndCalendar);
        } else {
            Calendar calendar = Calendar.getInstance();
            Date now = calendar.getTime();
            if (now.getMinutes() > 30) {
                now.setHours(now.getHours() + 1);
            }
            now.setMinutes(0);
            now.setSeconds(0);
            calendar.setTime(now);
            pvCustomTime.setDate(calendar);
        }

        TextView cancelBtn = new TextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
        cancelBtn.setLayoutParams(layoutParams);
        cancelBtn.setGravity(Gravity.CENTER);
        cancelBtn.setText(getString(R.string.calendar_savetime));
        cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        cancelBtn.setOnClickListener(v -> confirmPicker(pvCustomTime,v));

        TextView doneBtn = new TextView(this);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
        doneBtn.setLayoutParams(layoutParams3);
        doneBtn.setGravity(Gravity.CENTER);
        doneBtn.setTextColor(Color.parseColor("#333333"));
        doneBtn.setText(getString(R.string.calendar_cancel));
        doneBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        doneBtn.setOnClickListener(v -> cancelPicker(pvCustomTime,v));

        pvCustomTime.show();

        // The soft keyboard from the title field is hidden once the picker is up so it does not
        // cover the wheels.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(pvCustomTime.getDialogContainerLayout().getWindowToken(), 0);
    }
    /**
     * returnData hands the wheels' current value to the listener given to the builder, and only
     * then is the dialog closed.
     */
    private static void confirmPicker(TimePickerView pvCustomTime,View v) {
        pvCustomTime.returnData();
        pvCustomTime.dismiss();
    }
    private static void cancelPicker(TimePickerView pvCustomTime,View v) {
        pvCustomTime.dismiss();
    }

    /**
     * Clears the fullscreen flag so the status bar shows, lets the layout extend under it and asks
     * for dark status bar icons.
     */
    private void applyFullscreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * For a new event: the all-day date is today, the start is the current time rounded to the
     * hour and the end one hour later, e.g. 14:45 gives 15:00 to 16:00 and 14:20 gives 14:00 to
     * 15:00. The picker Calendars stay null, so pickers open at their own rounded default.
     */
    private void initDefaultTimes() {
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        if(!isEditMode) {
            binding.tvAllDayDate.setText(sdf.format(now) + "(" + weekNames[now.getDay()] + ")");
            sdf.applyPattern("yyyy-MM-dd");
            dayDate = sdf.format(now);

            if (now.getMinutes() > 30) {
                now.setHours(now.getHours() + 1);
            }
            now.setMinutes(0);
            now.setSeconds(0);
            sdf.applyPattern("MM/dd");
            binding.tvPeriodStart1.setText(sdf.format(now) + "(" + weekNames[now.getDay()] + ")");
            sdf.applyPattern("HH:mm");
            binding.tvPeriodStart2.setText(sdf.format(now));
            sdf.applyPattern("yyyy-MM-dd HH:mm");
            startTime = sdf.format(now);
            Log.i(logTag, "2 repeatPeriodStartTime" + startTime);
            sdf.applyPattern("MM/dd");
            // The end reuses the same Date one hour on; the all-day label was written before any
            // rounding, so it shows the current day.
            now.setHours(now.getHours() + 1);
            binding.tvPeriodEnd1.setText(sdf.format(now) + "(" + weekNames[now.getDay()] + ")");
            sdf.applyPattern("HH:mm");
            binding.tvPeriodEnd2.setText(sdf.format(now));
            sdf.applyPattern("yyyy-MM-dd HH:mm");
            endTime = sdf.format(now);
        }
    }

    /**
     * Each toggle flips one weekday flag and paints its round button yellow when on and gray when
     * off; every change to these flags goes through a toggle, so flag and look agree.
     */
    private void toggleMonday() {
        mondaySelected = !mondaySelected;
        binding.tvMonday.setBackgroundResource(mondaySelected ? R.drawable.round_yellow : R.drawable.round_gray_cdcdcd);
    }
    private void toggleTuesday() {
        tuesdaySelected = !tuesdaySelected;
        binding.tvTuesday.setBackgroundResource(tuesdaySelected ? R.drawable.round_yellow : R.drawable.round_gray_cdcdcd);
    }
    private void toggleWednesday() {
        wednesdaySelected = !wednesdaySelected;
        binding.tvWednesday.setBackgroundResource(wednesdaySelected ? R.drawable.round_yellow : R.drawable.round_gray_cdcdcd);
    }
    private void toggleThursday() {
        thursdaySelected = !thursdaySelected;
        binding.tvThursday.setBackgroundResource(thursdaySelected ? R.drawable.round_yellow : R.drawable.round_gray_cdcdcd);
    }
    private void toggleFriday() {
        fridaySelected = !fridaySelected;
        binding.tvFriday.setBackgroundResource(fridaySelected ? R.drawable.round_yellow : R.drawable.round_gray_cdcdcd);
    }
    private void toggleSaturday() {
        saturdaySelected = !saturdaySelected;
        binding.tvSaturday.setBackgroundResource(saturdaySelected ? R.drawable.round_yellow : R.drawable.round_gray_cdcdcd);
    }
    private void toggleSunday() {
        sundaySelected = !sundaySelected;
        binding.tvSunday.setBackgroundResource(sundaySelected ? R.drawable.round_yellow : R.drawable.round_gray_cdcdcd);
    }

    /**
     * Flips today's weekday from Date.getDay(), Sunday being 0; it is called only when no day is
     * selected, so the flip turns the day on.
     */
    private void toggleTodayWeekday() {
        Date today = new Date();

        int day = today.getDay();
        if(day == 1) {
            toggleMonday();
        } else if(day == 2) {
            toggleTuesday();
        } else if(day == 3) {
            toggleWednesday();
        } else if(day == 4) {
            toggleThursday();
        } else if(day == 5) {
            toggleFriday();
        } else if(day == 6) {
            toggleSaturday();
        } else if(day == 0) {
            toggleSunday();
        }
    }

    private static void dismissIconPicker(BottomDialog dialog,View v) {
        dialog.dismiss();
    }
    /**
     * Opens a bottom sheet with a 9-column grid of the 35 icons; the view is inflated anew on each
     * call, while the adapter and its lists are built once and reused.
     */
    private void showIconPicker() {
        final BottomDialog dialog = new BottomDialog(this);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_dialog_icons, null);
        RecyclerView rvIcons = dialogView.findViewById(R.id.rvIcons);

        // Tapping the view with id cl closes the sheet without changing the icon.
        dialogView.findViewById(R.id.cl).setOnClickListener((v) -> dismissIconPicker(dialog,v));

        GridLayoutManager layoutManager = new GridLayoutManager(this,9);
        // Adds 20 px above and right of each cell, with 20 px left padding on the list; the
        // decoration goes on this call's fresh RecyclerView, so it does not pile up across calls.
        rvIcons.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 20;
                outRect.right = 20;
            }
        });
        rvIcons.setPadding(20,0,0,0);
        rvIcons.setLayoutManager(layoutManager);

        if(iconsAdapter == null) {
            if(iconIds == null) {
                iconIds = new ArrayList<>();
                iconPositions = new ArrayList<>();
            }
            iconIds.clear();
            iconPositions.clear();

            int[] resIds = {R.drawable.one,R.drawable.tow,R.drawable.three,R.drawable.four,R.drawable.five,R.drawable.six,
                    R.drawable.seven,R.drawable.eight,R.drawable.nine,R.drawable.ten,R.drawable.eleven,R.drawable.twelve,R.drawable.thirteen,R.drawable.fourteen,R.drawable.fiveteen,
                    R.drawable.sixteen,R.drawable.seventeen,R.drawable.eightteen,R.drawable.nineteen,R.drawable.twenty,R.drawable.twentyone,R.drawable.twentytwo,R.drawable.twentythree,
                    R.drawable.twentyfour,R.drawable.twentyfive,R.drawable.twentysix,R.drawable.twentyseven,R.drawable.twentyeight,R.drawable.twentynine,R.drawable.thirty,
                    R.drawable.thirtyone,R.drawable.thirtytow,R.drawable.thirtythree,R.drawable.thirtyfour,
                    R.mipmap.default_icon};

            int startIndex = 1;
            // Fills both lists in the same order as iconResIds and numbers the icons from 1, so
            // position 0 maps to icon number 1.
            for(int i = 0;i < 35;i++) {
                int resId = resIds[i];
                iconIds.add(resId);
                iconPositions.add(startIndex);
                startIndex++;
            }

            iconsAdapter = new IconsAdapter(iconIds,iconPositions);
        }
        // Set on every open because the listener must close the dialog of this call, not the one
        // the adapter saw first.
        iconsAdapter.setOnItemClickListener(new IconsAdapter.IconClickListener() {
            @Override
            public void onItemClick(int position) {
                onIconSelected(dialog,position);
            }
        });
        rvIcons.setAdapter(iconsAdapter);

        dialog.setContentView(dialogView);

        // The sheet sits at the bottom, with the same system UI flags that applyFullscreen sets on
        // the activity.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setStatusBarColor(0xffffff);
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        dialog.show();
    }

    /**
     * Stores the 1-based number that onCreate and onSaveClick use, shows the chosen image and
     * closes the sheet.
     */
    private void onIconSelected(BottomDialog dialog, int position) {
        iconIndex = iconPositions.get(position);
        Glide.with(ScheduleMainActivity.this).load(iconIds.get(position)).into(binding.ivIcon);
        dialog.dismiss();
    }
}
