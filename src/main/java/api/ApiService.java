/*
 * Declares the backend endpoints as a Retrofit interface that AladdinApi calls through generated
 * proxies. Each method returns a Flowable that performs the HTTP call on subscription. @QueryMap
 * entries become query parameters, and @Body carries either a multipart form or, for saveSchedule,
 * a Gson-serialized JSON map. @Header("Authorization") takes the full "Bearer ..." string built by
 * the caller.
 */
package api;

import cc.popin.aladdin.assistant.aladdinid.entity.ScheduleListRsBean;
import cc.popin.aladdin.assistant.net.Response;
import cc.popin.aladdin.assistant.net.entity.ArtworksInfo;
import cc.popin.aladdin.assistant.net.entity.AtlasInfo;
import cc.popin.aladdin.assistant.net.entity.FishMemberInfo;
import cc.popin.aladdin.assistant.net.entity.SaveInfo;
import cc.popin.aladdin.assistant.net.entity.ScheduleDetailBean;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface ApiService {

    /**
     * Has no header parameter, so authorization has to come from an interceptor on the client.
     */
    @POST("/api/calendar/save")
    Flowable<Response> saveSchedule(@retrofit2.http.Body Map<String, Object> body);

    @GET("/api/calendar/detail")
    Flowable<Response<ScheduleDetailBean>> getScheduleDetail(
            @QueryMap Map<String, Object> params,
            @Header("Authorization") String accessToken
    );
    @GET("/api/calendar/list")
    Flowable<Response<ScheduleListRsBean>> listSchedules(
            @QueryMap Map<String, Object> params,
            @Header("Authorization") String accessToken
    );
    @GET("/api/calendar/setting")
    Flowable<Response<SaveInfo>> getCalendarSetting(
            @QueryMap Map<String, Object> params,
            @Header("Authorization") String accessToken
    );
    @POST("/api/calendar/setting")
    Flowable<Response<SaveInfo>> saveCalendarSetting(@QueryMap Map<String, Object> params, @retrofit2.http.Body RequestBody requestBody,@Header("Authorization") String accessToken);
    /**
     * Deletion uses GET, so every argument travels in the query.
     */
    @GET("/api/calendar/delete")
    Flowable<Response> deleteCalendarItem(
            @QueryMap Map<String, Object> params,
            @Header("Authorization") String accessToken
    );

    @GET("/api/calendar/sync_birthday")
    Flowable<Response> syncBirthday(@QueryMap Map<String, Object> params,@Header("Authorization") String accessToken);

    /**
     * This path has no leading slash, so Retrofit resolves it under the base URL's path, whereas
     * the slash-rooted paths replace that path.
     */
    @retrofit2.http.DELETE("aladdin/api/app/account")
    Flowable<Response> deleteAccount(@QueryMap Map<String, String> params, @Header("Authorization") String accessToken);

    @GET("/api/stature/myidol")
    Flowable<Response<AtlasInfo>> getMyIdols(
            @QueryMap Map<String, String> params,
            @Header("Authorization") String accessToken
    );

    @GET("/api/aquarium/app/animal/list")
    Flowable<Response<ArtworksInfo>> listAnimals(
            @QueryMap Map<String, String> params,
            @Header("Authorization") String accessToken
    );

    @GET("/api/aquarium/app/member/list")
    Flowable<Response<FishMemberInfo>> listFishMembers(
            @QueryMap Map<String, String> params,
            @Header("Authorization") String accessToken
    );

    @POST("/api/aquarium/app/member/create")
    Flowable<Response> createFishMember(
            @QueryMap Map<String, String> params,
            @retrofit2.http.Body RequestBody requestBody,
            @Header("Authorization") String accessToken
    );

    @POST("/api/stature/idol")
    Flowable<Response> submitIdol(
            @QueryMap Map<String, String> params,
            @retrofit2.http.Body RequestBody requestBody,
            @Header("Authorization") String accessToken
    );

    /**
     * Takes no token parameter; the query map carries all the data.
     */
    @POST("/api/updatedevice")
    Flowable<Response<ArrayList<String>>> updateDevice(
        @QueryMap Map<String, String> params
    );

    /**
     * Returns the unparsed body, so the Gson converter is not applied to the reply.
     */
    @POST("/api/v1/tools/rembg")
    Flowable<ResponseBody> removeBackground(
        @retrofit2.http.Body RequestBody requestBody
    );

    @POST("/api/v1/tools/imgseg")
    Flowable<ResponseBody> segmentImage(
            @retrofit2.http.Body RequestBody requestBody
    );
}
