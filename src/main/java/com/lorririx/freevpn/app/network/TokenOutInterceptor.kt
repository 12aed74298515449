/*
 * Runs each OkHttp request, then reads the whole response body into a string and tries to parse it
 * as an ApiResponse. If the parsed code is 99999, it starts TestActivity. The response is always
 * returned with a fresh copy of the body, so later readers can still consume it.
 */
package com.lorririx.freevpn.app.network

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.lorririx.freevpn.data.model.bean.ApiResponse
import com.lorririx.freevpn.ui.activity.TestActivity
import me.hgj.jetpackmvvm.base.appContext
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

class TokenOutInterceptor : Interceptor {

    val gson : Gson by lazy {
        Gson()
    }
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        // Responses with no body or no content type are returned untouched.
        if (response.body() != null && response.body()!!.contentType() != null) {
            val mediaType = response.body()!!.contentType()
            // string() consumes the one-shot body stream, so the body is rebuilt from this string
            // and swapped in below; otherwise later readers would find it already consumed.
            val string = response.body()!!.string()
            val body = ResponseBody.create(mediaType, string)
            // A body that is not a JSON object (empty, an HTML page, an array) is passed on as is.
            val apiResponse = try { gson.fromJson(string, ApiResponse::class.java) } catch (e: JsonParseException) { null }
            if(apiResponse?.code==99999){
                appContext.startActivity(Intent(appContext, TestActivity::class.java).apply {
                    // NEW_TASK is needed to start an Activity from a non-Activity context.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            }
            response = response.newBuilder().body(body).build()
        }
        return response

    }
}
