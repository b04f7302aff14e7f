/*
 * Exercises the schedule list, the schedule editor, the calendar settings screen and two pickers.
 * Each test starts signed in to a web API server obtained from AccountScreensTest and closes it
 * afterwards. Events are seeded with saveDaily, which calls AladdinApi and blocks on the response,
 * so the server holds them before any screen opens. Tests then act on the screens and check both
 * sides: what the server received, through its recorded requests and event count, and what the
 * list shows, through scheduleList turned into dates by days.
 */
package cc.popin.aladdin.assistant.activity;

import static cc.popin.aladdin.assistant.Waiting.assertShown;
import static cc.popin.aladdin.assistant.Waiting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.bigkoo.pickerview.view.TimePickerView;

import api.AladdinApi;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.aladdinid.entity.ScheduleListRsBean;
import cc.popin.aladdin.assistant.aladdinid.entity.ScheduleSaveBean;
import standin.webapi.StandInWebApi;
import standin.webapi.WebRequest;

/** The calendar list, editor and settings against the stand-in web API. */
@RunWith(RobolectricTestRunner.class)
public class CalendarScreensTest {
    private static final String EMAIL = "cal@example.org";
    /**
     * Weekday labels run Monday first, so a java.time day-of-week value v maps to index v - 1;
     * Sunday, value 7, is index 6.
     */
    private static final int[] WEEKDAY_VIEWS = {R.id.tv_monday, R.id.tv_tuesday, R.id.tv_wednesday, R.id.tv_thursday,
            R.id.tv_friday, R.id.tv_saturday, R.id.tv_sunday};
    private StandInWebApi server;

    @Before
    public void setUp() throws Exception {
        // Keeps the signed-in server so tests can read its requests and event count; tearDown
        // closes it.
        server = AccountScreensTest.signedIn(EMAIL);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * A daily repeating event from today with timeType 1; the all-day test goes through the longer
     * form with timeType 2.
     */
    private static void saveDaily(String name) {
        saveDaily(name, 1, LocalDate.now());
    }

    private static void saveDaily(String name, int timeType, LocalDate from) {
        ScheduleSaveBean daily = new ScheduleSaveBean();
        daily.setName(name);
        daily.setIconId(3);
        daily.setTimeType(timeType);
        // LocalDate prints in ISO yyyy-MM-dd form, so each time is that date, a space and the
        // hour, with the end one hour after the start.
        daily.setStartTime(from + " 10:00");
        daily.setEndTime(from + " 11:00");
        daily.setIsRepeat(1);
        daily.setType(1);
        daily.setInterval(1);
        daily.setRepeatEndTime("");
        daily.setMonthRepeatType(1);
        daily.setMonthRepeatInfo("");
        daily.setWeekRepeatInfo("");
        // blockingFirst waits for the save response, so the event exists on the server before a
        // screen is built.
        AladdinApi.getInstance().saveSchedule(daily, false).blockingFirst();
    }

    private static ScheduleListActivity openList() throws Exception {
        // Waits for a non-empty scheduleList, so call it only after an event exists, then advances
        // the main looper before rows are tapped.
        ScheduleListActivity list = Robolectric.buildActivity(ScheduleListActivity.class).setup().get();
        await(() -> !list.scheduleList.isEmpty());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return list;
    }

    private static List<LocalDate> days(ScheduleListActivity list) {
        List<LocalDate> days = new ArrayList<>();
        for (ScheduleListRsBean.ScheduleDTO day : list.scheduleList) {
            // LocalDate.parse needs each day's date in ISO form; one entry is made per listed day,
            // in list order.
            days.add(LocalDate.parse(day.getDate()));
        }
        return days;
    }

    /** Taps the edit or delete icon of the first event on the list's day at position. */
    private static void tapItem(ScheduleListActivity list, int position, int icon) {
        RecyclerView days = list.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition gives null for a row not laid out, so position must be
        // among the rows already shown; the icon tapped belongs to that day's first event.
        RecyclerView items = days.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rvScheduleItem);
        items.getChildAt(0).findViewById(icon).performClick();
    }

    private static ScheduleMainActivity editor(Intent intent) {
        return Robolectric.buildActivity(ScheduleMainActivity.class, intent).setup().get();
    }

