/*
 * Builds a HighlightAPIService backed by Retrofit. The Retrofit setup combines one Moshi instance
 * with date and ErrorResponse adapters, the NetworkResponse call adapter, and an OkHttp client
 * with the given user-agent interceptor and 15-second timeouts. It is aimed at the configured
 * highlights endpoint. Request logging is added only when the configuration has debug enabled.
 */
package com.zenvelio.iptv.data.remote.api.highlights

import com.zenvelio.iptv.data.PassableConstants
import com.zenvelio.iptv.data.remote.api.DateAdapter
import com.zenvelio.iptv.data.remote.api.user.UserAgentInterceptor
import com.zenvelio.iptv.data.remote.basic.NetworkResponseAdapterFactory
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Suppress("unused")
class HighlightsAPIClient constructor(private val interceptor: UserAgentInterceptor) {

    /**
     * One Moshi instance is shared by every Retrofit this client builds.
     */
    private val moshi = Moshi.Builder()
        .add(DateAdapter())
        .add(ErrorResponse.Adapter())
        .build()

    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        // Can be Level.BASIC, Level.HEADERS, or Level.BODY
        level = HttpLoggingInterceptor.Level.BASIC
    }

    /**
     * Logging runs as an application interceptor, while the user-agent interceptor is a network
     * interceptor, so OkHttp also applies it to each redirect and retry.
     */
    private fun makeRetrofit(config: PassableConstants): Retrofit {
        return Retrofit.Builder()
            .client(OkHttpClient.Builder().apply {
                // Logging interceptor adds logging to network calls
                if (config.debug) addInterceptor(loggingInterceptor)

                // User agent interceptor adds user agent to HTTP header
                addNetworkInterceptor(interceptor)

                // These are the timeout to wait for a response
                readTimeout(15, TimeUnit.SECONDS)
                connectTimeout(15, TimeUnit.SECONDS)
                writeTimeout(15, TimeUnit.SECONDS)
            }.build())
            .baseUrl(config.highlightEndpoint)
            // adds our adapter
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            // the Moshi converter
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    /**
     * Each call builds a new Retrofit and OkHttp client, so separate services do not share
     * connection pools.
     */
    fun create(passableConstants: PassableConstants): HighlightAPIService {
        return makeRetrofit(passableConstants).create(HighlightAPIService::class.java)
    }
}
