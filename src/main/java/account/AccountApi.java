/*
 * Wraps the account web service: a lazily created singleton builds one Retrofit proxy of
 * AccountApi2 on top of an OkHttp client, and each public method packs its arguments into a
 * parameter map, prefixes tokens with "Bearer " and hands the call to that proxy. Passwords and
 * the login key are encrypted with the embedded public key before they leave the device. Most
 * methods return an RxJava Flowable that sends nothing until it is subscribed. refreshToken
 * instead returns a Retrofit Call that the caller runs itself. AccountManager supplies the stored
 * access token to the calls that take none.
 */
package account;

import cc.popin.aladdin.assistant.AladdinScreenApp;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.aladdinid.entity.BindCodeInfo;
import cc.popin.aladdin.assistant.aladdinid.entity.ImageListInfo;
import cc.popin.aladdin.assistant.aladdinid.entity.LoginInfo;
import cc.popin.aladdin.assistant.aladdinid.entity.RegisterInfo;
import cc.popin.aladdin.assistant.net.Response;
import cc.popin.aladdin.assistant.net.entity.AccountInfo;

import crypto.AesUtils;
import crypto.CipherUtils;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import io.reactivex.Flowable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class AccountApi {
    /**
     * Only ever passed to CipherUtils.encrypt, for each password and login key this class sends.
     */
    private static final String PUBLIC_KEY = "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAo5R1qwanUNqdc09O7AQtE69ofbg4k8cnZMNDQzw4OxJQx/KD/a6tEbRMmDAa7jb7pz6eLqOsYKiOvIRVsE0P1AHOLcsfXdaXJS8DndqDisBaO/mp3QAEDeswZAj4WMYFPb2WGFU3PCtSxjtVbliTNoc+PfR4wQfHmuaI2xqVM2YDvaZ2EN/czDYTMMSeNxNV7VY/6yg7AA7yQaeUjfmsZZ5fca3lWTP1Me7bPK6XWr4BSVijgJj3gNt6ph1uXD8HvVoRb6hkbHhcCtmA0DhFpXabmhMkrOOX3nA4ibaonwZRpTZ+00QAGCAPq/sIQv8t6C8AVH8oX7Gjzv8vZSp848VmCutn8TiWjIsVUXsjPh21bwJNGtNRijtrdP4qd/Jg7i9JyN6JRZGQ/BwZYNyPpEYnJVzB+URFnb6914iKMwqzx/daf5KqkpNG9u+aqiGQWXVY6sUNxuakuIJ9f2vEJBtgjsUgISBPGTFfSIj79U5v85FVy09swyh+YTxv26U7T2UE34rutGmxYFdK4aeIjdgbeCbxwpe6nCJMIEFwl4DqhiWmDk9ZVzr6BC8wALq9wDRsJ8CxOgXVgxDxWI/Fsd/qn5BgnGMtwDvkZmu9M5us7NSzQ4DkrjELalNqyOoygdDabLZe3BE453mTZfps3Ixby+R0MC5OY9SGdO1/3R8CAwEAAQ==";

    /**
     * Volatile so that the double-checked locking in getInstance makes a fully built instance
     * visible to other threads.
     */
    private static volatile AccountApi instance;
    private AccountApi2 api;

    private AccountApi() {
        // The base URL comes from app resources, so AladdinScreenApp must exist before the first
        // getInstance call. Gson turns JSON bodies into Response objects, and the RxJava2 adapter
        // lets the interface methods return Flowable.
        api = new Retrofit.Builder()
                .baseUrl(AladdinScreenApp.getInstance().getString(R.string.account_url))
                .client(createClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(AccountApi2.class);
    }

    public static AccountApi getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from building two clients.
        if (instance == null) {
            synchronized (AccountApi.class) {
                if (instance == null) {
                    instance = new AccountApi();
                }
            }
        }
        return instance;
    }

    private OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added, so the logging
        // interceptor sees the request before the other three change it, and sees the response
        // after they return.
        builder.addInterceptor(new LoggingInterceptor());
        builder.addInterceptor(new TokenInterceptor());
        builder.addInterceptor(new ParamsInterceptor());
        builder.addInterceptor(new HeaderInterceptor(commonHeaders()));
        return builder.build();
    }

    public static Map<String, String> commonHeaders() {
        // A new map is built on every call, so a caller that changes it affects no other client.
        Map<String, String> maps = new HashMap<>(5);
        maps.put("Content-Type", "application/json");
        maps.put("Accept", "application/json");
        return maps;
    }

    public Flowable<Response<BindCodeInfo>> fetchBindCode(String key, String clientKey, int status) {
        return api.bindCode(key, clientKey, status);
    }

    /**
     * Both passwords go through the same encrypt-then-encode step as login and register, so the
     * server sees the same format each time.
     */
    public Flowable<Response> changePassword(String accessToken, String oldPwd, String newPwd) {
        try {
            //密码加密
            oldPwd = AesUtils.encode(CipherUtils.encrypt(oldPwd.getBytes(), PUBLIC_KEY));
            newPwd = AesUtils.encode(CipherUtils.encrypt(newPwd.getBytes(), PUBLIC_KEY));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> parameters = new HashMap<>(3);
        parameters.put("old_pwd", oldPwd);
        parameters.put("new_pwd", newPwd);
        return api.changePassword(bearerToken(accessToken), parameters);
    }

    /**
     * Only the email is sent, through the proxy's resetPassword method, and no bearer token is
     * attached.
     */
    public Flowable<Response> requestEmailCode(String email) {
        Map<String, String> parameters = new HashMap<>(1);
        parameters.put("email", email);
        return api.resetPassword(parameters);
    }


    public Flowable<Response<AccountInfo>> getAccountInfo() {
        // When nobody is logged in, getAccessToken returns "", so the header sent is just "Bearer
        // ".
        return api.getAccount(bearerToken(AccountManager.getInstance().getAccessToken()));
    }

    public String bearerToken(String token) {
        // For example, "abc" becomes "Bearer abc", and a null token becomes "Bearer null" through
        // string concatenation.
        return "Bearer " + token;
    }

    public Flowable<Response> resendRegisterMail(String email) {
        Map<String, String> parameters = new HashMap<>(1);
        parameters.put("email", email);
        return api.resendRegisterMail(parameters);
    }

    public Flowable<Response<LoginInfo>> login(String email, String password, String aesKey, String pushToken) {
        try {
            //密码加密
            password = AesUtils.encode(CipherUtils.encrypt(password.getBytes(), PUBLIC_KEY));
            // The caller's freshly generated key is encrypted the same way as the password before
            // it is sent under "key".
            aesKey = AesUtils.encode(CipherUtils.encrypt(aesKey.getBytes(), PUBLIC_KEY));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> parameters = new HashMap<>(4);
        parameters.put("username", email);
        parameters.put("password", password);
        parameters.put("key", aesKey);
        // A null push token is sent as "", so the "token" entry is always present.
        parameters.put("token", pushToken == null ? "" : pushToken);
        return api.login(parameters);
    }

    public Flowable<Response> logout(String email, String accessToken) {
        Map<String, String> parameters = new HashMap<>(1);
        parameters.put("email", email);
        return api.logout(bearerToken(accessToken), parameters);
    }

    public Flowable<Response> deletePhotos(String accessToken, String photoIds) {
        return api.deletePhotos(bearerToken(accessToken), photoIds);
    }

    public Flowable<Response<ImageListInfo>> getImageList(long timestamp, int perPage) {
        Map<String, Object> parameters = new HashMap<>(2);
        // -1 means no time filter, so getImageList(-1, 20) sends only per_page=20, while any other
        // value is also sent as "original_datetime".
        if (timestamp != -1) {
            parameters.put("original_datetime", timestamp);
        }
        parameters.put("per_page", perPage);
        return api.listPhotos(bearerToken(AccountManager.getInstance().getAccessToken()), 2, parameters);
    }

    public Flowable<Response> uploadFile(String accessToken, File image) {
        // The file is wrapped as a multipart part named "file" that carries the file's own name,
        // and OkHttp reads the file only when the request body is written.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), image);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", image.getName(), body);
        return api.uploadPhoto(bearerToken(accessToken), part);
    }

    public Flowable<Response<RegisterInfo>> checkEmail(String email) {
        Map<String, String> parameters = new HashMap<>(1);
        parameters.put("email", email);
        return api.getRegisterStatus(parameters);
    }

    /**
     * Returns the call unexecuted, so AccountManager can run it synchronously and cancel an
     * earlier one.
     */
    public Call<Response<LoginInfo>> refreshToken(String refreshToken) throws Exception {
        Map<String, String> parameters = new HashMap<>(3);
        parameters.put("refresh_token", refreshToken);
        return api.refreshToken(parameters);
    }

    public Flowable<Response<RegisterInfo>> register(String email, String password) {
        try {
            //密码加密
            password = AesUtils.encode(CipherUtils.encrypt(password.getBytes(), PUBLIC_KEY));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> parameters = new HashMap<>(2);
        parameters.put("email", email);
        parameters.put("password", password);
        return api.register(parameters);
    }

}
