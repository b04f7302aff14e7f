package projectapi

import api.AppUrls

import cc.popin.aladdin.assistant.net.Response
import cc.popin.aladdin.mvvm.data.model.bean.TabDetailResponse

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The project lists, by page, on the app's web API (AppUrls.appUrl).
 */
object ProjectApiProvider {

    private val retrofitService: ProjectApiService by lazy {
        Retrofit.Builder()
            .baseUrl(AppUrls.appUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ProjectApiService::class.java)
    }

    fun getService(): ProjectApiService = retrofitService

    interface ProjectApiService {

        /**
         * One page (from 0) of the projects of the tab cid.
         */
        @GET("/api/project/list")
        suspend fun getProjectData(@Query("page") page: Int, @Query("cid") cid: String): Response<TabDetailResponse>
    }
}
