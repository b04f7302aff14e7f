/*
 * Keeps the signed-in account's LoginInfo in memory and on disk, and turns the results of login,
 * logout and token refresh into EventBus events. init starts a background HandlerThread: message 1
 * loads the encrypted LoginInfo file with the key and IV kept in Preferences and then sets ready,
 * and message 2 writes loginInfo again under a newly generated key and IV. A successful login,
 * refresh or bind-code update sends message 2. login is refused until ready is set. The getters
 * read the volatile loginInfo and give empty, null or zero defaults when nobody is logged in.
 */
package account;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.common.FileUtils;
import app.common.RemoteControlStats;
import app.util.AppLog;
import app.util.GsonUtils;
import app.util.Md5Utils;

import cc.popin.aladdin.assistant.AladdinScreenApp;
import cc.popin.aladdin.assistant.activity.LoginActivity;
import cc.popin.aladdin.assistant.aladdinid.entity.BindCodeInfo;
import cc.popin.aladdin.assistant.aladdinid.entity.LoginInfo;
import cc.popin.aladdin.assistant.net.Response;

import crypto.AesUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import prefs.Preferences;

import retrofit2.Call;

public class AccountManager {
    /**
     * Both names are MD5 hashes of fixed strings, worked out once when the class loads, so every
     * run uses the same path and finds the saved file again.
     */
    private static final String accountDir = Md5Utils.md5("account_keys");
    private static final String accountFileName = Md5Utils.md5("account_persistence.json");
    private static AccountManager instance;

    private Disposable loginDisposable, logoutDisposable;

    /**
     * Created only by init, and only when accounts are not disabled; messages 1 and 2 run on its
     * thread, one at a time.
     */
    private Handler handler;

    /**
     * Kept so that a new refreshToken call can cancel the one before it.
     */
    private Call<Response<LoginInfo>> refreshCall;

    /**
     * The synchronized methods write this under the object's lock, and the getters read it without
     * the lock; volatile makes the latest value visible to them.
     */
    private volatile LoginInfo loginInfo;

    /**
     * Set only after message 1 has tried to load the saved info, whether or not that worked.
     */
    private volatile boolean ready = false;

    private AccountManager() {
    }

    /**
     * On success the previous email is kept unless the response carries one; for example, a
     * refresh reply with no email keeps the stored address. On failure loginInfo is left as it
     * was.
     */
    private synchronized void saveLoginResponse(Response<LoginInfo> res, String aesKey) throws Exception {
        if (res.isSuccessful()) {
            String email = null;
            if (loginInfo != null && loginInfo.getEmail() != null) {
                email = loginInfo.getEmail();
            }
            if (res.getData() != null && res.getData().getEmail() != null) {
                email = res.getData().getEmail();
            }
            loginInfo = res.getData();
            loginInfo.setEmail(email);

            String encryptAccessToken = loginInfo.getAccessToken();
            String encryptRefreshToken = loginInfo.getRefreshToken();

            if (!TextUtils.isEmpty(encryptAccessToken)) {
                loginInfo.setAccessToken(encryptAccessToken);
            }
            if (!TextUtils.isEmpty(encryptRefreshToken)) {
                loginInfo.setRefreshToken(encryptRefreshToken);
            }

            loginInfo.setStatus(res.getData().getStatus());
            // Saving is handed to the handler thread, so the file and preference writes happen off
            // the network thread.
            handler.obtainMessage(2).sendToTarget();
        }
        // Posted on success and on failure, so listeners always get a reply; on failure the event
        // carries the unchanged, earlier loginInfo.
        EventBus.getDefault().post(new LoginEvent(res.getCode(), res.getMessage(), loginInfo));
    }

    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    private void onLoginResponse(String aesKey, Response res) throws Exception {
        saveLoginResponse(res, aesKey);
    }

    private static void onLoginError(Throwable thr) throws Exception {
        // Error events carry only the throwable's message, and their code stays 0, so isOk is
        // false.
        EventBus.getDefault().post(new LoginEvent(thr.getMessage()));
        AppLog.debug("Update Account Error:" + thr.getMessage());
    }

    private void onLogoutResponse(Response res) throws Exception {
        if (res.isSuccessful()) {
            // Local info is cleared before the result is posted, so listeners already see the user
            // as logged out.
            clearLoginInfo();
            RemoteControlStats.logKey(120);
        }
        EventBus.getDefault().post(new ResultEvent(res.isSuccessful(), res.getMessage()));
    }

    private static void onLogoutError(Throwable thr) throws Exception {
        // Uses the no-argument constructor, which marks the result failed and carries no message.
        EventBus.getDefault().post(new ResultEvent());
    }

