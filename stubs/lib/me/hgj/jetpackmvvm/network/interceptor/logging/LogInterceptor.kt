// Stand-in for JetpackMvvm's LogInterceptor: logs each request and its response with
// android.util.Log, reading the response body only through a peek.
package me.hgj.jetpackmvvm.network.interceptor.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body()
        // A one-shot body can be written only once, so it is not logged.
        val sent = if (body == null || body.isOneShot) "" else Buffer().also { body.writeTo(it) }.readUtf8()
        Log.d(TAG, "--> ${request.method()} ${request.url()} $sent")

        val start = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - start) / 1_000_000
        // peekBody copies the start of the body and leaves the response's own body unread.
        val received = response.peekBody(MAX_LOGGED_BYTES).string()
        Log.d(TAG, "<-- ${response.code()} ${request.url()} (${tookMs}ms) $received")
        return response
    }

    private companion object {
        const val TAG = "LogInterceptor"
        const val MAX_LOGGED_BYTES = 64L * 1024
    }
}
