/*
 * Sends analytics events through LogAgent. sendEvent stamps each attribute map with the user id
 * from UserIdManager and the build's incremental OS version, then hands the map to LogAgent under
 * the given table id. initLogger configures LogAgent, and flushLogs passes a flush request on to
 * it.
 */
package app.common;

import android.content.Context;
import android.os.Build;

import java.util.Map;

import cc.popin.aladdin.assistant.R;
import logging.LogAgent;

/**
 * 网络日志发送帮助类
 */
public class AnalyticsSender {

    /**
     * 埋点
     * @param tableId 表id
     * @param attribution 属性，map
     */
    public static void sendEvent(String tableId, Map<String, Object> attribution, Context context) {
        // The caller's map is changed in place, so the added keys are visible to the caller
        // afterwards. A null map skips stamping but is still passed to track.
        addCommonFields(attribution, context);
        LogAgent.getInstance().track(tableId, attribution);
    }

    /**
     * 添加 userId等必要字段
     */
    public static void addCommonFields(Map<String, Object> attribution, Context context) {
        if (attribution != null) {
            // The uid and os_vi entries overwrite any same-named entries the caller already put
            // in.
            attribution.put("uid", UserIdManager.getUserId(context));
            attribution.put("os_vi", Build.VERSION.INCREMENTAL);
        }
    }

    /**
     * 日志工具初始化
     */
    public static void initLogger(String version, String channel, Context context){
        // The static setup and init calls come before the first getInstance call here. Version and
        // channel are set on the instance before the start and device reports, then cached logs
        // are uploaded and the timer is started.
        LogAgent.setEncryptKey("ENCRYPT_KEY_PLACEHOLDER");
        LogAgent.prepare();
        LogAgent.setServerUrl(context.getString(R.string.stats_url));
        LogAgent.init(context, "APP_KEY_PLACEHOLDER");
        LogAgent.getInstance().setVersion(version);
        LogAgent.getInstance().setChannel(channel);
        LogAgent.getInstance().reportAppStart();
        LogAgent.getInstance().reportDeviceInfo();
        LogAgent.getInstance().uploadCachedLogs();
        LogAgent.getInstance().startUploadTimer();

    }

    public static void flushLogs() {
        LogAgent.getInstance().flush();
    }
}
