/*
 * Holds a second, independent Retrofit client with a fixed base URL and a plain OkHttp client
 * lacking NetworkApi's cookie jar, cache and interceptors.
 */
package com.lorririx.freevpn.app.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

object RetrofitHelper {

    private val apiRetrofit: Retrofit by lazy {
        retrofit2.Retrofit.Builder()
            .baseUrl("https://api.tunnelapp.example/")
            .client(RetrofitHelper.v4Client)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build()
    }

    /**
     * A getter builds a new client on each read; it is read once, inside apiRetrofit's lazy
     * initializer.
     */
    private val v4Client: OkHttpClient
        get() {
            val builder = OkHttpClient.Builder()
            builder.connectTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
                .readTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
                .writeTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)

            return builder.build()
        }


    val apiService: ApiService by lazy {
        apiRetrofit.create(ApiService::class.java)
    }
}