    private synchronized void loadLoginInfo(String decryptKey, String decryptIv) throws Exception {
        // Must build the same path as saveLoginInfo and clearLoginInfo, or saved info would not be
        // found.
        File rootDir = new File(AladdinScreenApp.getInstance().getFilesDir(), accountDir);
        File accountFile = new File(rootDir, accountFileName);
        if (accountFile.exists()) {
            String content = FileUtils.readTextFile(accountFile.getAbsolutePath());
            // A missing file or empty content leaves loginInfo unchanged.
            if (TextUtils.isEmpty(content)) return;
            try {
                // Undoes saveLoginInfo step by step: decrypt with the stored key and IV, decode,
                // then turn the bytes back into JSON text.
                String decodeKeyJson = AesUtils.toText(AesUtils.decode(AesUtils.decrypt((content), decryptKey, decryptIv)));
                loginInfo = GsonUtils.fromJson(decodeKeyJson, LoginInfo.class);
            } catch (Exception e) {
                // A file that fails to decrypt or parse is only printed, and loginInfo keeps its
                // earlier value.
                e.printStackTrace();
            }
        }
    }

    private void disposeQuietly(Disposable dis) {
        // Safe with null, and disposing an already disposed subscription is skipped.
        if (dis != null && !dis.isDisposed()) dis.dispose();
    }

    private synchronized void clearLoginInfo() {
        loginInfo = null;
        // Removing the key and IV together with the file means the next load finds nothing to
        // restore.
        Preferences.remove("me_info_key");
        File rootDir = new File(AladdinScreenApp.getInstance().getFilesDir(), accountDir);
        File accountFile = new File(rootDir, accountFileName);
        if (!accountFile.delete()) {
            accountFile.delete();
        }
    }

    // key and iv go to the preferences, the encrypted login info to a file
    private synchronized void saveLoginInfo(String encryptKey, String encryptIv) throws Exception {
        StringBuilder builder = new StringBuilder();
        // The pair is joined as "key,iv", and message 1 splits on the comma and needs exactly two
        // parts, so neither value may contain a comma.
        builder.append(encryptKey).append(",").append(encryptIv);
        String encryptKeyIv = AesUtils.encode((builder.toString().getBytes()));
        Preferences.putString("me_info_key", encryptKeyIv);
        String json = GsonUtils.toJson(loginInfo);
        File rootDir = new File(AladdinScreenApp.getInstance().getFilesDir(), accountDir);
        File accountFile = new File(rootDir, accountFileName);
        // The JSON bytes are encoded first and then encrypted, which is the reverse of the order
        // loadLoginInfo uses.
        String encryptJson = AesUtils.encrypt(AesUtils.encode(json.getBytes()), encryptKey, encryptIv);
        FileUtils.writeTextFile(accountFile.getAbsolutePath(), encryptJson);
    }


    public synchronized void onBindCodeResponse(Response<BindCodeInfo> res) throws Exception {
        // Ignored when nobody is logged in. An empty bind code keeps the old one, while the status
        // is always updated and then saved.
        if (res.isSuccessful() && loginInfo != null) {
            if (!TextUtils.isEmpty(res.getData().getBindCode())) {
                loginInfo.setBindCode(res.getData().getBindCode());
            }
            loginInfo.setStatus(res.getData().getStatus());
            handler.obtainMessage(2).sendToTarget();
        }
    }


    public String getAccessToken() {
        if (loginInfo != null) {
            return loginInfo.getAccessToken();
        }
        // "" rather than null, so bearerToken still builds a header for a logged-out user.
        return "";
    }

    public String getBindCode() {
        if (loginInfo != null) {
            return loginInfo.getBindCode();
        }
        // Unlike the other getters, this returns null when nobody is logged in.
        return null;
    }


    public String getEmail() {
        if (loginInfo != null) {
            return loginInfo.getEmail();
        }
        return "";
    }


    public int getStatus() {
        if (loginInfo != null) {
            return loginInfo.getStatus();
        }
        return 0;
    }

