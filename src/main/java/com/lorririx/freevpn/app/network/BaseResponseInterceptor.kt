/*
 * Logs each response body's text and passes on a rebuilt copy, since reading a body consumes its
 * one-shot stream.
 */
package com.lorririx.freevpn.app.network

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class BaseResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var originResponse = chain.proceed(chain.request())
        val originResponseBody = originResponse.body() ?: return originResponse
        // Bodies without a content type pass through unread and unlogged.
        if (originResponseBody.contentType() != null) {
            val mediaType = originResponse.body()!!.contentType()
            val responseText = originResponse.body()!!.string()
            val responseBody = ResponseBody.create(
                mediaType, responseText
            )
            Log.d("-------result--------",responseText)

            // The new body holds the buffered text, so later readers can still consume it.
            originResponse = originResponse.newBuilder().body(responseBody).build()
            return originResponse
        }
        return originResponse
    }
}
