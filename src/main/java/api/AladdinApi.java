/*
 * Builds and issues the app's HTTP requests to the backend as RxJava Flowables. Each public method
 * fills a query map with common device and user parameters, reads the current access token from
 * AccountManager, and passes both to an ApiService proxy. Retrofit turns that proxy call into a
 * request that runs only when the Flowable is subscribed. Most methods build a fresh Retrofit and
 * OkHttpClient per call against AppUrls.appUrl; updateDevice alone uses the proxy cached in the
 * singleton. deleteAccount targets the account_url resource instead, saveSchedule sends its token
 * through a header interceptor, and the two image tools use longer timeouts.
 */
package api;

import android.os.Build;
import android.util.Log;

import account.AccountManager;
import account.HeaderInterceptor;
import account.LoggingInterceptor;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.common.UserIdManager;
import app.util.AppLog;

import cc.popin.aladdin.assistant.AladdinScreenApp;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.aladdinid.entity.ScheduleListRsBean;
import cc.popin.aladdin.assistant.aladdinid.entity.ScheduleSaveBean;
import cc.popin.aladdin.assistant.net.Response;
import cc.popin.aladdin.assistant.net.entity.ArtworksInfo;
import cc.popin.aladdin.assistant.net.entity.AtlasInfo;
import cc.popin.aladdin.assistant.net.entity.FishMemberInfo;
import cc.popin.aladdin.assistant.net.entity.SaveInfo;
import cc.popin.aladdin.assistant.net.entity.ScheduleDetailBean;

import com.google.gson.Gson;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

/**
 * AladdinApi：API 入口，包括单例、服务实例创建、客户端配置等基础功能。
 *
 */
public class AladdinApi {
    /**
     * Created lazily by getInstance; volatile so that a thread seeing a non-null value also sees
     * the fully built service field.
     */
    private static volatile AladdinApi instance;
    /**
     * Proxy over AppUrls.appUrl using the logging client, built once in the constructor; only
     * updateDevice calls through it, while the other methods build their own.
     */
    private ApiService service;

    /**
     * Reading AppUrls.appUrl here loads AppUrls, whose initializer reads string resources through
     * AladdinScreenApp.getInstance(), so the application object must exist before the first
     * getInstance call.
     */
    private AladdinApi() {
        String url = AppUrls.appUrl;
        this.service = new Retrofit.Builder()
                .baseUrl(url)
                .client(createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Adds the ten parameters sent with every request: platform, uid, language, SDK level,
     * country, build incremental, brand, model, version code and channel. Keys already in the map
     * with these names are replaced. For example, on an SDK 30 device with a German locale, os
     * becomes "30" and lang becomes "de".
     */
    private void addCommonParams(Map<String, String> params) {
        params.put("platform", "android");
        params.put("uid", UserIdManager.getUserId(AladdinScreenApp.getInstance()));
        params.put("lang", Locale.getDefault().getLanguage());
        params.put("os", String.valueOf(Build.VERSION.SDK_INT));
        params.put("country", AladdinScreenApp.getCountry());
        params.put("osvn", Build.VERSION.INCREMENTAL);
        params.put("brand", Build.BRAND);
        params.put("model", Build.MODEL);
        params.put("vcode", String.valueOf(AladdinScreenApp.getVersionCode()));
        params.put("channel", "organic");
        AppLog.info("uid:", UserIdManager.getUserId(AladdinScreenApp.getInstance()));

    }

    /**
     * Same ten entries as addCommonParams, for methods whose maps also carry int values; the
     * common values themselves are still strings.
     */
    private void addCommonObjectParams(Map<String, Object> params) {
        params.put("platform", "android");
        params.put("uid", UserIdManager.getUserId(AladdinScreenApp.getInstance()));
        params.put("lang", Locale.getDefault().getLanguage());
        params.put("os", String.valueOf(Build.VERSION.SDK_INT));
        params.put("country", AladdinScreenApp.getCountry());
        params.put("osvn", Build.VERSION.INCREMENTAL);
        params.put("brand", Build.BRAND);
        params.put("model", Build.MODEL);
        params.put("vcode", String.valueOf(AladdinScreenApp.getVersionCode()));
        params.put("channel", "organic");
        AppLog.info("uid:", UserIdManager.getUserId(AladdinScreenApp.getInstance()));

    }

    /**
     * The token is prefixed with "Bearer ", so a token abc becomes "Bearer abc", and a null token
     * gives "Bearer null" by string concatenation.
     */
    private static Map<String, String> buildAuthHeaders(String accessToken) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + accessToken);
        // This header carries the device model, not the "android" platform value used in the query
        // parameters.
        headers.put("HTTP_X_CLIENT_PLATFORM",android.os.Build.MODEL);
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        return headers;
    }