    public void init() {
        // ready is cleared first, so login waits for this reload. When accounts are disabled, it
        // stays false and every login is refused.
        ready = false;
        if (AladdinScreenApp.isAccountDisabled()) {
            return;
        }
        HandlerThread thread = new HandlerThread("AccountManager");
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // load the saved login info
                    case 1:
                        try {
                            String encryptKeyIv = Preferences.getString("me_info_key", "");
                            if (!TextUtils.isEmpty(encryptKeyIv)) {
                                // Reverses the AesUtils.encode that saveLoginInfo applied to the
                                // joined pair.
                                encryptKeyIv = AesUtils.toText(AesUtils.decode(encryptKeyIv));
                            }
                            // For example, "k,v" splits into two parts and is loaded; any other
                            // count skips loading, leaving the user logged out.
                            if (!TextUtils.isEmpty(encryptKeyIv) && encryptKeyIv.split(",").length == 2) {
                                String[] keys = encryptKeyIv.split(",");
                                loadLoginInfo(keys[0], keys[1]);
                            }
                            RemoteControlStats.logKeyValues2(110,
                                    isLoggedIn() ? "1" : "0", String.valueOf(getStatus()));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Set after the try, so even a failed load lets login go ahead.
                        ready = true;
                        break;
                    // save the login info with a new key and iv
                    case 2:
                        try {
                            // A new key and IV are made for each save, and the preference and the
                            // file are rewritten together so that they stay a matched pair.
                            String encryptKey = AesUtils.generateKey();
                            String encryptIv = AesUtils.generateIv();
                            saveLoginInfo(encryptKey, encryptIv);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                }
            }
        };
        // Loading runs on the new thread, so init returns at once, before the saved info is
        // available.
        handler.obtainMessage(1).sendToTarget();
    }

    public boolean isLoggedIn() {
        // A stored LoginInfo with an empty access token still counts as logged out.
        return loginInfo != null && !TextUtils.isEmpty(loginInfo.getAccessToken());
    }

    public boolean hasBindStatus() {
        return loginInfo != null && (loginInfo.getStatus() == 5 || loginInfo.getStatus() == 4);
    }

    public void login(String email, String password, String pushToken) throws Exception {
        if (!ready) {
            // The login screen's spinner waits for a LoginEvent, so a refusal posts one too.
            EventBus.getDefault().post(new LoginEvent("The saved account is not loaded yet"));
            return;
        }
        // An unfinished earlier login is dropped so that its late reply cannot post a second
        // event.
        disposeQuietly(loginDisposable);
        String key = AesUtils.generateKey();
        loginDisposable = AccountApi.getInstance()
                .login(email, password, key, pushToken)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.single())
                .subscribe(res -> onLoginResponse(key, res), thr -> onLoginError(thr));
    }

    public void logout() {
        // Does nothing when logged out, so no ResultEvent is posted in that case.
        if (!isLoggedIn()) return;
        try {
            disposeQuietly(logoutDisposable);
            logoutDisposable = AccountApi.getInstance()
                    .logout(loginInfo.getEmail(), loginInfo.getAccessToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(res -> onLogoutResponse(res), thr -> onLogoutError(thr));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Nullable
    public Response<LoginInfo> refreshToken(boolean redirectLogin) throws Exception {
        if (!isLoggedIn()) return null;

        Response<LoginInfo> resBody = null;
        try {
            if (refreshCall != null) {
                // An earlier call is cancelled only if it has not been cancelled already.
                if (!refreshCall.isCanceled()) {
                    refreshCall.cancel();
                    refreshCall = null;
                }
            }
            String key = AesUtils.generateKey();
            refreshCall = AccountApi.getInstance().refreshToken(loginInfo.getRefreshToken());
            retrofit2.Response<Response<LoginInfo>> result = refreshCall.execute();
            if (result.isSuccessful()) {
                resBody = result.body();
                if (resBody != null && resBody.isSuccessful()) {
                    saveLoginResponse(resBody, key);
                } else if (resBody != null && resBody.isInvalidRefreshToken()) {
                    RemoteControlStats.logKey(111);
                    if (redirectLogin) {
                        LoginActivity.start(AladdinScreenApp.getInstance());
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a cancelled call, is posted as an error LoginEvent, and
            // whatever body was set before it is still returned.
            EventBus.getDefault().post(new LoginEvent(e.getMessage()));
            AppLog.debugTagged("AccountManager", "Refresh Token Error:" + e.getMessage());
        }
        return resBody;
    }

    /**
     * Only the message-only constructor sets error; its code stays 0, so isOk is true only for
     * server replies with code 200.
     */
    public static class LoginEvent {
        private LoginInfo data;
        private boolean error;
        private int code;
        private String message;

        LoginEvent(int code, String message, LoginInfo data) {
            this.code = code;
            this.message = message;
            this.data = data;
            this.error = false;
        }

        public int getCode() {
            return code;
        }

        public LoginInfo getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public boolean isError() {
            return error;
        }

        public boolean isOk() {
            return code == 200;
        }

        LoginEvent(String message) {
            this.error = true;
            this.message = message;
        }
    }

    /**
     * failed means no reply arrived at all, while success reflects the server's own result when a
     * reply did arrive.
     */
    public static class ResultEvent {
        private boolean failed;
        private boolean success;
        private String message;

        ResultEvent(boolean success, String message) {
            this.failed = false;
            this.success = success;
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        public boolean isFailed() {
            return failed;
        }

        public boolean isSuccess() {
            return success;
        }

        ResultEvent() {
            this.failed = true;
            this.success = false;
        }
    }
}
