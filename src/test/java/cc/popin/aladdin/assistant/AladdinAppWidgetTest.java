package cc.popin.aladdin.assistant;

import static cc.popin.aladdin.assistant.Waiting.await;
import static cc.popin.aladdin.assistant.Waiting.connect;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.client.SocketClient2;
import cc.popin.aladdin.assistant.activity.MainActivity;
import cc.popin.aladdin.assistant.net.entity.AppWidgetInfo;
import cc.popin.aladdin.assistant.service.SocketService;
import cc.popin.aladdin.assistant.socket.protocol.RemoteControl;
import prefs.Preferences;
import standin.device.DeviceOptions;
import standin.device.StandInDevice;

/** A home-screen widget item connects the saved device, or sends its key or deeplink to it. */
@RunWith(RobolectricTestRunner.class)
public class AladdinAppWidgetTest {
    private static final String DEEPLINK = "aladdin://app/youtube";

    /**
     * The action decides what is sent: a key code as text or the deeplink itself. The same item
     * extra, parsed from JSON with the deeplink, goes with both kinds.
     */
    private static Intent item(String action) {
        return new Intent(action)
                .addCategory(Intent.CATEGORY_ALTERNATIVE)
                .putExtra("item", new Gson().fromJson("{\"deeplink\":\"" + DEEPLINK + "\"}", AppWidgetInfo.AppWidgetItem.class));
    }

    @After
    public void linkClosed() throws Exception {
        SocketClient2.getInstance().disconnect();
        // Disconnecting finishes asynchronously, so the wait keeps a link from leaking into the
        // next test.
        await(() -> !SocketClient2.getInstance().isConnected());
    }

    @Test
    public void keyAndDeeplinkItemsReachTheDevice() throws Exception {
        try (StandInDevice device = StandInDevice.start(new DeviceOptions().commandPort(0).wallPort(0).discoveryPort(0))) {
            connect("Living room", device.getCommandPort());

            new AladdinAppWidget().onReceive(RuntimeEnvironment.getApplication(), item(String.valueOf(RemoteControl.KEY_HOME)));
            new AladdinAppWidget().onReceive(RuntimeEnvironment.getApplication(), item(DEEPLINK));

            // Sends happen off the test thread, so the test polls until both the key and the
            // deeplink have been recorded.
            await(() -> device.getKeys().contains(RemoteControl.KEY_HOME) && device.getDeeplinks().contains(DEEPLINK));
        }
    }

    @Test
    public void aKeyTappedOnTheWidgetReachesTheDeviceThroughItsPendingIntent() throws Exception {
        try (StandInDevice device = StandInDevice.start(new DeviceOptions().commandPort(0).wallPort(0).discoveryPort(0))) {
            connect("Living room", device.getCommandPort());
            ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
            // createWidget builds the widget from the receiver and its layout, and getViewFor
            // returns the resulting view tree.
            View widget = widgets.getViewFor(widgets.createWidget(AladdinAppWidget.class, R.layout.aladdin_app_widget));
            // Placing the widget view in a live activity and idling the main looper lets it lay
            // out and be shown before it is checked and clicked.
            Robolectric.buildActivity(Activity.class).setup().get().setContentView(widget);
            shadowOf(Looper.getMainLooper()).idle();

            View volumeUp = widget.findViewById(R.id.widget_key_volume_up);
            Waiting.assertShown(volumeUp);
            volumeUp.performClick();
            await(() -> device.getKeys().contains(RemoteControl.VOL_UP));
        }
    }

    @Test
    public void itemOpensTheMainScreenUntilADeviceWasSavedThenConnectsItUnderItsSavedName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With no address saved, the item opens MainActivity instead of sending anything.
        new AladdinAppWidget().onReceive(app, item(String.valueOf(RemoteControl.KEY_HOME)));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        try (StandInDevice device = StandInDevice.start(new DeviceOptions().wallPort(0).discoveryPort(0))) {
            Preferences.putString("IP_ADDRESS", "127.0.0.1");
            Preferences.putString("IP_NAME", "Living room");
            new AladdinAppWidget().onReceive(app, item(String.valueOf(RemoteControl.KEY_HOME)));

            // The receiver only requests SocketService. The test builds the service from the
            // recorded intent and runs its start command itself.
            Robolectric.buildService(SocketService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            await(() -> SocketClient2.getInstance().isConnected());
            // The name comes from the saved IP_NAME preference.
            assertEquals("Living room", SocketClient2.getInstance().getDevice().getName());
        }
    }
}