    /**
     * Double-checked locking: the unsynchronized check avoids locking once the instance is built,
     * and the second check inside the lock stops two threads that both saw null from each
     * constructing an instance.
     */
    public static AladdinApi getInstance() {
        if (instance == null) {
            synchronized (AladdinApi.class) {
                if (instance == null) {
                    instance = new AladdinApi();
                }
            }
        }
        return instance;
    }

    /**
     * Client with only the logging interceptor and OkHttp's default timeouts; a new one is built
     * on every call, so clients are not shared between requests.
     */
    private okhttp3.OkHttpClient createHttpClient() {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        builder.addInterceptor(new LoggingInterceptor());
        return builder.build();
    }

    /**
     * Returns a client with a HeaderInterceptor only when headers is non-empty; for null or empty
     * input the client has no interceptors at all, not even logging.
     */
    private static okhttp3.OkHttpClient createHeaderClient(Map<String, String> headers) {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        if (headers != null && !headers.isEmpty()) {
            builder.addInterceptor(new HeaderInterceptor(headers));

        }
        return builder.build();
    }

    /**
     * Uses the account_url resource as base instead of appUrl; Retrofit requires that base to end
     * with a slash, and the relative path in ApiService.deleteAccount is appended to it.
     */
    public Flowable<Response> deleteAccount() {
        final HashMap<String, String> params = new HashMap<>();
        this.addCommonParams(params);
        ApiService service = new Retrofit.Builder()
                .baseUrl(AladdinScreenApp.getInstance().getString(R.string.account_url))
                .client(createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        // The token is read when this method runs, not at subscription, so a Flowable created
        // before a login or token refresh still carries the older token; every method below
        // follows the same pattern.
        String accessToken = AccountManager.getInstance().getAccessToken();
        return service.deleteAccount(params, "Bearer " + accessToken);
    }

    /**
     * id and parentId use -1 to mean absent, and that part is then left out; for example (-1, 7,
     * "a", null, url) sends parentId=7, nickname=a and url. A non-null imageFile takes precedence
     * over imgUrl; with both null, only the id fields and nickname are sent.
     */
    public Flowable<Response> createFishMember(int id, int parentId, String imgName, File imageFile, String imgUrl) {
        final HashMap<String, String> params = new HashMap<>();
        this.addCommonParams(params);
        ApiService service = new Retrofit.Builder()
                .baseUrl(AppUrls.appUrl)
                .client(this.createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (id != -1) {
            builder.addFormDataPart("id", String.valueOf(id));
        }
        if (parentId != -1) {
            builder.addFormDataPart("parentId", String.valueOf(parentId));
        }

        Log.e("logger", "create: " + "id=" + id + ",parentId=" + parentId + ",name=" + imgName);
        builder.addFormDataPart("nickname", imgName);
        if (imageFile != null) {
            // OkHttp reads the file when the body is written, not here, so the file must still
            // exist when the Flowable is subscribed.
            builder.addFormDataPart("file", imageFile.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), imageFile));
        } else {
            if (imgUrl != null) {
                builder.addFormDataPart("url", imgUrl);
            }
        }
        String accessToken = AccountManager.getInstance().getAccessToken();
        return service.createFishMember(params, builder.build(), "Bearer " + accessToken);
    }

