package cc.popin.aladdin.assistant.service;

import static cc.popin.aladdin.assistant.Waiting.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.push.PushTokenBinder;
import cc.popin.aladdin.assistant.NotificationClickReceiver;
import prefs.Preferences;
import standin.webapi.StandInWebApi;

/** J22: a push message becomes a notification whose tap opens its page; the token reaches the web API. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void pushShowsNotificationWhoseTapOpensThePageAndTokenIsReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FCMService service = Robolectric.buildService(FCMService.class).get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData("title", "News")
                .addData("body", "Hello")
                .addData("jumpUrl", "aladdin://push?type=web&url=https%3A%2F%2Fexample.org%2Fnews")
                .build());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("News", shadowOf(notification).getContentTitle().toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationClickReceiver.class.getName(), tap.getComponent().getClassName());
        new NotificationClickReceiver().onReceive(app, tap);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://example.org/news", page.getDataString());

        StandInWebApi server = StandInWebApi.start(18080);
        try {
            Preferences.putString("FIREBASE_PUSH_TOKEN", "push-token-1");
            PushTokenBinder.reportConnect("1");
            await(() -> !server.devices().isEmpty());
            assertEquals("push-token-1", server.devices().get(0).get("token"));
            assertEquals("1", server.devices().get(0).get("connect"));
        } finally {
            server.close();
        }
    }
}
