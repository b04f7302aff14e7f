/*
 * Reports device binding details to the server. It reads the saved push token and user id and adds
 * each optional field that is non-empty. It then sends the map through updateDevice, doing the
 * request on the io scheduler and handling the reply on the main thread. reportConnect is the
 * shortcut that fills only the connect field.
 */
package app.push;

import android.annotation.SuppressLint;

import cc.popin.aladdin.assistant.AladdinScreenApp;
import cc.popin.aladdin.assistant.net.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import api.AladdinApi;

import app.util.AppLog;

import validation.MacValidator;

import prefs.Preferences;

@SuppressLint("CheckResult")
public class PushTokenBinder {
    /**
     * Only code 200 is logged. Any other code passes silently, without an error.
     */
    private static void handleBindResponse(Response response) throws Exception {
        if (response.getCode() == 200) {
            AppLog.info("AladdinBindConfig", "update token success");
        }
    }

    /**
     * Passing null for the other two fields drops them from the report.
     */
    public static void reportConnect(String connect){
        reportBindInfo(connect, null, null);
    }

    // Sends the stored push token and user id together with any non-empty optional fields.
    @SuppressLint("CheckResult")
    public static void reportBindInfo(String connect, String remole, String type){
        Map<String, String> reportMap = new HashMap<>();
        final String firebasePushToken = Preferences.getString("FIREBASE_PUSH_TOKEN", null);
        final String sperkerUserId = Preferences.getString("SPERKER_USER_ID", null);
        if (!MacValidator.isEmpty(firebasePushToken)) {
            reportMap.put("token", firebasePushToken);
        }
        if (!MacValidator.isEmpty(sperkerUserId)) {
            reportMap.put("user_id", sperkerUserId);
        }
        if (!MacValidator.isEmpty(connect)){
            reportMap.put("connect", connect);
        }
        if (!MacValidator.isEmpty(remole)){
            reportMap.put("remoless_id", remole);
        }
        if (!MacValidator.isEmpty(type)){
            reportMap.put("bind_type", type);
        }
        // Version and install time are always sent, even when every optional field is left out.
        reportMap.put("app_version", String.valueOf(AladdinScreenApp.getVersionCode()));
        reportMap.put("install_time", String.valueOf(AladdinScreenApp.getFirstInstallTime()));
        // The subscription is not kept, so the request cannot be cancelled.
        AladdinApi.getInstance().updateDevice(reportMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    handleBindResponse(response);
                }, throwable -> {
                    // Errors are only printed. Nothing retries the report.
                    throwable.printStackTrace();
                });
    }
}
