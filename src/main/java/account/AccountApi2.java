/*
 * Retrofit declaration of the account, photo and token endpoints; each method maps to one HTTP
 * call whose path, verb and encoding come from its annotations. Every call except refreshToken
 * returns an RxJava Flowable of a Response wrapper, so it runs only when subscribed. refreshToken
 * returns a Call that can be executed synchronously. Authenticated calls take the Authorization
 * header value from the caller, except bindCode, which sends its token as a form field.
 */
package account;

import cc.popin.aladdin.assistant.aladdinid.entity.BindCodeInfo;
import cc.popin.aladdin.assistant.aladdinid.entity.ImageListInfo;
import cc.popin.aladdin.assistant.aladdinid.entity.LoginInfo;
import cc.popin.aladdin.assistant.aladdinid.entity.RegisterInfo;
import cc.popin.aladdin.assistant.net.Response;
import cc.popin.aladdin.assistant.net.entity.AccountInfo;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AccountApi2 {

    /**
     * All photo ids travel in the single photo_ids query value, in whatever format the caller
     * builds.
     */
    @DELETE("aladdin/api/app/photos")
    Flowable<Response> deletePhotos(@Header("Authorization") String accessToken, @Query("photo_ids") String photoIds);

    /**
     * The API version goes in a header rather than the query. Retrofit turns each map value into a
     * query parameter through toString and rejects null values.
     */
    @GET("aladdin/api/app/photos")
    Flowable<Response<ImageListInfo>> listPhotos(@Header("Authorization") String accessToken, @Header("HTTP_X_API_VERSION") int apiVersion, @QueryMap Map<String, Object> params);

    /**
     * The part is added as given, so it must already carry its own form-data name and file name.
     */
    @Multipart
    @POST("aladdin/api/app/photos/upload")
    Flowable<Response> uploadPhoto(@Header("Authorization") String accessToken, @Part MultipartBody.Part filePart);

    @FormUrlEncoded
    @POST("aladdin/api/app/account/login")
    Flowable<Response<LoginInfo>> login(@FieldMap Map<String, String> params);

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of appending
     * it to the base URL's path, unlike the relative paths around it.
     */
    @FormUrlEncoded
    @POST("/aladdin/api/oauth/refresh_token")
    Call<Response<LoginInfo>> refreshToken(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("aladdin/api/app/account/register")
    Flowable<Response<RegisterInfo>> register(@FieldMap Map<String, String> params);

    /**
     * Rooted at the host, as with refreshToken.
     */
    @GET("/aladdin/api/app/account")
    Flowable<Response<AccountInfo>> getAccount(@Header("Authorization") String accessToken);

    @FormUrlEncoded
    @POST("aladdin/api/app/account/change_password")
    Flowable<Response> changePassword(@Header("Authorization") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("aladdin/api/app/account/reset_password")
    Flowable<Response> resetPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/account/enc/bindCode")
    Flowable<Response<BindCodeInfo>> bindCode(@Field("access_token") String access_token, @Field("bind_code") String bind_code, @Field("action") int action);

    @FormUrlEncoded
    @POST("aladdin/api/app/account/logout")
    Flowable<Response> logout(@Header("Authorization") String accessToken, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("aladdin/api/app/account/register/resend_mail")
    Flowable<Response> resendRegisterMail(@FieldMap Map<String, String> params);

    @GET("aladdin/api/app/account/register/status")
    Flowable<Response<RegisterInfo>> getRegisterStatus(@QueryMap Map<String, String> condition);
}
