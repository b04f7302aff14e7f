/*
 * Drives a StandInDevice from MainActivity's remote-control views and settings grid, and checks
 * the key codes, texts, screenshots and album changes the device records. Before each test the
 * main-thread events are reset, permissions are granted, a StandInWebApi starts on port 18080 and
 * a device starts, and connectedMainScreen returns a main screen linked to it. After each test the
 * socket is disconnected and both servers are closed. Touches are built by touch, and settingsTile
 * finds a grid tile by its text. Timing relies on advancing the paused main looper for the app's
 * delayed tasks and on await for work done off the main thread.
 */
package cc.popin.aladdin.assistant.fragment;

import static cc.popin.aladdin.assistant.Waiting.assertShown;
import static cc.popin.aladdin.assistant.Waiting.await;
import static cc.popin.aladdin.assistant.AppStartTest.connectedMainScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import app.client.SocketClient2;
import app.util.BitmapUtils;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.activity.MainActivity;
import standin.device.DeviceOptions;
import standin.device.StandInDevice;
import standin.webapi.StandInWebApi;

/** Driving the stand-in device from the main screen. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeviceControlTest {
    private StandInWebApi webApi;
    /**
     * device and main are both reassigned by anOldDeviceHasNoKeyboardTile, and closed() closes
     * whichever device is current.
     */
    private StandInDevice device;
    private MainActivity main;

    @Before
    public void connected() throws Exception {
        cc.popin.aladdin.assistant.MainThreadEvents.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES);
        webApi = StandInWebApi.start(18080);
        // Code 7 here is the one that shows the keyboard tile; anOldDeviceHasNoKeyboardTile
        // restarts the device with code 5 to see it go away.
        device = StandInDevice.start(new DeviceOptions().model("Aladdin Genie").code(7));
        main = connectedMainScreen();
    }

    @After
    public void closed() {
        SocketClient2.getInstance().disconnect();
        device.close();
        webApi.close();
    }

    /**
     * Sends a single-pointer event, with the same down and event time, straight to the view at
     * view-local coordinates.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void aDpadPressAndAVolumeHoldArriveAsTheirCodes() throws Exception {
        View dpad = main.findViewById(R.id.remote_controller_view);
        assertShown(dpad);
        // The horizontal centre at 10% of the height lands in the ring's upper part.
        touch(dpad, MotionEvent.ACTION_DOWN, dpad.getWidth() / 2f, dpad.getHeight() * 0.1f);
        // Idling between down and up lets the press work posted on the main looper run before the
        // release.
        shadowOf(Looper.getMainLooper()).idle();
        touch(dpad, MotionEvent.ACTION_UP, dpad.getWidth() / 2f, dpad.getHeight() * 0.1f);
        // One press and release record two codes, here 9 then 10.
        await(() -> device.getKeys().equals(Arrays.asList(9, 10)));
        // the ring's right part sends right
        touch(dpad, MotionEvent.ACTION_DOWN, dpad.getWidth() * 0.9f, dpad.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idle();
        touch(dpad, MotionEvent.ACTION_UP, dpad.getWidth() * 0.9f, dpad.getHeight() / 2f);
        await(() -> device.getKeys().equals(Arrays.asList(9, 10, 13, 14)));
        // a touch in a corner, outside every key, sends nothing
        touch(dpad, MotionEvent.ACTION_DOWN, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        touch(dpad, MotionEvent.ACTION_UP, 1, 1);

        // No wait follows the corner touch; the exact list checked at the end is what shows it
        // added nothing.
        View volumeUp = main.findViewById(R.id.iv_volume_up_bg);
        assertShown(volumeUp);
        touch(volumeUp, MotionEvent.ACTION_DOWN, 1, 1);
        // Holding for 1.5 s of looper time gives repeated codes: three 3s are expected after the
        // four dpad codes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        touch(volumeUp, MotionEvent.ACTION_UP, 1, 1);
        await(() -> device.getKeys().size() >= 7);
        // The short real sleep gives any further repeat still in flight time to arrive, so the
        // exact equality rules out more than three.
        Thread.sleep(300);
        assertEquals(Arrays.asList(9, 10, 13, 14, 3, 3, 3), device.getKeys());
    }

    @Test
    public void keysQueuedFromSeveralThreadsWhileOthersAreWrittenAllArrive() throws Exception {
        // the link's writer thread used to clear its write interest after a key had been queued
        for (int round = 1; round <= 300; round++) {
            // Three threads queue a key at the same moment, for 300 rounds; after each round the
            // device must hold exactly three more keys, for example 6 after round 2, so a single
            // lost key stalls the await.
            Thread[] senders = new Thread[3];
            for (int i = 0; i < senders.length; i++) {
                senders[i] = new Thread(() -> com.pelraren.gmsdk.connect.OpenSdkApi.getInstance().sendKeyCommand(3));
                senders[i].start();
            }
            for (Thread sender : senders) sender.join();
            int expected = round * 3;
            await(() -> device.getKeys().size() == expected);
        }
    }

    @Test
    public void aCancelledPowerPressSendsNoShutdown() throws Exception {
        View power = main.findViewById(R.id.btn_boot);
        assertShown(power);
        // A down followed at once by a cancel, then 600 ms of looper time, must send nothing.
        touch(power, MotionEvent.ACTION_DOWN, 1, 1);
        touch(power, MotionEvent.ACTION_CANCEL, 1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        touch(power, MotionEvent.ACTION_DOWN, 1, 1);
        // The second press is held 600 ms of both real and looper time before release, and exactly
        // one code 1 must arrive.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        touch(power, MotionEvent.ACTION_UP, 1, 1);
        await(() -> !device.getKeys().isEmpty());
        // The extra sleep gives a second code time to show up if one were sent, so the singleton
        // list proves exactly one.
        Thread.sleep(300);
        assertEquals(Collections.singletonList(1), device.getKeys());
    }

    @Test
    public void withoutALinkAKeyShowsTheConnectTipAndSendsNothing() throws Exception {
        prefs.Preferences.remove("IP_ADDRESS"); // no reconnect
        SocketClient2.getInstance().disconnect();
        // Idling lets the disconnect's main-thread work run before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main.findViewById(R.id.btn_back));
        main.findViewById(R.id.btn_back).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof dialog.ConnectTipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The device's key list stays empty, so the click reached the dialog and not the socket.
        assertTrue(device.getKeys().isEmpty());
    }

    @Test
    public void aScreenshotIsSavedAsAFile() throws Exception {
        assertShown(main.findViewById(R.id.btn_screenshot));
        main.findViewById(R.id.btn_screenshot).performClick();
        // The directory must hold exactly one file and the latest toast must be the success text;
        // both are polled because neither is done when the click returns.
        File dir = new File(BitmapUtils.getScreenshotDir(main));
        await(() -> dir.listFiles() != null && dir.listFiles().length == 1
                && main.getString(R.string.screenshot_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, device.getScreenshotUrls().size());
    }

    @Test
    public void aLightButtonsCodeArrives() throws Exception {
        // The switch click is idled through before the light buttons are clicked, and the device
        // must record 38 then 37 in click order.
        main.findViewById(R.id.iv_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btn_open_light).performClick();
        main.findViewById(R.id.tv_night).performClick();
        await(() -> device.getKeys().equals(Arrays.asList(38, 37)));
    }

    /** The settings tab's tile that shows the given text, scrolled into view. */
    private View settingsTile(int text) {
        main.findViewById(R.id.ll_treasure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView grid = main.findViewById(R.id.rv_setting_detail);
        // Scrolls one position at a time, because RecyclerView binds views only near what is on
        // screen, and compares each item's collected texts with the string resource; when no tile
        // has that text the method returns null.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            // findViewByPosition finds the item only after the scroll has been laid out, hence the
            // idle just before.
            View item = grid.getLayoutManager().findViewByPosition(i);
            java.util.List<String> texts = new java.util.ArrayList<>();
            cc.popin.aladdin.assistant.AppStartTest.collectTexts(item, texts);
            if (texts.contains(main.getString(text))) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void keyboardTextArrives() throws Exception {
        settingsTile(R.string.setting_detail_input).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("hello");
        dialog.findViewById(R.id.ll_input_finish).performClick();
        await(() -> device.getTexts().contains("hello"));
    }

    @Test
    public void theGridsDeviceTilesSendTheirCommandsAndAccountTilesAskForALogin() throws Exception {
        // The clear tile and the child-pass tile, the latter confirmed in its dialog, must record
        // 19 then 1001 in that order.
        settingsTile(R.string.setting_detail_clear).performClick();
        settingsTile(R.string.setting_detail_child_pass).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        await(() -> device.getKeys().equals(Arrays.asList(19, 1001)));

        // No account is signed in here, so the calendar tile shows the login dialog.
        settingsTile(R.string.calendar_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.login_title),
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void anOldDeviceHasNoKeyboardTile() throws Exception {
        // The old link is disconnected and the old device closed before connectedMainScreen links
        // the app to the device with code 5.
        SocketClient2.getInstance().disconnect();
        device.close();
        device = StandInDevice.start(new DeviceOptions().model("Aladdin Genie").code(5));
        main = connectedMainScreen();
        // With code 5 the grid has no keyboard tile but still has the clear tile, so the grid's
        // tiles depend on the device.
        assertEquals(null, settingsTile(R.string.setting_detail_input));
        assertTrue(settingsTile(R.string.setting_detail_clear) != null);
    }

    @Test
    public void deleteAllLeavesTheDevicesAlbumEmpty() throws Exception {
        device.addAlbumImage(new byte[]{1, 2, 3}, "jpg");
        device.addAlbumImage(new byte[]{4, 5, 6}, "jpg");
        // The fragment is found among the main screen's fragments and requestAlbum is called on it
        // directly, with no tile click.
        SettingDetailFragment settings = (SettingDetailFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SettingDetailFragment).findFirst().get();
        settings.requestAlbum();

        // Both images gone from the device and the success toast showing mean the app listed the
        // album and deleted every image in it.
        await(() -> device.getAlbumImages().isEmpty()
                && main.getString(R.string.setting_detail_delete_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theKeyToneSwitchIsKeptAndDecidesWhetherTheRemoteVibrates() throws Exception {
        View dpad = main.findViewById(R.id.remote_controller_view);
        android.os.Vibrator vibrator = main.getSystemService(android.os.Vibrator.class);
        assertShown(dpad);
        touch(dpad, MotionEvent.ACTION_DOWN, dpad.getWidth() / 2f, dpad.getHeight() * 0.1f);
        shadowOf(Looper.getMainLooper()).idle();
        touch(dpad, MotionEvent.ACTION_UP, dpad.getWidth() / 2f, dpad.getHeight() * 0.1f);
        shadowOf(Looper.getMainLooper()).idle();
        // With the key tone on, a dpad press vibrates for 100 ms.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());

        cc.popin.aladdin.assistant.activity.SettingsActivity settings =
                org.robolectric.Robolectric.buildActivity(cc.popin.aladdin.assistant.activity.SettingsActivity.class).setup().get();
        // Clicking the switch on a separate SettingsActivity turns the tone off, and the
        // vibrator's record is reset so the next press is measured alone.
        settings.findViewById(R.id.sw_switch).performClick();
        org.robolectric.shadows.ShadowVibrator.reset();
        touch(dpad, MotionEvent.ACTION_DOWN, dpad.getWidth() / 2f, dpad.getHeight() * 0.1f);
        shadowOf(Looper.getMainLooper()).idle();
        touch(dpad, MotionEvent.ACTION_UP, dpad.getWidth() / 2f, dpad.getHeight() * 0.1f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(vibrator).getMilliseconds());

        cc.popin.aladdin.assistant.activity.SettingsActivity again =
                org.robolectric.Robolectric.buildActivity(cc.popin.aladdin.assistant.activity.SettingsActivity.class).setup().get();
        // A newly built SettingsActivity reads the stored value and shows the switch off.
        assertTrue(!((cc.popin.aladdin.assistant.view.SwitchView) again.findViewById(R.id.sw_switch)).isOpened());
    }
}
