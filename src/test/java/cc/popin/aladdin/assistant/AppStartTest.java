package cc.popin.aladdin.assistant;

import static cc.popin.aladdin.assistant.Waiting.await;
import static cc.popin.aladdin.assistant.Waiting.connect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import org.robolectric.shadows.ShadowNetworkInfo;

import app.client.SocketClient2;
import cc.popin.aladdin.assistant.activity.MainActivity;
import cc.popin.aladdin.assistant.activity.WifiLinkActivity;
import cc.popin.aladdin.assistant.view.floatingeditor.FloatEditorActivity;
import prefs.Preferences;
import standin.device.DeviceOptions;
import standin.device.StandInDevice;
import standin.webapi.StandInWebApi;

/**
 * The app's start as its user sees it: the launcher from the manifest, then the screen on top.
 * Also the start command of the README: it writes target/start-screen.png and prints the texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    /**
     * Draws the decor view at its current size into an ARGB bitmap and writes it as PNG. The
     * activity must already be laid out, because a zero width or height makes createBitmap throw.
     * For PNG the quality value 100 is ignored, since the format is lossless.
     */
    static void saveScreen(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the view tree depth first and collects, in child order, the text of every shown,
     * non-empty TextView. Buttons and EditTexts count, since they are TextViews.
     */
    public static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Reports a connected Wi-Fi network as the active one, so the search screen acts as if Wi-Fi
     * were on. Tests that skip this see no active network.
     */
    static void wifiOn() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The class (or else the action) of the next screen the app asked for. */
    public static String nextStarted(Activity activity) {
        // Idling first lets starts posted to the main thread be recorded. For an intent with no
        // component, such as the Wi-Fi settings one, the action is returned; null means nothing
        // was started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    @After
    public void linkClosed() {
        SocketClient2.getInstance().disconnect();
    }

    @Before
    public void notificationsAllowed() throws Exception {
        MainThreadEvents.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void withNoDeviceTheDeviceSearchOpensOnTopOfTheMainScreen() throws Exception {
        try (StandInWebApi ignored = StandInWebApi.start(18080)) {
            // The launcher intent is read from the package manager, so the test follows the
            // manifest's launcher entry rather than naming a class.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity main = Robolectric.buildActivity(Activity.class.getClassLoader()
                    .loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            // With no device saved, the launcher screen asks for WifiLinkActivity on top of
            // itself.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(WifiLinkActivity.class.getName(), next.getComponent().getClassName());
            Activity top = Robolectric.buildActivity(WifiLinkActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            saveScreen(top, new File("target/start-screen.png"));
            List<String> texts = new ArrayList<>();
            collectTexts(top.getWindow().getDecorView(), texts);
            System.out.println("Screen " + top.getClass().getSimpleName() + ": " + texts);
        }
    }

    /**
     * With -Ddevice.address=host:port the app connects to a device stand-in that runs already
     * (README); without it the test starts one.
     */
    @Test
    public void anIpTypedInTheDialogConnectsAndTheMainScreenShowsTheDevice() throws Exception {
        String address = System.getProperty("device.address", "");
        try (StandInWebApi ignored = StandInWebApi.start(18080);
             StandInDevice device = address.isEmpty() ? StandInDevice.start(new DeviceOptions().model("Aladdin Genie").code(7)) : null) {
            // Only the host is typed into the dialog, so the port after the colon goes unused
            // here.
            String host = address.isEmpty() ? "127.0.0.1" : address.split(":")[0];
            wifiOn();
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Activity search = Robolectric.buildActivity(WifiLinkActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            // With Wi-Fi on, this button opens the IP editor; without it, the same button opens
            // the Wi-Fi settings.
            search.findViewById(R.id.btn_link_to_wifi).performClick();
            Activity editor = Robolectric.buildActivity(FloatEditorActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
            String[] octets = host.split("\\.");
            int[] fields = {R.id.et_conent, R.id.et_conent1, R.id.et_conent2, R.id.et_conent3};
            for (int i = 0; i < 4; i++) {
                ((EditText) editor.findViewById(fields[i])).setText(octets[i]);
            }
            editor.findViewById(R.id.tv_send).performClick();

            // Polls for up to 20 seconds. The main looper is idled each round so that connect
            // results posted to the main thread can close the search screen.
            long end = System.currentTimeMillis() + 20000;
            while (!search.isFinishing()) {
                assertTrue("not connected", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue(SocketClient2.getInstance().isConnected());
            assertEquals(host, Preferences.getString("IP_ADDRESS", null));
            Intent back = shadowOf(search).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
            Activity connected = Robolectric.buildActivity(MainActivity.class, back).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            saveScreen(connected, new File("target/connected-screen.png"));
            List<String> texts = new ArrayList<>();
            collectTexts(connected.getWindow().getDecorView(), texts);
            System.out.println("Screen " + connected.getClass().getSimpleName() + ": " + texts);
            SocketClient2.getInstance().disconnect();
        }
    }

    /** After the process died the IP editor comes back alone: it closes instead of crashing. */
    @Test
    public void anIpEditorRecreatedInANewProcessCloses() throws Exception {
        // Clearing the static config through reflection reproduces a new process in which the
        // editor is recreated without the state the search screen set.
        java.lang.reflect.Field config = FloatEditorActivity.class.getDeclaredField("config");
        config.setAccessible(true);
        config.set(null, null);

        assertTrue(Robolectric.buildActivity(FloatEditorActivity.class).setup().get().isFinishing());
    }

    /** Connects as the device list does, then opens the main screen. */
    public static MainActivity connectedMainScreen() throws InterruptedException {
        // Connects with an empty name to port 30913. The saved address makes the MainActivity
        // built next treat the device as known.
        connect("", 30913);
        Preferences.putString("IP_ADDRESS", "127.0.0.1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void theTabsSwitchPagesAndTheServicePageIsKeptForTheNextStart() throws Exception {
        try (StandInWebApi ignored = StandInWebApi.start(18080)) {
            // Nothing is saved, so this first start also requests the device search; that request
            // is checked further down.
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            androidx.viewpager.widget.ViewPager pager = main.findViewById(R.id.viewpager_main);
            TextView title = main.findViewById(R.id.tv_title);
            assertEquals(View.VISIBLE, main.findViewById(R.id.iv_main_treasure_badge).getVisibility());
            main.findViewById(R.id.ll_treasure).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, main.findViewById(R.id.iv_main_treasure_badge).getVisibility());
            main.findViewById(R.id.ll_aladdin).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The aladdin tab selects page 3 and the speaker tab page 2, which shows the
            // service-closed title.
            assertEquals(3, pager.getCurrentItem());
            assertTrue(main.findViewById(R.id.ll_aladdin).isSelected());
            main.findViewById(R.id.ll_spaker).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, pager.getCurrentItem());
            assertEquals(main.getString(R.string.remoless_service_closed_title), title.getText().toString());

            // The search request from the first start stays queued until it is read here.
            assertEquals(WifiLinkActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // The second start reads what the first one stored: it reopens on page 2 with the
            // badge off.
            Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, ((androidx.viewpager.widget.ViewPager) again.findViewById(R.id.viewpager_main)).getCurrentItem());
            assertEquals("no device search over the kept page", null, shadowOf(again).getNextStartedActivity());
            assertEquals("badge kept off", View.GONE, again.findViewById(R.id.iv_main_treasure_badge).getVisibility());
        }
    }

    @Test
    public void theLightModeSwitchIsRefusedForAnOldDeviceVersion() throws Exception {
        // Version code 1 stands for the old device. In the second block, code 7 lets the same
        // switch go through.
        try (StandInWebApi ignored = StandInWebApi.start(18080);
             StandInDevice device = StandInDevice.start(new DeviceOptions().model("Aladdin Genie").code(1))) {
            MainActivity main = connectedMainScreen();
            main.findViewById(R.id.iv_switch).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The refused switch leaves mode at 1 and the remote title; after the accepted switch,
            // mode is 0 and the title is light.
            assertEquals(1, main.mode);
            assertTrue("the old-version dialog", org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
            assertEquals(main.getString(R.string.main_top_remote), ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
            // Gone, this screen would reconnect to the saved address and race the next connect.
            org.greenrobot.eventbus.EventBus.getDefault().unregister(main);
            SocketClient2.getInstance().disconnect();
        }
        try (StandInWebApi ignored = StandInWebApi.start(18080);
             StandInDevice device = StandInDevice.start(new DeviceOptions().model("Aladdin Genie").code(7))) {
            MainActivity main = connectedMainScreen();
            main.findViewById(R.id.iv_switch).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, main.mode);
            assertEquals(main.getString(R.string.main_top_light), ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
            SocketClient2.getInstance().disconnect();
        }
    }

    @Test
    public void aLostLinkShowsTheSnackBarAndReconnectsToTheSavedAddressAndName() throws Exception {
        // The name is saved beforehand, so the reconnect must report it and not the device's own.
        Preferences.putString("IP_NAME", "Living room");
        try (StandInWebApi ignored = StandInWebApi.start(18080)) {
            StandInDevice first = StandInDevice.start(new DeviceOptions().model("Aladdin Genie").code(7));
            MainActivity main;
            try {
                main = connectedMainScreen();
            } finally {
                first.close();
            }
            View snackBar = main.findViewById(R.id.rl_disconnect_snack_bar);
            TextView snackText = main.findViewById(R.id.tv_disconnect_snack_bar);
            assertEquals(View.GONE, snackBar.getVisibility());
            // Clearing the text means the check below proves that the lost link set the snack
            // bar's text again.
            snackText.setText("");
            // The device went away above and comes back before the main thread runs again: a
            // refused connect would be retried at once, with no pause, while the device is away.
            try (StandInDevice device = StandInDevice.start(new DeviceOptions().model("Aladdin Genie").code(7))) {
                await(() -> device.getHandshakes().size() == 1 && SocketClient2.getInstance().isConnected());
                assertEquals("Living room", SocketClient2.getInstance().getDevice().getName());
                await(() -> snackBar.getVisibility() == View.GONE);
                assertEquals(main.getString(R.string.device_disconnect_snack_bar), snackText.getText().toString());
                SocketClient2.getInstance().disconnect();
            }
        }
    }

    @Test
    public void theNextStartReconnectsToTheSavedAddress() throws Exception {
        try (StandInWebApi ignored = StandInWebApi.start(18080);
             StandInDevice device = StandInDevice.start(new DeviceOptions().model("Aladdin Genie").code(7))) {
            // A saved address alone makes the new MainActivity connect at start.
            Preferences.putString("IP_ADDRESS", "127.0.0.1");
            Robolectric.buildActivity(MainActivity.class).setup();
            await(() -> device.getHandshakes().size() == 1 && SocketClient2.getInstance().isConnected());
        }
    }

    @Test
    public void theConnectIconAndTheSnackBarOpenTheDeviceSearchAndThePlusPopupClearsItsDot() throws Exception {
        try (StandInWebApi ignored = StandInWebApi.start(18080)) {
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // With no device, the start opens the search, and both the visible snack bar and the
            // connect icon open it again.
            assertEquals(WifiLinkActivity.class.getName(), nextStarted(main));
            assertEquals(View.VISIBLE, main.findViewById(R.id.rl_disconnect_snack_bar).getVisibility());
            main.findViewById(R.id.rl_disconnect_snack_bar).performClick();
            assertEquals(WifiLinkActivity.class.getName(), nextStarted(main));
            main.findViewById(R.id.iv_device_connect).performClick();
            assertEquals(WifiLinkActivity.class.getName(), nextStarted(main));

            main.findViewById(R.id.iv_add_device).performClick();
            android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            // This popup item must close the popup and store the red-dot flag as false. Its read
            // default is true, so a missing key fails the check.
            popup.getContentView().findViewById(R.id.ll_item04).performClick();
            assertTrue(!popup.isShowing());
            assertTrue(!Preferences.getBoolean("IS_RMLSETTING_ITEM_HAS_RETDOT", true));
        }
    }

    @Test
    public void aDeviceFoundBySearchConnectsWhenItsRowIsTapped() throws Exception {
        try (StandInWebApi ignored = StandInWebApi.start(18080);
             StandInDevice device = StandInDevice.start(new DeviceOptions().model("Aladdin Genie").code(7).deviceName("Living room"))) {
            wifiOn();
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Activity search = Robolectric.buildActivity(WifiLinkActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            androidx.recyclerview.widget.RecyclerView list = search.findViewById(R.id.rv_device_list);
            await(() -> list.getChildCount() == 1);
            List<String> texts = new ArrayList<>();
            collectTexts(list.getChildAt(0), texts);
            assertTrue(texts.toString(), texts.contains("Living room"));

            list.getChildAt(0).performClick();
            // Tapping the row connects, saves the address and closes the search screen, which then
            // asks for MainActivity.
            await(search::isFinishing);
            assertTrue(SocketClient2.getInstance().isConnected());
            assertEquals("127.0.0.1", Preferences.getString("IP_ADDRESS", null));
            assertEquals(MainActivity.class.getName(), nextStarted(search));
            SocketClient2.getInstance().disconnect();
        }
    }

    @Test
    public void withoutWifiTheSearchScreenOpensTheWifiSettingsOrCloses() throws Exception {
        try (StandInWebApi ignored = StandInWebApi.start(18080)) {
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Activity search = Robolectric.buildActivity(WifiLinkActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Without wifiOn there is no active network, so this button opens the Wi-Fi settings,
            // and the right button closes the screen.
            search.findViewById(R.id.btn_link_to_wifi).performClick();
            assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, nextStarted(search));
            search.findViewById(R.id.remote_controller_right).performClick();
            assertTrue(search.isFinishing());
        }
    }

    @Test
    public void theMeTabOpensItsScreens() throws Exception {
        try (StandInWebApi ignored = StandInWebApi.start(18080)) {
            androidx.fragment.app.FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // This consumes the device-search start so that later checks see only the screens the
            // me tab opens.
            nextStarted(main);
            main.findViewById(R.id.ll_aladdin).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The me tab is the AboutFragment's view; get() throws if that fragment is not
            // attached.
            View me = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof cc.popin.aladdin.assistant.fragment.AboutFragment).findFirst().get().getView();
            String[] expected = {
                    cc.popin.aladdin.assistant.activity.LoginActivity.class.getName(),
                    cc.popin.aladdin.assistant.activity.RegisterActivity.class.getName(),
                    cc.popin.aladdin.assistant.activity.SettingsActivity.class.getName(),
                    cc.popin.aladdin.assistant.fragment.WebActivity.class.getName(),
                    WifiLinkActivity.class.getName()};
            // Each link id is paired by index with the screen it must open, for example
            // tv_settings with SettingsActivity.
            int[] links = {R.id.btn_login, R.id.btn_register, R.id.tv_settings, R.id.tv_provision, R.id.iv_device_connect};
            for (int i = 0; i < links.length; i++) {
                me.findViewById(links[i]).performClick();
                assertEquals(expected[i], nextStarted(main));
            }
        }
    }
}