    /**
     * Fetches the animal list; the common parameters form the whole query.
     */
    public Flowable<Response<ArtworksInfo>> getArtworks() {
        final HashMap<String, String> params = new HashMap<>();
        this.addCommonParams(params);
        String accessToken = AccountManager.getInstance().getAccessToken();
        ApiService service = new Retrofit.Builder()
                .baseUrl(AppUrls.appUrl)
                .client(this.createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        return service.listAnimals(params, "Bearer " + accessToken);
    }

    public Flowable<Response<AtlasInfo>> getMyIdols() {
        final HashMap<String, String> params = new HashMap<>();
        this.addCommonParams(params);
        String accessToken = AccountManager.getInstance().getAccessToken();
        ApiService service = new Retrofit.Builder()
                .baseUrl(AppUrls.appUrl)
                .client(this.createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        return service.getMyIdols(params, "Bearer " + accessToken);
    }

    /**
     * needFishSlot is sent as the string "true" alongside the common parameters.
     */
    public Flowable<Response<FishMemberInfo>> getFishMembers() {
        Map<String, String> params = new HashMap<>();
        this.addCommonParams(params);
        params.put("needFishSlot", "true");
        String accessToken = AccountManager.getInstance().getAccessToken();
        Log.e("TAG", "getFishList: ->" + params.toString());
        ApiService service = new Retrofit.Builder()
                .baseUrl(AppUrls.appUrl)
                .client(this.createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        return service.listFishMembers(params, "Bearer " + accessToken);
    }

    /**
     * id and date go into the Object map first; Retrofit writes each query value through toString,
     * so an id of 12 appears as id=12.
     */
    public Flowable<Response<ScheduleDetailBean>> getScheduleDetail(int id,String date) {

        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("date", date);
        this.addCommonObjectParams(params);
        String accessToken = AccountManager.getInstance().getAccessToken();

        ApiService service = new Retrofit.Builder()
                .baseUrl(AppUrls.appUrl)
                .client(this.createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        return service.getScheduleDetail(params, "Bearer " + accessToken);
    }

    /**
     * start_date, type and page are placed before the common parameters; since none of these keys
     * is among the ten common keys, nothing is overwritten.
     */
    public Flowable<Response<ScheduleListRsBean>> getScheduleList(String startDate,int type,int page) {

        Map<String, Object> params = new HashMap<>();
        params.put("start_date", startDate);
        params.put("type", type);
        params.put("page", page);
        this.addCommonObjectParams(params);

        ApiService service = new Retrofit.Builder()
                .baseUrl(AppUrls.appUrl)
                .client(this.createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        String accessToken = AccountManager.getInstance().getAccessToken();
        return service.listSchedules(params, "Bearer " +accessToken);
    }
    /**
     * Reads the calendar settings; only the common parameters and the token are sent.
     */
    public Flowable<Response<SaveInfo>> getCalendarSetting() {
        final HashMap<String, Object> params = new HashMap<>();
        this.addCommonObjectParams(params);
        String accessToken = AccountManager.getInstance().getAccessToken();
        ApiService service = new Retrofit.Builder()
                .baseUrl(AppUrls.appUrl)
                .client(this.createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        return service.getCalendarSetting(params, "Bearer " + accessToken);
    }

    /**
     * Returns null, not an empty Flowable, when there is no file and imgUrl is exactly the empty
     * string, so callers must check before subscribing. A null imgUrl with no file passes this
     * check and sends only the height part.
     */
    public Flowable<Response> submitIdol(String heightStr, File imageFile, String imgUrl) {
        if (imageFile == null && "".equals(imgUrl)) {
            return null;
        }

        final HashMap<String, String> params = new HashMap<>();
        this.addCommonParams(params);
        ApiService service = new Retrofit.Builder()
                .baseUrl(AppUrls.appUrl)
                .client(this.createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("height", heightStr);
        if (imageFile != null) {
            builder.addFormDataPart("file", imageFile.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), imageFile));
        } else {
            if (imgUrl != null) {
                // The URL part is named img_url here, unlike url in createFishMember.
                builder.addFormDataPart("img_url", imgUrl);
            }
        }
        String accessToken = AccountManager.getInstance().getAccessToken();
        return service.submitIdol(params, builder.build(), "Bearer " + accessToken);
    }

    /**
     * Sends all fields as a JSON body through the Gson converter, with the common parameters in
     * the same body rather than in the query. The token travels in an Authorization header added
     * by the client's interceptor, since ApiService.saveSchedule takes no header parameter.
     */
    public Flowable<Response> saveSchedule(ScheduleSaveBean ScheduleSaveBean,boolean update){
        Map<String, Object> params = new HashMap<>();
        String accessToken = AccountManager.getInstance().getAccessToken();
        Map<String, String> headers = buildAuthHeaders(accessToken);
        okhttp3.OkHttpClient okHttpClient = createHeaderClient(headers);
        ApiService service = new Retrofit.Builder()
                .baseUrl(AppUrls.appUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        // When update is false, the three keys id, remark and status are absent from the body.
        if (update){
            params.put("id", ScheduleSaveBean.getId());
            params.put("remark", ScheduleSaveBean.getDate());
            params.put("status",ScheduleSaveBean.getStatus());
        }

        params.put("end_time",ScheduleSaveBean.getEndTime());
        params.put("start_time",ScheduleSaveBean.getStartTime());
        params.put("name",ScheduleSaveBean.getName());
        params.put("time_type",ScheduleSaveBean.getTimeType());
        params.put("is_repeat",ScheduleSaveBean.getIsRepeat());
        params.put("type",ScheduleSaveBean.getType());
        params.put("interval",ScheduleSaveBean.getInterval());
        params.put("repeat_end_time",ScheduleSaveBean.getRepeatEndTime());
        params.put("icon_id",ScheduleSaveBean.getIconId());
        params.put("week_repeat_info",ScheduleSaveBean.getWeekRepeatInfo());
        params.put("month_repeat_type",ScheduleSaveBean.getMonthRepeatType());
        params.put("month_repeat_info",ScheduleSaveBean.getMonthRepeatInfo());
        // Added last, so a common key would replace any schedule field of the same name; none of
        // the keys set above collide.
        this.addCommonObjectParams(params);
        Log.i("tokends","params"+new Gson().toJson(params));

        return service. saveSchedule(params);
    }

    /**
     * The three ints go into a multipart form as decimal strings under id, color and sync, in that
     * order; for example (1, 0, 2) sends id=1, color=0, sync=2. The common parameters travel in
     * the query.
     */
    public Flowable<Response<SaveInfo>> saveCalendarSetting(int isOpen, int isSync, int child) {
        final HashMap<String, Object> params = new HashMap<>();
        this.addCommonObjectParams(params);
        ApiService service = new Retrofit.Builder()
                .baseUrl(AppUrls.appUrl)
                .client(this.createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("id", ""+isOpen);
        builder.addFormDataPart("color", ""+isSync);
        builder.addFormDataPart("sync", ""+child);
        String accessToken = AccountManager.getInstance().getAccessToken();
        return service.saveCalendarSetting(params, builder.build(), "Bearer " + accessToken);
    }

    /**
     * The server call is a GET, so id, type, remark and the common parameters all travel in the
     * query string.
     */
    public Flowable<Response> deleteSchedule(int id, int type, String remark) {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        params.put("remark", remark);
        this.addCommonObjectParams(params);
        ApiService service = new Retrofit.Builder()
                .baseUrl(AppUrls.appUrl)
                .client(this.createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        String accessToken = AccountManager.getInstance().getAccessToken();
        return service.deleteCalendarItem(params, "Bearer " + accessToken);
    }

    /**
     * Only the common parameters and the token are sent, and the reply is read as an untyped
     * Response.
     */
    public Flowable<Response> syncBirthday() {
        final HashMap<String, Object> params = new HashMap<>();
        this.addCommonObjectParams(params);
        ApiService service = new Retrofit.Builder()
                .baseUrl(AppUrls.appUrl)
                .client(this.createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        String accessToken = AccountManager.getInstance().getAccessToken();

        return service.syncBirthday(params, "Bearer " + accessToken);
    }

    /**
     * Adds the common parameters into the caller's own map, sends no Authorization header, and
     * goes through the service cached in the singleton.
     */
    public Flowable<Response<ArrayList<String>>> updateDevice(final Map<String, String> params) {
        this.addCommonParams(params);
        return service.updateDevice(params);
    }

    /**
     * Uploads one image as the multipart part named file and returns the raw response body. The
     * 60-second connect and read timeouts replace OkHttp's 10-second defaults. Neither a token nor
     * the common parameters are sent.
     */
    public Flowable<ResponseBody> segmentImage(File file){
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();

        okhttp3.OkHttpClient okHttpClient = new okhttp3.OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor())
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        ApiService service = new Retrofit.Builder()
                .baseUrl(AppUrls.appUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        return service.segmentImage(requestBody);
    }

    /**
     * Same request shape and timeouts as segmentImage, posted to the background-removal path
     * instead.
     */
    public Flowable<ResponseBody> removeBackground(File file){
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Log.e("TAG", "uploadFishPic: "+file.getAbsolutePath());

        okhttp3.OkHttpClient okHttpClient = new okhttp3.OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor())
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        ApiService service = new Retrofit.Builder()
                .baseUrl(AppUrls.appUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        return service.removeBackground(requestBody);
    }
}
