/*
 * The app must call init before getInstance, which gives null until then. The version and channel
 * apply only to events tracked after they are set. The first startUploadTimer call flushes every
 * 60 seconds on the main looper, and later calls do nothing. A failed write keeps the pending
 * events for the next flush.
 */
package logging;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics agent the app reports to (its server can't be had here).
 * Events are kept in memory and flushed, one JSON line each, to files/analytics/events.log;
 * uploading leaves them there.
 */
public class LogAgent {
    private static final long UPLOAD_PERIOD_MS = 60_000;
    private static LogAgent instance;
    private static String serverUrl;

    private final Context context;
    private final List<Map<String, Object>> pending = new ArrayList<>();
    private final Gson gson = new Gson();
    private String version;
    private String channel;
    private Handler timer;

    private LogAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void setEncryptKey(String key) {
    }

    public static void prepare() {
    }

    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    public static synchronized void init(Context context, String appKey) {
        if (instance == null) {
            instance = new LogAgent(context);
        }
    }

    public static LogAgent getInstance() {
        return instance;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void reportAppStart() {
        track("app_start", new HashMap<>());
    }

    public void reportDeviceInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("os", Build.VERSION.SDK_INT);
        track("device_info", info);
    }

    public synchronized void track(String table, Map<String, Object> attributes) {
        Map<String, Object> event = new HashMap<>();
        event.put("table", table);
        event.put("version", version);
        event.put("channel", channel);
        event.put("time", System.currentTimeMillis());
        event.put("attributes", attributes);
        pending.add(event);
    }

    /** Writes the kept events to the log file and forgets them. */
    public synchronized void flush() {
        if (pending.isEmpty()) {
            return;
        }
        File dir = new File(context.getFilesDir(), "analytics");
        dir.mkdirs();
        try (FileWriter writer = new FileWriter(logFile(), true)) {
            for (Map<String, Object> event : pending) {
                writer.write(gson.toJson(event));
                writer.write('\n');
            }
            pending.clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public File logFile() {
        return new File(new File(context.getFilesDir(), "analytics"), "events.log");
    }

    /** No server to send to: cached events stay in the log file. */
    public void uploadCachedLogs() {
        flush();
    }

    public synchronized void startUploadTimer() {
        if (timer != null) {
            return;
        }
        timer = new Handler(Looper.getMainLooper());
        timer.postDelayed(new Runnable() {
            @Override
            public void run() {
                uploadCachedLogs();
                timer.postDelayed(this, UPLOAD_PERIOD_MS);
            }
        }, UPLOAD_PERIOD_MS);
    }
}
