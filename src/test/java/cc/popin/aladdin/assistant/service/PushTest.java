package cc.popin.aladdin.assistant.service;

import static cc.popin.aladdin.assistant.Waiting.await;
import static cc.popin.aladdin.assistant.Waiting.connect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import app.client.SocketClient2;
import cc.popin.aladdin.assistant.MainThreadEvents;
import cc.popin.aladdin.assistant.NotificationClickReceiver;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.activity.MainActivity;
import cc.popin.aladdin.assistant.activity.RouteActivity;
import logging.LogAgent;
import standin.device.DeviceOptions;
import standin.device.StandInDevice;
import standin.webapi.StandInWebApi;

/** A push message becomes a notification whose tap opens its page; the token reaches the web API. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The Robolectric application: pushAndTap reads its notification service, and the tests read
     * the activities it records as started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        MainThreadEvents.reset();
        // The system starts the manifest's providers with the process; Robolectric does not.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "cc.popin.aladdin.assistant.firebaseinitprovider");
    }

    @After
    public void linkClosed() {
        // SocketClient2 is a process-wide singleton, so a link opened by the token test would
        // otherwise remain for the next test.
        SocketClient2.getInstance().disconnect();
    }

    private Intent pushAndTap(String jumpUrl) {
        // A fresh service is built and created for each push, and onMessageReceived is called
        // directly instead of waiting for a Firebase delivery.
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        // Only the title is checked here; jumpUrl decides where the tap leads, as the tests that
        // follow show.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData("title", "News")
                .addData("body", "Hello")
                .addData("jumpUrl", jumpUrl)
                .build());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("News", shadowOf(notification).getContentTitle().toString());
        // getSavedIntent reads the intent wrapped in the PendingIntent without firing it, so the
        // test chooses who receives it.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void pushWithWebLinkOpensItsPageAndItsStatIsFlushed() throws Exception {
        Intent tap = pushAndTap("aladdin://push?type=web&url=https%3A%2F%2Fexample.org%2Fnews");

        assertEquals(NotificationClickReceiver.class.getName(), tap.getComponent().getClassName());
        // The test calls onReceive itself with the tap intent, because nothing here delivers the
        // PendingIntent.
        new NotificationClickReceiver().onReceive(app, tap);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://example.org/news", page.getDataString());
        // The push's stat (156) was flushed to the analytics log.
        String log = new String(Files.readAllBytes(LogAgent.getInstance().logFile().toPath()), StandardCharsets.UTF_8);
        // The log text is the assertion message, so a failure prints the whole log; the key is
        // matched as JSON text.
        assertTrue(log, log.contains("\"key\":156"));
    }

    @Test
    public void aSecondPushOpensItsOwnPage() {
        pushAndTap("aladdin://push?type=web&url=https%3A%2F%2Fexample.org%2Fnews");
        // Two pushes have now been posted, and this tap must open the second push's own page, not
        // the first one's.
        Intent tap = pushAndTap("aladdin://push?type=web&url=https%3A%2F%2Fexample.org%2Fsport");

        new NotificationClickReceiver().onReceive(app, tap);
        assertEquals("https://example.org/sport", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void pushWithStartPageTwoOpensThatTabOfTheMainScreen() {
        // pageId=2 picks a tab, and the ViewPager check below expects item 1, so page ids count
        // from 1 while items count from 0.
        Intent tap = pushAndTap("aladdin://push?pageId=2");

        // The tap goes to RouteActivity, which only forwards: setup() runs it through create,
        // start and resume, and it starts MainActivity with the intent read next.
        RouteActivity route = Robolectric.buildActivity(RouteActivity.class, tap).setup().get();
        Intent next = shadowOf(route).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager_main)).getCurrentItem());
    }

    @Test
    public void theNewTokenReachesTheWebApiWithTheConnectedDeviceName() throws Exception {
        try (StandInWebApi server = StandInWebApi.start(18080);
             StandInDevice device = StandInDevice.start(new DeviceOptions().commandPort(0).wallPort(0).discoveryPort(0))) {
            // The token arrives before MainActivity starts and before any device is linked, yet
            // the report must still carry it, so the app has to keep the token until the link
            // exists.
            Robolectric.buildService(FCMService.class).create().get().onNewToken("push-token-1");
            Robolectric.buildActivity(MainActivity.class).setup();

            // The device's command port is read back with getCommandPort instead of being fixed
            // like the web API's 18080.
            connect("Living room", device.getCommandPort());

            // Polls until some report names the connected device; the loop after it then requires
            // every report to carry the token, including any sent before the connection.
            await(() -> server.devices().stream().anyMatch(d -> "Living room".equals(d.get("connect"))));
            for (Map<String, String> report : server.devices()) {
                assertEquals("push-token-1", report.get("token"));
            }
        }
    }
}
