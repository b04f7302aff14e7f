/*
 * Builds remote-control analytics events for one table. Every public log method ends in one of
 * five builders. Each builder puts an int key and up to seven string values into a new map under
 * key, value, value1 … value6 and sends it through AnalyticsSender. Shorter overloads pad with
 * null, and numeric arguments become decimal strings. Every builder catches any Exception and only
 * prints it, so a logging failure does not reach the caller. All builders except logWithContext
 * use the Application from AppHolder and, when AppLog.enabled is set, also write the map as a
 * debug line.
 */
package app.common;

import app.util.AppLog;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class RemoteControlStats {
    /**
     * Table id shared by every event this class sends.
     */
    public static final String t_remote_control = "assistant_remote_control";


    public static void logKey(int key) {
        // The map still gets value, value1 and value2 entries, each mapped to null rather than
        // left out.
        logKeyStrings4(key, null, null, null);
    }

    public static void logKeyValue(int key, String value) {
        logKeyStrings4(key, value, null, null);
    }

    public static void logKeyValues2(int key, String value, String value1) {
        logKeyStrings4(key, value, value1, null);
    }

    public static void logKeyOnly(int key) {
        // This path ends in logKeyValues5, so the map also gets value3=null. e.g. logKeyOnly(7)
        // sends key=7 with four null values, while logKey(7) sends three.
        logKeyValueAlt(key, null);
    }

    public static void logKeyValueAlt(int key, String value) {
        logKeyValues3(key, value, null);
    }

    public static void logKeyValues3(int key, String value, String value1) {
        logKeyValues5(key, value, value1, null, null);
    }

    public static void logKeyValues5(int key, String value, String value1, String value2, String value3) {
        try {
            // A new map is built for each call because sendEvent adds uid and os_vi to it in
            // place. Those added entries also show up in the debug line below.
            Map<String, Object> attribution = new HashMap<>();
            attribution.put("key", key);
            attribution.put("value", value);
            attribution.put("value1", value1);
            attribution.put("value2", value2);
            attribution.put("value3", value3);
            AnalyticsSender.sendEvent(t_remote_control, attribution, AppHolder.getApplication());
            if (AppLog.enabled) {
                AppLog.debugTagged("StatisticsManager", "table: " + t_remote_control + ":" + attribution);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logKeyEvent(int key) {
        logKeyStrings4(key, null, null, null);
    }

    public static void logIntLong(int key, int value, long value1) {
        // Numbers are turned into decimal strings, e.g. logIntLong(5, 2, 30000L) sends value="2",
        // value1="30000" and value2=null.
        logKeyStrings(key, String.valueOf(value), String.valueOf(value1));
    }

    public static void logIntLongLong(int key, int value, long value1, long value2) {
        logKeyStrings4(key, String.valueOf(value), String.valueOf(value1), String.valueOf(value2));
    }

    public static void logKeyLongs(int key, long value, long value1) {
        logKeyStrings(key, String.valueOf(value), String.valueOf(value1));
    }

    public static void logKeyStrings(int key, String value, String value1) {
        logKeyStrings4(key, value, value1, null);
    }

    /**
     * Builder for up to three values. It adds no value3 key, which sets its maps apart from those
     * of logKeyValues5 and logKeyStrings5.
     */
    public static void logKeyStrings4(int key, String value, String value1, String value2) {
        try {
            Map<String, Object> attribution = new HashMap<>();
            attribution.put("key", key);
            attribution.put("value", value);
            attribution.put("value1", value1);
            attribution.put("value2", value2);
            AnalyticsSender.sendEvent(t_remote_control, attribution, AppHolder.getApplication());
            if (AppLog.enabled) {
                AppLog.debugTagged("StatisticsManager", "table: " + t_remote_control + ":" + attribution);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Produces the same map shape as logKeyValues5.
     */
    public static void logKeyStrings5(int key, String value, String value1, String value2, String value3) {
        try {
            Map<String, Object> attribution = new HashMap<>();
            attribution.put("key", key);
            attribution.put("value", value);
            attribution.put("value1", value1);
            attribution.put("value2", value2);
            attribution.put("value3", value3);
            AnalyticsSender.sendEvent(t_remote_control, attribution, AppHolder.getApplication());
            if (AppLog.enabled) {
                AppLog.debugTagged("StatisticsManager", "table: " + t_remote_control + ":" + attribution);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logKeyStrings6(int key, String value, String value1, String value2, String value3, String value4) {
        // Chains through logKeyStrings7 to logKeyStrings8, filling value5 and then value6 with
        // null.
        logKeyStrings7(key, value, value1, value2, value3, value4, null);
    }

    public static void logKeyStrings7(int key, String value, String value1, String value2, String value3, String value4, String value5) {
        logKeyStrings8(key, value, value1, value2, value3, value4, value5, null);
    }

    public static void logKeyStrings8(int key, String value, String value1, String value2, String value3, String value4, String value5, String value6) {
        try{
            Map<String, Object> attribution = new HashMap<>();
            attribution.put("key", key);
            attribution.put("value", value);
            attribution.put("value1", value1);
            attribution.put("value2", value2);
            attribution.put("value3", value3);
            attribution.put("value4", value4);
            attribution.put("value5", value5);
            attribution.put("value6", value6);
            AnalyticsSender.sendEvent(t_remote_control, attribution, AppHolder.getApplication());
            if (AppLog.enabled) {
                AppLog.debugTagged("StatisticsManager", "table: " + t_remote_control + ":" + attribution);
            }

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the caller's Context instead of the Application from AppHolder and writes no AppLog
     * debug line, so it does not depend on setApplication having run.
     */
    public static void logWithContext(Context context, int key, String value, String value1, String value2) {
        try {
            Map<String, Object> attribution = new HashMap<>();
            attribution.put("key", key);
            attribution.put("value", value);
            attribution.put("value1", value1);
            attribution.put("value2", value2);
            AnalyticsSender.sendEvent(t_remote_control, attribution, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void flushStatistics() {
        // Forwards to AnalyticsSender.flushLogs, which calls flush on the LogAgent instance.
        AnalyticsSender.flushLogs();
    }
}