    /** Opens the editor on the whole series of the list's first event, through its edit icon. */
    private static ScheduleMainActivity editFirstSeries() throws Exception {
        ScheduleListActivity list = openList();
        Thread.sleep(2100); // ClickThrottle drops taps within 2 s of the last one
        tapItem(list, 0, R.id.ivEdit);
        // tvDeleteAll in the dialog chooses the whole series, and the editor is built from the
        // intent the list then started.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDeleteAll).performClick();
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        return editor(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aWeeklyEventOnTwoDaysIsSavedAndListedOnThoseDays() throws Exception {
        // With no events the list opens the editor by itself.
        ScheduleListActivity empty = Robolectric.buildActivity(ScheduleListActivity.class).setup().get();
        await(() -> shadowOf(empty).peekNextStartedActivity() != null);
        ScheduleMainActivity editor = editor(shadowOf(empty).getNextStartedActivity());
        ((EditText) editor.findViewById(R.id.et_schedule_title)).setText("Swim");
        assertShown(editor.findViewById(R.id.tv_maisyuu));
        editor.findViewById(R.id.tv_maisyuu).performClick();
        ShadowLooper.idleMainLooper(); // lays out the repeat rows it shows
        // Today's weekday is chosen for a new weekly event; tomorrow's is added.
        int today = LocalDate.now().getDayOfWeek().getValue();
        // today % 7 + 1 wraps Sunday round to Monday: value 7 gives 1, and Wednesday's 3 gives 4.
        int tomorrow = today % 7 + 1;
        assertShown(editor.findViewById(WEEKDAY_VIEWS[tomorrow - 1]));
        editor.findViewById(WEEKDAY_VIEWS[tomorrow - 1]).performClick();
        // An emptied interval is saved as one week, not a crash.
        ((EditText) editor.findViewById(R.id.et_interval)).setText("");
        Thread.sleep(2100); // ClickThrottle drops taps within 2 s of the last one
        assertShown(editor.findViewById(R.id.tvRightCtrl));
        editor.findViewById(R.id.tvRightCtrl).performClick();
        await(editor::isFinishing);

        WebRequest saved = server.lastRequest("POST", "/api/calendar/save");
        // The single event on the server shows that one save was made for both weekdays.
        assertEquals("1", saved.param("interval"));
        assertEquals(1, server.eventCount(EMAIL));
        ScheduleListActivity list = openList();
        List<LocalDate> days = days(list);
        // The list first shows ten days, and each must fall on one of the two chosen weekdays.
        assertEquals(10, days.size());
        for (LocalDate day : days) {
            int weekday = day.getDayOfWeek().getValue();
            assertTrue(day.toString(), weekday == today || weekday == tomorrow);
        }
        // A new event starts at the next full hour once half past, so after 23:30 it starts tomorrow.
        LocalDate firstDay = java.time.LocalDateTime.now().plusMinutes(29).toLocalDate();
        assertTrue(days.contains(firstDay) && days.contains(LocalDate.now().plusDays(1)));
        // With events listed, the add button opens a new one.
        assertShown(list.findViewById(R.id.iv_back_image));
        list.findViewById(R.id.iv_back_image).performClick();
        assertEquals(ScheduleMainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEditOfTheWholeSeriesChangesItsName() throws Exception {
        saveDaily("Walk");
        ScheduleMainActivity editor = editFirstSeries();
        EditText title = editor.findViewById(R.id.et_schedule_title);
        assertEquals("Walk", title.getText().toString());
        title.setText("Run");
        Thread.sleep(2100); // ClickThrottle drops taps within 2 s of the last one
        assertShown(editor.findViewById(R.id.tvRightCtrl));
        editor.findViewById(R.id.tvRightCtrl).performClick();
        await(editor::isFinishing);

        ScheduleListActivity reopened = openList();
        // The count is still one, so the whole-series edit replaced the event rather than adding
        // one, and the new name shows on the first day's first event.
        assertEquals(1, server.eventCount(EMAIL));
        assertEquals("Run", reopened.scheduleList.get(0).getList().get(0).getName());
    }

    @Test
    public void anAllDayEventOpensOnItsOwnDate() throws Exception {
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        saveDaily("Trip", 2, tomorrow);
        ScheduleMainActivity editor = editFirstSeries();
        String date = ((TextView) editor.findViewById(R.id.tv_all_day_date)).getText().toString();
        // Month and day are zero-padded as MM/dd, so month 3 and day 4 give 03/04, matched at the
        // start of the shown date.
        assertTrue(date, date.startsWith(String.format("%02d/%02d", tomorrow.getMonthValue(), tomorrow.getDayOfMonth())));
    }

    @Test
    public void deletingThisAndAfterLeavesTheEarlierDays() throws Exception {
        saveDaily("Walk");
        ScheduleListActivity list = openList();
        // Position 2 is the third listed day, today plus two; deleting this and after leaves
        // positions 0 and 1, today and tomorrow.
        tapItem(list, 2, R.id.ivDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvThisAndAfter).performClick();
        await(() -> days(list).size() == 2);
        assertEquals(LocalDate.now().plusDays(1), days(list).get(1));
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextDays() throws Exception {
        saveDaily("Walk");
        ScheduleListActivity list = openList();
        RecyclerView days = list.findViewById(R.id.recycler_view);
        // Position 9 is the last of the first ten days, so the drag below starts at the end of the
        // list.
        days.scrollToPosition(9);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View refresh = list.findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        // A drag from y 400 up to 100 in 20-pixel steps, fifteen moves in all, pulls upward on the
        // refresh layout; every event shares one timestamp.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int y = 380; y >= 100; y -= 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
        // Ten more days are appended, so index 19 is today plus 19.
        await(() -> days(list).size() == 20);
        assertEquals(LocalDate.now().plusDays(19), days(list).get(19));
    }

    @Test
    public void theColourSettingIsKeptWithTheSyncValue() throws Exception {
        // The setting's id is read and it is saved with 1 and 1 first, so the screen opens on a
        // known setting.
        int id = AladdinApi.getInstance().getCalendarSetting().blockingFirst().getData().getId();
        AladdinApi.getInstance().saveCalendarSetting(id, 1, 1).blockingFirst();
        SettingsScheduleActivity settings = Robolectric.buildActivity(SettingsScheduleActivity.class).setup().get();
        // The test's own read is the first GET, so two means the screen has fetched the setting
        // too; the second screen below brings it to three.
        await(() -> server.requests("GET", "/api/calendar/setting").size() == 2);
        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.ll_color_bar).performClick();
        // Robolectric runs the spinner's endless rotation frame after frame in every idle.
        settings.loadingDialog.findViewById(R.id.iv_ing).clearAnimation();
        await(() -> !settings.loadingDialog.isShowing());

        WebRequest saved = server.lastRequest("POST", "/api/calendar/setting");
        // After the colour bar tap the server receives color 0 with sync still 1, and the same
        // colour value is kept in the settings preferences.
        assertEquals("0", saved.param("color"));
        assertEquals("1", saved.param("sync"));
        assertEquals("0", RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).getString("color", null));
        SettingsScheduleActivity again = Robolectric.buildActivity(SettingsScheduleActivity.class).setup().get();
        await(() -> server.requests("GET", "/api/calendar/setting").size() == 3);
        ShadowLooper.idleMainLooper();
        // A fresh screen reading the saved setting shows the colour as not selected.
        assertFalse(again.colorSelected);
    }

    @Test
    public void theStartPickerHandsThePickedDateToTheEditorAndOpensAtItAgain() {
        ScheduleMainActivity editor = Robolectric.buildActivity(ScheduleMainActivity.class).setup().get();
        TextView day = editor.findViewById(R.id.tv_period_start1);
        assertShown(day);
        day.performClick();
        ShadowLooper.idleMainLooper();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> fields = new ArrayList<>();
        // Date pickers and then time pickers are appended to one list, so with one of each the
        // date is index 0 and the time index 1.
        BirthdayCardsTest.find(picker, fields, DatePicker.class);
        BirthdayCardsTest.find(picker, fields, TimePicker.class);
        ((DatePicker) fields.get(0)).updateDate(2027, Calendar.MARCH, 4);
        ((TimePicker) fields.get(1)).setCurrentHour(5);
        ((TimePicker) fields.get(1)).setCurrentMinute(6);
        ArrayList<View> confirm = new ArrayList<>();
        // The confirm control is found inside the dialog by its calendar_savetime text.
        picker.findViewsWithText(confirm, editor.getString(R.string.calendar_savetime), View.FIND_VIEWS_WITH_TEXT);
        assertShown(confirm.get(0));
        confirm.get(0).performClick();

        // The editor shows the picked date as MM/dd and the picked time as HH:mm.
        assertTrue(day.getText().toString().startsWith("03/04"));
        assertEquals("05:06", ((TextView) editor.findViewById(R.id.tv_period_start2)).getText().toString());
        day.performClick();
        List<View> reopened = new ArrayList<>();
        BirthdayCardsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), reopened, DatePicker.class);
        DatePicker again = (DatePicker) reopened.get(0);
        // DatePicker.getMonth counts from zero, so the March picked earlier reads back as 2 when
        // the picker reopens at it.
        assertEquals("2027-2-4", again.getYear() + "-" + again.getMonth() + "-" + again.getDayOfMonth());
    }

    @Test
    public void thePickerShowsThePickedTime() {
        CalendarActivity screen = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        screen.findViewById(R.id.botton).performClick();
        // The picker is read from the private timePicker field by reflection; returnData passes
        // the set date on, and the screen toasts it as yyyy-MM-dd HH:mm:ss with seconds zero.
        TimePickerView picker = ReflectionHelpers.getField(screen, "timePicker");
        assertTrue(picker.isShowing());
        Calendar picked = Calendar.getInstance();
        picked.set(2027, Calendar.MARCH, 4, 5, 6, 0);
        picker.setDate(picked);
        picker.returnData();
        assertEquals("2027-03-04 05:06:00", ShadowToast.getTextOfLatestToast());
    }
}
