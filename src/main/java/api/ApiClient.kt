package api

import cc.popin.aladdin.assistant.net.Response
import cc.popin.aladdin.mvvm.data.model.bean.TabResponse

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The web API calls of the mvvm screens, as coroutine calls on the app's web API (AppUrls.appUrl).
 */
object ApiClient {

    private val retrofitService: MvvmApiService by lazy {
        Retrofit.Builder()
            .baseUrl(AppUrls.appUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MvvmApiService::class.java)
    }

    fun getService(): MvvmApiService = retrofitService

    interface MvvmApiService {

        /**
         * The project tabs for a device, named by the MD5 of its MAC address.
         */
        @GET("/api/project/tabs")
        suspend fun getProjectTitle(@Query("mac") md5Mac: String): Response<TabResponse>

        /**
         * Saves the card of the signed-in user: the id of the Stripe source made from it.
         */
        @FormUrlEncoded
        @POST("/api/card/update")
        suspend fun updateCardInfo(
            @Header("Authorization") authorization: String,
            @Field("source_id") sourceId: String
        ): Response<Any?>
    }
}
