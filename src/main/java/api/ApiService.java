package api;

import cc.popin.aladdin.assistant.aladdinid.entity.ScheduleListRsBean;
import cc.popin.aladdin.assistant.net.Response;
import cc.popin.aladdin.assistant.net.entity.ArtworksInfo;
import cc.popin.aladdin.assistant.net.entity.AtlasInfo;
import cc.popin.aladdin.assistant.net.entity.FishMemberInfo;
import cc.popin.aladdin.assistant.net.entity.SaveInfo;
import cc.popin.aladdin.assistant.net.entity.ScheduleDetailBean;

import http.GetRequest;
import http.HeaderValue;
import http.PostRequest;
import http.QueryParams;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Every Authorization parameter is sent as the full header value, so callers add the "Bearer "
 * prefix themselves.
 */
public interface ApiService {

    /**
     * There is no Authorization parameter here; the caller supplies auth and JSON headers through
     * the client it builds this service with.
     */
    @PostRequest("/api/calendar/save")
    Flowable<Response> saveSchedule(@http.BodyParam Map<String, Object> body);

    @GetRequest("/api/calendar/detail")
    Flowable<Response<ScheduleDetailBean>> getScheduleDetail(
            @QueryParams Map<String, Object> params,
            @HeaderValue("Authorization") String accessToken
    );
    @GetRequest("/api/calendar/list")
    Flowable<Response<ScheduleListRsBean>> listSchedules(
            @QueryParams Map<String, Object> params,
            @HeaderValue("Authorization") String accessToken
    );
    @GetRequest("/api/calendar/setting")
    Flowable<Response<SaveInfo>> getCalendarSetting(
            @QueryParams Map<String, Object> params,
            @HeaderValue("Authorization") String accessToken
    );
    /**
     * The query map carries the shared device fields, while the settings themselves travel as
     * multipart form parts in the body.
     */
    @PostRequest("/api/calendar/setting")
    Flowable<Response<SaveInfo>> saveCalendarSetting(@QueryParams Map<String, Object> params, @http.BodyParam RequestBody requestBody,@HeaderValue("Authorization") String accessToken);
    @GetRequest("/api/calendar/delete")
    Flowable<Response> deleteCalendarItem(
            @QueryParams Map<String, Object> params,
            @HeaderValue("Authorization") String accessToken
    );

    @GetRequest("/api/calendar/sync_birthday")
    Flowable<Response> syncBirthday(@QueryParams Map<String, Object> params,@HeaderValue("Authorization") String accessToken);

    /**
     * This path has no leading slash, unlike the other paths in this interface.
     */
    @http.DeleteRequest("aladdin/api/app/account")
    Flowable<Response> deleteAccount(@QueryParams Map<String, String> params, @HeaderValue("Authorization") String accessToken);

    @GetRequest("/api/stature/myidol")
    Flowable<Response<AtlasInfo>> getMyIdols(
            @QueryParams Map<String, String> params,
            @HeaderValue("Authorization") String accessToken
    );

    @GetRequest("/api/aquarium/app/animal/list")
    Flowable<Response<ArtworksInfo>> listAnimals(
            @QueryParams Map<String, String> params,
            @HeaderValue("Authorization") String accessToken
    );

    @GetRequest("/api/aquarium/app/member/list")
    Flowable<Response<FishMemberInfo>> listFishMembers(
            @QueryParams Map<String, String> params,
            @HeaderValue("Authorization") String accessToken
    );

    @PostRequest("/api/aquarium/app/member/create")
    Flowable<Response> createFishMember(
            @QueryParams Map<String, String> params,
            @http.BodyParam RequestBody requestBody,
            @HeaderValue("Authorization") String accessToken
    );

    @PostRequest("/api/stature/idol")
    Flowable<Response> submitIdol(
            @QueryParams Map<String, String> params,
            @http.BodyParam RequestBody requestBody,
            @HeaderValue("Authorization") String accessToken
    );

    /**
     * No Authorization header is sent; only query parameters go with this request.
     */
    @PostRequest("/api/updatedevice")
    Flowable<Response<ArrayList<String>>> updateDevice(
        @QueryParams Map<String, String> params
    );

    /**
     * This returns the raw ResponseBody rather than a Response wrapper, so the caller reads and
     * decodes the bytes itself.
     */
    @PostRequest("/api/v1/tools/rembg")
    Flowable<ResponseBody> removeBackground(
        @http.BodyParam RequestBody requestBody
    );

    /**
     * Like removeBackground, this returns the raw body bytes with no Response wrapper.
     */
    @PostRequest("/api/v1/tools/imgseg")
    Flowable<ResponseBody> segmentImage(
            @http.BodyParam RequestBody requestBody
    );
}
