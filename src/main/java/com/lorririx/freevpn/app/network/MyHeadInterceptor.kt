/*
 * Adds a "token" header to every outgoing request before passing it down the chain.
 */
package com.lorririx.freevpn.app.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class MyHeadInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        builder.addHeader("token", "")
            .build()
        return chain.proceed(builder.build())
    }
}
