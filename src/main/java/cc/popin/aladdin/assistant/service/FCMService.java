/*
 * Turns Firebase data messages into a single system notification and keeps the current push token
 * in Preferences. onMessageReceived reads title, body, jumpUrl and image from the data map and
 * hands them to loadImageAndNotify. That method records a stats entry and, when an image URL is
 * present, loads it with Glide before postNotification builds and posts the notification. Two
 * paths write the token to the same preference key: the lookup started in onCreate and onNewToken.
 * Whichever finishes last wins. Every post uses notification id 0, so a new push replaces the
 * previous one.
 */
package cc.popin.aladdin.assistant.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import cc.popin.aladdin.assistant.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.common.RemoteControlStats;

import prefs.Preferences;

import app.util.NotificationIntents;
import app.util.AppLog;

import validation.MacValidator;

public class FCMService extends FirebaseMessagingService {

    /**
     * Picks the small icon by API level. On Lollipop (API 21) and above the white icon is used, so
     * a device on API 23 gets ic_white_launcher and one on API 19 gets ic_launcher.
     */
    private int getNotificationIcon() {

        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);

        return useWhiteIcon ? R.mipmap.ic_white_launcher : R.mipmap.ic_launcher;
    }

    /**
     * Stores the current push token under the same key as onNewToken. Any exception is caught and
     * printed, so it never leaves the completion listener.
     */
    private static void logInstallationToken(Task<String> task) {
        try {
            // a failed task throws from getResult(), so check it first
            if (task != null && !task.isSuccessful()) {
                AppLog.error("FCMService", "FCMService getInstanceId failed", task.getException());
                return;
            }
            // A null task or a null result leaves the stored token unchanged.
            if (task != null && task.getResult() != null) {
                Preferences.putString("FIREBASE_PUSH_TOKEN", task.getResult());
                AppLog.info("FCMService", "Google_token updated");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The stats entry is logged and flushed before any image work. With no image URL the
     * notification is posted at once. Otherwise it is posted from onResourceReady with the bitmap,
     * or from onLoadFailed without a large icon.
     */
    private void loadImageAndNotify(final Context context, final String title, final String content, final String jumpUrl, String imageUrl) {
        RemoteControlStats.logKeyValues2(156, title, jumpUrl);
        RemoteControlStats.flushStatistics();

        // With no image URL, Glide is skipped and the notification goes out without a large icon.
        if (MacValidator.isEmpty(imageUrl)) {
            postNotification(context, null, title, content, jumpUrl);
            return;
        }
        // Glide loads the bitmap asynchronously, so this method returns before anything is posted.
        // onMessageReceived passes the application context, so the request is not tied to an
        // activity lifecycle.
        Glide.with(context).asBitmap().load(imageUrl).
                into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        postNotification(context, resource, title, content, jumpUrl);
                    }

                    // There is nothing to release here, because the bitmap goes straight to the
                    // notification in onResourceReady.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed load still posts the notification, just without the large icon,
                        // so a bad image URL does not drop the message.
                        postNotification(context, null, title, content, jumpUrl);
                    }
                });
    }

    /**
     * Builds the notification on the channel whose id is the app_name string, adds a tap intent
     * for jumpUrl, and posts it. A null bitmap leaves the large icon unset.
     */
    private void postNotification(Context context, Bitmap bitmap, String title, String content, String jumpUrl) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Notification notificationBuilder = new NotificationCompat.Builder(context, getString(R.string.app_name))
                .setSmallIcon(getNotificationIcon())
                .setLargeIcon(bitmap)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(NotificationIntents.buildPendingIntent(title, jumpUrl))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .build();

        // Assigning the field replaces every flag set by build() with FLAG_AUTO_CANCEL alone.
        notificationBuilder.flags = Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Every push shares id 0, so clearing it here and notifying it below keeps at most one of
        // these notifications showing.
        notificationManager.cancel(0);

        // From Android O a notification is shown only if its channel exists. This channel id must
        // equal the one given to the builder above, and creating an existing id again does not
        // reset that channel's importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            NotificationChannel mChannel = new NotificationChannel(name.toString(), "notification", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(mChannel);
        }
        notificationManager.notify(0, notificationBuilder);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The token is requested each time the service is created. The lookup completes
        // asynchronously, and logInstallationToken stores the result.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task ->
                        logInstallationToken(task));
        AppLog.errorTagged("FCMService", "FCMService start");
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        AppLog.errorTagged("FCMService", "receiver message!!");
        // Only the data payload is read, and a missing key gives null for that field. Exceptions
        // thrown before loadImageAndNotify returns are caught and printed, but failures inside
        // later Glide callbacks are not covered.
        if (message != null && message.getData() != null) {
            try {
                String title = message.getData().get("title"),
                        content = message.getData().get("body"),
                        jumpUrl = message.getData().get("jumpUrl"),
                        imageUrl = message.getData().get("image");
                loadImageAndNotify(getApplicationContext(), title, content, jumpUrl, imageUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        // Writes to the same key as logInstallationToken, overwriting whichever token was saved
        // before.
        if (s != null) {
            Preferences.putString("FIREBASE_PUSH_TOKEN", s);
            AppLog.info("FCMService", "Google_new_token received");
        }
    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
    }
}
