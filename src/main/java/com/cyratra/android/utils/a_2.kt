package com.cyratra.android.utils

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import network.ServerRedirect
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The results backend's (v2) web-service client builder, renamed in the shipped build. */
class a_2 {
    companion object {
        /**
         * A Retrofit client of the results backend whose requests pass [interceptor]; [config] is
         * the caller's module (it holds no settings).
         */
        @JvmStatic
        fun A(config: Any?, interceptor: Interceptor): Retrofit = Retrofit.Builder()
            .baseUrl("https://api.scores.example/")
            .client(OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(ServerRedirect).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
    }
}
