package com.lorririx.freevpn.app.network

import kotlin.LazyThreadSafetyMode

/**
 * Built on first access from NetworkApi's client, so it gets the cookie jar, cache and
 * interceptors; Retrofit requires the trailing "/". The system property "freevpn.api" points it at
 * another server.
 */
val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkApi.INSTANCE.getApi(ApiService::class.java, System.getProperty("freevpn.api", "https://api.tunnelapp.example/")) }
