/*
 * Declares the Retrofit endpoints: each call posts a RequestBody and gets back an ApiResponse
 * wrapper typed for that endpoint. All but clientConfig2 are suspend functions and must be called
 * from a coroutine; clientConfig2 returns an RxJava Observable instead. Paths starting with "/"
 * resolve from the host root of the base URL.
 */
package com.lorririx.freevpn.app.network

import com.lorririx.freevpn.data.model.bean.ApiResponse
import com.lorririx.freevpn.data.model.bean.ConnectResponse
import com.lorririx.freevpn.data.model.bean.ContactResponse
import com.lorririx.freevpn.data.model.bean.HttpConfigResponse
import com.lorririx.freevpn.data.model.bean.LineResponse
import com.lorririx.freevpn.data.model.bean.ScoreTagBean
import com.lorririx.freevpn.data.model.bean.UpdateResponse
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    /**
     * Three methods post to this path; they differ in whether the reply arrives as an Observable
     * or by suspension, and in the payload type, where Any leaves it as whatever Gson produces for
     * an untyped value.
     */
    @POST("/client_v1/config")
    fun clientConfig2(@Body requestBody: RequestBody): Observable<ApiResponse<HttpConfigResponse>>

    @POST("/client_v1/config")
    suspend fun clientConfig(@Body requestBody: RequestBody): ApiResponse<HttpConfigResponse>

    /**
     * Without a leading slash this path is resolved relative to the base URL's path rather than
     * its host root.
     */
    @POST("client_v1/connect")
    suspend fun connectVpn(@Body requestBody: RequestBody): ApiResponse<ConnectResponse>

    @POST("/client_v1/node/v3")
    suspend fun nodeLine(@Body requestBody: RequestBody): ApiResponse<LineResponse>

    @POST("/client_v1/version")
    suspend fun updateVersion(@Body requestBody: RequestBody): ApiResponse<UpdateResponse>

    @POST("/client_v1/score/tags")
    suspend fun scoreTags(@Body requestBody: RequestBody): ApiResponse<ScoreTagBean>

    @POST("/client_v1/config")
    suspend fun client_v1Config(@Body requestBody: RequestBody): ApiResponse<Any>

    @POST("/client_v1/push/register")
    suspend fun registerPush(@Body requestBody: RequestBody?): ApiResponse<Any>

    @POST("/client_v1/help/faq")
    suspend fun helpFAQ(@Body requestBody: RequestBody?): ApiResponse<ContactResponse>

    @POST("/client_v1/connect/success")
    suspend fun connectsuccess(@Body requestBody: RequestBody?):ApiResponse<Any>

    @POST("/client_v1/score/index")
    suspend fun scoreIndex(@Body requestBody: RequestBody?):ApiResponse<Any>

    @POST("/client_v1/report/report-log")
    suspend fun reportLog(@Body requestBody: RequestBody?):ApiResponse<Any>

}
