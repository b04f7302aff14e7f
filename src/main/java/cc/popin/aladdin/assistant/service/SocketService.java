/*
 * Runs the app's socket work as a foreground service driven by intents. Static helpers pack their
 * arguments into an intent with one of two actions and start the service. onStartCommand then
 * re-enters the foreground and dispatches the action to the SocketClient2 singleton: either
 * connect with a Device rebuilt from the extras, or uploadFileList with a list of FileHead. While
 * alive, the service is registered on the default EventBus and forwards each ConnectEvent to
 * AladdinAppWidget as a widget update broadcast.
 */
package cc.popin.aladdin.assistant.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cc.popin.aladdin.assistant.AladdinAppWidget;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.socket.discovery.Device;
import cc.popin.aladdin.assistant.socket.protocol.FileHead;

import java.io.Serializable;
import java.util.ArrayList;

import app.socket.ConnectEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.client.SocketClient2;

public class SocketService extends Service {

    private static final String ACTION_START_TRANSFER = "cc.popin.aladdin.home.START_TRANSFER";
    private static final String ACTION_CONNECT = "cc.popin.aladdin.home.CONNECT";

    /**
     * These extra keys are shared by the helpers that write them and the handlers that read them.
     * EXTRA_URIS carries an ArrayList of FileHead, not URIs.
     */
    private static final String EXTRA_HOST = "extra_host";
    private static final String EXTRA_PORT = "extra_port";
    private static final String EXTRA_NAME = "extra_name";
    private static final String EXTRA_FROM = "extra_from";
    private static final String EXTRA_URIS = "extra_uris";

    /**
     * On API 26 and above, startForegroundService requires the service to call startForeground
     * soon after starting; onStartCommand does that.
     */
    public static void startConnect(Context context, String host, String name, int from, int port) {
        Intent intent = new Intent(context, SocketService.class);
        intent.setAction(ACTION_CONNECT);
        intent.putExtra(EXTRA_HOST, host);
        intent.putExtra(EXTRA_PORT, port);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_FROM, from);
        ContextCompat.startForegroundService(context, intent);
    }

    /**
     * Rebuilds the connect target from the extras written by startConnect. A missing port or from
     * value becomes -1, and a missing host or name stays null.
     */
    private Device buildDeviceFromIntent(Intent intent) {
        String host = intent.getStringExtra(EXTRA_HOST);
        String name = intent.getStringExtra(EXTRA_NAME);
        int from = intent.getIntExtra(EXTRA_FROM, -1);
        int port = intent.getIntExtra(EXTRA_PORT, -1);
        Device device = new Device();
        device.setHost(host);
        device.setPort(port);
        device.setName(name);
        device.setFrom(from);
        return device;
    }

    /**
     * 发送节假日文件
     * @param context 上下文
     * @param fileName 文件名
     */
    public static void sendHolidayFile(Context context, String fileName) {
        ArrayList<FileHead> list = new ArrayList<>(1);
        FileHead head = new FileHead();
        head.setName(fileName);
        // The file path is fixed to holiday, and the type stays at FileHead.DEFAULT_TYPE.
        head.setFilePath("holiday");
        list.add(head);
        sendFiles(context, list);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    private int handleConnectIntent(Intent intent) {
        // START_NOT_STICKY keeps the system from recreating the service without an intent if it is
        // killed after this start.
        SocketClient2.getInstance().connect(buildDeviceFromIntent(intent));
        return START_NOT_STICKY;
    }

    private int handleTransferIntent(Intent intent) {
        Serializable extra = intent.getSerializableExtra(EXTRA_URIS);
        // A missing extra, or one that is not an ArrayList, is ignored and nothing is uploaded.
        if (extra instanceof ArrayList) {
            ArrayList uris = (ArrayList) extra;
            SocketClient2.getInstance().uploadFileList(uris);
        }
        return START_NOT_STICKY;
    }
    public static void sendFileWithClockColor(Context context, String fileName, int type, String clockColor) {
        ArrayList<FileHead> headArrayList = new ArrayList<>(1);
        FileHead fileHead = new FileHead();
        fileHead.setName(fileName);
        fileHead.setType(type);
        // The color travels in the FileHead property map under the key clock_color.
        fileHead.addProperty("clock_color", clockColor);
        headArrayList.add(fileHead);
        sendFiles(context, headArrayList);
    }

    public static void sendFiles(Context context, ArrayList<FileHead> headArrayList) {
        Intent intent = new Intent(context, SocketService.class);
        intent.setAction(ACTION_START_TRANSFER);
        // FileHead is Serializable through BaseProtocol, and ArrayList is too, so the list goes in
        // as a Serializable extra that handleTransferIntent reads back.
        intent.putExtra(EXTRA_URIS, headArrayList);
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Below API 26 no foreground notification is posted. The channel id and notification id 1
        // match those used in onStartCommand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("popin aladdin",
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
            startForeground(1, new Notification.Builder(getApplicationContext(), "popin aladdin").build());
        }
        // Paired with unregister in onDestroy, so the bus stops holding this service once it is
        // destroyed.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectEvent event){
        Intent intent = new Intent(this, AladdinAppWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra("ConnectEvent", event);
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Repeated here because each startForegroundService call needs a matching startForeground,
        // even when the service already exists and onCreate does not run again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("popin aladdin",
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
            startForeground(1, new Notification.Builder(getApplicationContext(), "popin aladdin").build());
        }
        final String action = intent.getAction();
        // An empty or unrecognised action falls through to the default Service return value.
        if (!TextUtils.isEmpty(action)) {
            if (ACTION_START_TRANSFER.equals(action)) {
                return handleTransferIntent(intent);
            } else if (ACTION_CONNECT.equals(action)) {
                return handleConnectIntent(intent);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
