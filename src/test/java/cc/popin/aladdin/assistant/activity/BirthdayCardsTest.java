/*
 * Drives the birthday settings screen against a device object that begins each test with one
 * record, Mia's, and one four-byte image, linked to the app through Waiting.connect before the
 * screen is built. Each test acts the way a user would through tap, which idles the main looper
 * and checks the control is shown. It then waits on the device's own records and images to see
 * what the app sent. pickPeriod and confirm reach into dialog windows with find, which walks the
 * view tree in layout order. tearDown disconnects the shared SocketClient2 and closes the device,
 * so no test sees another's state.
 */
package cc.popin.aladdin.assistant.activity;

import static cc.popin.aladdin.assistant.Waiting.assertShown;
import static cc.popin.aladdin.assistant.Waiting.await;
import static cc.popin.aladdin.assistant.Waiting.connect;
import static cc.popin.aladdin.assistant.AppStartTest.collectTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import app.client.SocketClient2;
import cc.popin.aladdin.assistant.MainThreadEvents;
import cc.popin.aladdin.assistant.R;
import standin.device.DeviceOptions;
import standin.device.HolidayRecord;
import standin.device.StandInDevice;

/** The birthday cards the stand-in device holds, listed, edited and deleted from the app. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BirthdayCardsTest {
    /**
     * Started anew in each setUp with code 7 and closed in tearDown; tests read its records and
     * images to learn what the app sent.
     */
    private StandInDevice device;
    /**
     * Name returned for the image added in setUp; the record's image list and the file the screen
     * fetches both use it.
     */
    private String imageMd5;
    private BirthdaySettingActivity screen;

    @Before
    public void setUp() throws Exception {
        MainThreadEvents.reset();
        device = StandInDevice.start(new DeviceOptions().code(7));
        imageMd5 = device.addHolidayImage(new byte[]{7, 7, 7, 7}, "jpg");
        // GregorianCalendar counts months from zero; the birthday reaches the record as epoch
        // milliseconds.
        long birthday = new GregorianCalendar(2015, 4, 10).getTimeInMillis();
        // The record's period of 08:00 to 20:00 is what the refused-period test expects to remain
        // on screen.
        device.addHolidayRecord(new HolidayRecord(0, "Mia", birthday, 3, 0,
                Collections.singletonList(imageMd5), "08:00", "20:00"));
        connect("", 30913);
        screen = Robolectric.buildActivity(BirthdaySettingActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        SocketClient2.getInstance().disconnect();
        device.close();
    }

    /**
     * Returns the only card once the list has exactly one child, which is Mia's with the single
     * record from setUp; the wait keeps tests from tapping before the list fills.
     */
    private View card() throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.rcv_birth);
        await(() -> list.getChildCount() == 1);
        return list.getChildAt(0);
    }

    @Test
    public void theListShowsTheDevicesCardAndFetchesItsImage() throws Exception {
        List<String> texts = new ArrayList<>();
        collectTexts(card(), texts);
        assertTrue(texts.toString(), texts.contains("Mia"));
        // The screen saves the fetched image under holidayDir, named by imageMd5; a length of 4
        // matches the four bytes given to the device.
        File fetched = new File(app.util.StoragePaths.holidayDir, imageMd5);
        await(() -> fetched.length() == 4);
    }

    @Test
    public void anEditedNameAndPeriodReachTheDevice() throws Exception {
        // The card is tapped first so the name row, period row and save button act on Mia's
        // record; get(0) is that record because it is the only one.
        tap(card());
        tap(screen.findViewById(R.id.rl_name_birth));
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.et_input)).setText("Noa");
        nameDialog.findViewById(R.id.ll_input_finish).performClick();
        // Hours 9 and 18 with zero minutes come back on the device as the zero-padded strings
        // 09:00 and 18:00.
        pickPeriod(9, 18);
        tap(screen.findViewById(R.id.btn_save_birthday));
        await(() -> "Noa".equals(device.getHolidayRecords().get(0).getUserName()));
        assertEquals("09:00", device.getHolidayRecords().get(0).getStartTime());
        assertEquals("18:00", device.getHolidayRecords().get(0).getEndTime());
    }

    @Test
    public void aPeriodThatEndsBeforeItStartsIsRefused() throws Exception {
        tap(card());
        // 22 to 6 ends before it starts, so the screen shows its format toast, keeps the picker
        // open and leaves the shown period at the record's own 08:00~20:00.
        Dialog picker = pickPeriod(22, 6);
        assertEquals(screen.getString(R.string.time_format_not_correct), ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isShowing());
        assertEquals("08:00~20:00", ((android.widget.TextView) screen.findViewById(R.id.tv_day_birth_display_time)).getText().toString());
    }

    @Test
    public void deleteRemovesTheCardOnTheDevice() throws Exception {
        tap(card());
        tap(screen.findViewById(R.id.iv_del_user));
        // btn_pos is the positive button of the delete confirmation; an empty device list shows
        // the delete reached it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        await(() -> device.getHolidayRecords().isEmpty());
    }

    @Test
    public void aNewCardWithAPhotoStoresTheImageAndTheRecord() throws Exception {
        // With READ_MEDIA_IMAGES granted, saving the new card is expected to start an
        // ACTION_PICK_IMAGES intent, checked below.
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        // Waits for Mia's card so the list has loaded before a new card is added.
        card();
        tap(screen.findViewById(R.id.ll_add_birth));
        tap(screen.findViewById(R.id.rl_name_birth));
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.et_input)).setText("Leo");
        nameDialog.findViewById(R.id.ll_input_finish).performClick();
        tap(screen.findViewById(R.id.rl_day_birth));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog datePicker = ShadowDialog.getLatestDialog();
        List<View> dates = new ArrayList<>();
        // The first DatePicker in the dialog takes the new card's birthday, and confirm then taps
        // the dialog's OK text.
        find(datePicker.getWindow().getDecorView(), dates, android.widget.DatePicker.class);
        ((android.widget.DatePicker) dates.get(0)).updateDate(2016, 2, 3);
        confirm(datePicker);
        tap(screen.findViewById(R.id.btn_save_birthday));
        shadowOf(Looper.getMainLooper()).idle();
        // The pick intent is kept so the photo result can be delivered against that same request.
        android.content.Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_PICK_IMAGES, pick.getAction());
        // A solid 320 by 180 PNG written to the cache dir serves as the picked photo, returned as
        // a file Uri in the result data.
        File photo = new File(screen.getCacheDir(), "picked.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(320, 180, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.rgb(200, 60, 90));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(photo)));

        // The picked photo leads to BirthDayEditActivity, built here from that intent as the
        // platform would build it.
        android.content.Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(BirthDayEditActivity.class.getName(), edit.getComponent().getClassName());
        BirthDayEditActivity editor = Robolectric.buildActivity(BirthDayEditActivity.class, edit).setup().get();
        com.yalantis.ucrop.view.UCropView crop = editor.findViewById(R.id.ucrop_birth);
        // The Next tap waits until the crop view holds a drawable and queued main-thread work has
        // run.
        await(() -> crop.getCropImageView().getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.tv_next).performClick();
        // the upload runs in SocketService, which Robolectric leaves to the test to start
        await(() -> shadowOf(editor.getApplication()).peekNextStartedService() != null);
        Robolectric.buildService(cc.popin.aladdin.assistant.service.SocketService.class,
                shadowOf(editor.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        // Two records and two images are Mia's plus the new ones; the new record is at index 1,
        // and its first image name must match a stored image file.
        await(() -> device.getHolidayRecords().size() == 2 && device.getHolidayImages().size() == 2);
        HolidayRecord added = device.getHolidayRecords().get(1);
        assertEquals("Leo", added.getUserName());
        String stored = added.getImgMd5List().get(0);
        assertTrue(device.getHolidayImages().stream().anyMatch(f -> f.getName().equals(stored)));
    }

    /** Taps a control once the screen is laid out and the control shown inside the window, as a user can. */
    private static void tap(View control) {
        // Idling first runs pending layout and posted work, so assertShown sees the control where
        // a user would.
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(control);
        control.performClick();
    }

    /** Opens the period picker, sets start and end hours and confirms. */
    private Dialog pickPeriod(int startHour, int endHour) {
        // The period dialog holds two TimePickers, and find returns them in layout order: index 0
        // sets the start, index 1 the end, each on the hour.
        tap(screen.findViewById(R.id.rl_day_birth_display_time));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> found = new ArrayList<>();
        find(picker.getWindow().getDecorView(), found, TimePicker.class);
        ((TimePicker) found.get(0)).setHour(startHour);
        ((TimePicker) found.get(0)).setMinute(0);
        ((TimePicker) found.get(1)).setHour(endHour);
        ((TimePicker) found.get(1)).setMinute(0);
        confirm(picker);
        // The dialog is returned so a caller can check that it stayed open after a refused period.
        return picker;
    }

    /** Taps the picker's confirm button. */
    private void confirm(Dialog picker) {
        List<View> views = new ArrayList<>();
        find(picker.getWindow().getDecorView(), views, android.widget.TextView.class);
        // Clicks the first TextView whose text equals ok_birthday_dialog; if there is none, get
        // throws NoSuchElementException and the test fails there.
        views.stream().filter(v -> screen.getString(R.string.ok_birthday_dialog)
                .contentEquals(((android.widget.TextView) v).getText())).findFirst().get().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search in child order that appends each view of the given type to found; a
     * match's own children are not searched, and repeated calls on one tree keep appending, as
     * CalendarScreensTest does for a date picker and then a time picker.
     */
    static void find(View view, List<View> found, Class<?> type) {
        if (type.isInstance(view)) {
            found.add(view);
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), found, type);
            }
        }
    }
}
