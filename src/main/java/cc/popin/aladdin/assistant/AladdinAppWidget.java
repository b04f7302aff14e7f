/*
 * Home-screen widget provider that turns four remote-control buttons into broadcasts back to
 * itself and forwards each press to the device. onUpdate binds each button to a broadcast whose
 * action is the key code. onReceive handles those broadcasts: if SocketClient2 is connected, a
 * numeric action goes out as a key command through OpenSdkApi, and any other action goes out as a
 * deeplink message built from the item extra. When not connected, it only starts a connection to
 * the last saved IP, or opens MainActivity if none was saved. Each press and each update is logged
 * as a stats event with the saved device MAC hashed by Md5Utils.md5.
 */
package cc.popin.aladdin.assistant;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import cc.popin.aladdin.assistant.activity.MainActivity;
import cc.popin.aladdin.assistant.net.entity.AppWidgetInfo;
import cc.popin.aladdin.assistant.service.SocketService;
import cc.popin.aladdin.assistant.socket.protocol.DeeplinkInfo;
import cc.popin.aladdin.assistant.socket.protocol.RemoteControl;

import com.pelraren.gmsdk.connect.OpenSdkApi;

import app.util.AppLog;
import app.common.RemoteControlStats;

import java.util.HashSet;
import java.util.Set;

import prefs.Preferences;

import app.client.SocketClient2;
import app.client.MessageFactory;

import app.util.Md5Utils;

import validation.MacValidator;

/**
 * Implementation of App Widget functionality.
 */
public class AladdinAppWidget extends AppWidgetProvider {

    /**
     * Static, so it is shared by every provider instance the system creates for broadcasts;
     * onUpdate adds ids and onDeleted removes them.
     */
    private static Set<Integer> widgetIds = new HashSet<>();

    /**
     * Does nothing for a null IP; otherwise asks SocketService to connect with the given network
     * name, source and the fixed value 30913.
     */
    private void connectSocket(Context context, String ip, String network, int source) {
        if (ip == null) {
            return;
        }
        SocketService.startConnect(context, ip, network, source, 30913);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int i : appWidgetIds) {
            widgetIds.remove(i);
        }
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Called first so the base provider still dispatches the standard widget broadcasts to
        // onUpdate and onDeleted.
        super.onReceive(context, intent);
        String action = intent.getAction();
        AppLog.debugTagged("AladdinAppWidget", "onReceive, getCategories: " + intent.getCategories());
        AppLog.debugTagged("AladdinAppWidget", "onReceive, getAction: " + intent.getAction());
        AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action);

        // Only the button broadcasts built in onUpdate carry this category; any other broadcast
        // ends here after the base handling.
        if (intent.hasCategory(Intent.CATEGORY_ALTERNATIVE)) {
            Bundle bundle = intent.getExtras();
            // May be null if the extra is absent; the deeplink stats branch below returns early in
            // that case.
            AppWidgetInfo.AppWidgetItem item = (AppWidgetInfo.AppWidgetItem) bundle.get("item");
            String mac = Preferences.getString("device_mac", "");
            String ip = Preferences.getString("IP_ADDRESS", null);
            boolean connected = SocketClient2.getInstance().isConnected();
            // When disconnected, the press itself is not sent: with a saved IP it only starts a
            // connection tagged with source 103, and the stats below record connected as 0.
            if (!connected) {
                if (ip != null) {
                    SocketClient2.getInstance().setSource(103);
                    connectSocket(context, ip, Preferences.getString("IP_NAME", null), 103);
                } else {
                    // No saved IP means no device was ever connected, so the user is sent to
                    // MainActivity; NEW_TASK is needed because a receiver context is not an
                    // activity.
                    Log.e("AladdinAppWidget", "Aladdin 从未连接过，请先连接 Aladdin 再试");
                    Intent intent1 = new Intent(context, MainActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                }
            } else {
                try {
                    // When MacValidator.isNumber accepts the action, it is parsed as a key code,
                    // e.g. action "24" becomes 24 and goes to sendKeyCommand; any other action
                    // sends the item's deeplink.
                    if (!MacValidator.isNumber(action)) {
                        SocketClient2.getInstance().send(MessageFactory.deeplinkMessage(new DeeplinkInfo(item.getDeeplink())));
                        Log.e("AladdinAppWidget", "Aladdin 已连接，发送：" + item.getDeeplink());
                    } else {
                        int keyCode = Integer.parseInt(action);
                        OpenSdkApi.getInstance().sendKeyCommand(keyCode);
                        Log.e("AladdinAppWidget", "Aladdin 已连接，发送" + keyCode + "指令");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
            // Stats use the connection state read before any connect attempt; deeplink presses log
            // event 185 with item type, deeplink and title, and key presses log event 186 with the
            // raw action.
            if (!MacValidator.isNumber(action)) {
                if (item == null) {
                    return;
                }
                RemoteControlStats.logKeyStrings6(185, Md5Utils.md5(mac),
                        connected ? "1" : "0",
                        item.getType(),
                        item.getDeeplink(),
                        item.getTitle());
            }else{
                RemoteControlStats.logKeyStrings4(186, Md5Utils.md5(mac), connected ? "1" : "0" , action);
            }


        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        AppLog.debugTagged("AladdinAppWidget", "onUpdate");
        for (int appWidgetId : appWidgetIds) {
            widgetIds.add(appWidgetId);
        }
        // Each key is a broadcast to this receiver in the form onReceive reads: the key code (as
        // RemoteControllerPanelView sends it) as the action, CATEGORY_ALTERNATIVE and an item.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.aladdin_app_widget);
        // Pairs of layout view id and the remote key code that view sends.
        int[][] keys = {{R.id.widget_key_back, RemoteControl.KEY_BACK}, {R.id.widget_key_home, RemoteControl.KEY_HOME},
                {R.id.widget_key_volume_down, RemoteControl.VOL_DOWN}, {R.id.widget_key_volume_up, RemoteControl.VOL_UP}};
        for (int[] key : keys) {
            // The key code becomes the action, so the four PendingIntents stay distinct even with
            // request code 0, since extras are not part of PendingIntent matching;
            // FLAG_UPDATE_CURRENT then refreshes the item extra.
            Intent intent = new Intent(context, AladdinAppWidget.class).setAction(String.valueOf(key[1]))
                    .addCategory(Intent.CATEGORY_ALTERNATIVE).putExtra("item", new AppWidgetInfo.AppWidgetItem());
            views.setOnClickPendingIntent(key[0], PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        // One RemoteViews is applied to every id in this update.
        appWidgetManager.updateAppWidget(appWidgetIds, views);
        // Event 184 is logged once per update call, with the hashed saved MAC or the hash of the
        // empty default if none is saved.
        RemoteControlStats.logKeyValue(184, Md5Utils.md5(Preferences.getString("device_mac", "")));
    }

}
