/*
 * Handles notification clicks: it reads the jumpUrl extra, logs stats event 157 with the title and
 * URL, and opens the URL with a VIEW intent in a new task.
 */
package cc.popin.aladdin.assistant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.common.RemoteControlStats;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A missing extras bundle or jumpUrl throws here, and every failure is printed and
            // dropped.
            String jumpUrl = intent.getExtras().get("jumpUrl").toString();
            RemoteControlStats.logKeyValues2(157,intent.getStringExtra("title"),jumpUrl);
            Intent web = new Intent("android.intent.action.VIEW", Uri.parse(jumpUrl));
            // NEW_TASK is required because a receiver context is not an activity.
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(web);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
