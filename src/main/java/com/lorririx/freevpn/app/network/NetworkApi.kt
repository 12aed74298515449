/*
 * Supplies the OkHttp and Retrofit settings used by the top-level apiService through a lazily
 * created, synchronized singleton: cookies persisted in SharedPreferences, a disk cache, logging
 * and response-buffering interceptors, short timeouts and a Gson converter.
 */
package com.lorririx.freevpn.app.network

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.network.BaseNetworkApi
import me.hgj.jetpackmvvm.network.interceptor.logging.LogInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi : BaseNetworkApi() {

    /**
     * 伴生对象 单例网络请求API
     */
    companion object {
        /**
         * SYNCHRONIZED makes concurrent first accesses share one instance.
         */
        val INSTANCE: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi() }
    }

    /**
     * 设置cookie 通过SharedPreferences持久化保存到本地
     */
    val cookieJar by lazy {
        PersistentCookieJar(
            SetCookieCache(),  SharedPrefsCookiePersistor(appContext)
        )
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // The cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes.
        builder.apply {
            //设置缓存 目录是cache/cxk_cache
            cache(Cache(File(appContext.cacheDir, "cxk_cache"), 10 * 1024 * 1024))
            cookieJar(cookieJar)
            // Application interceptors run in the order added on the way out, so on the way back
            // BaseResponseInterceptor sees the response before LogInterceptor.
            addInterceptor(LogInterceptor())
            addInterceptor(BaseResponseInterceptor())
            connectTimeout(10L, TimeUnit.SECONDS)
            // Reads and writes time out after 5 s, half the 10 s connect limit.
            readTimeout(5L, TimeUnit.SECONDS)
            writeTimeout(5L, TimeUnit.SECONDS)
        }
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        //设置json转换器
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        return builder
    }
}

/**
 * Built on first access from NetworkApi's client, so it gets the cookie jar, cache and
 * interceptors; Retrofit requires the trailing "/". The system property "freevpn.api" points it at
 * another server.
 */
val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi.INSTANCE.getApi(ApiService::class.java, System.getProperty("freevpn.api", "https://api.tunnelapp.example/")) }
