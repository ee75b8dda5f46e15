/*
 * Builds Retrofit implementations of APIService over OkHttp. create targets the main base URL with
 * a Moshi that knows Date and ErrorResponse, while createEpgService targets the EPG endpoint with
 * a separately provided Moshi. Both share the logging and user-agent interceptors, log requests
 * only in debug, and give up after 15 seconds on connect, read or write. Each call builds its own
 * OkHttpClient, so services returned by separate calls share no connection pool.
 */
package com.zenvelio.iptv.data.remote.api

import com.zenvelio.iptv.data.PassableConstants
import com.zenvelio.iptv.data.remote.api.user.UserAgentInterceptor
import com.zenvelio.iptv.data.remote.basic.NetworkResponseAdapterFactory
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import unnamed.MoshiProviderLambda
import java.util.concurrent.TimeUnit

class APIClient(private val userAgentInterceptor: UserAgentInterceptor) {

    private val moshi: Moshi = Moshi.Builder()
        .add(DateAdapter())
        .add(ErrorResponse.Adapter())
        .build()

    /**
     * Built on the first createEpgService call and reused after that; create never touches it.
     */
    private val epgMoshi: Lazy<Moshi> = lazy(MoshiProviderLambda)

    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BASIC
    }

    fun create(passableConstants: PassableConstants): APIService {
        with(Retrofit.Builder()) {
            client(
                with(OkHttpClient.Builder()) {
                    if(passableConstants.debug) addInterceptor(loggingInterceptor)
                    // As a network interceptor it sees each request as actually sent, including
                    // redirect follow-ups.
                    addNetworkInterceptor(userAgentInterceptor)

                    readTimeout(15, TimeUnit.SECONDS)
                    connectTimeout(15, TimeUnit.SECONDS)
                    writeTimeout(15, TimeUnit.SECONDS)
                    build()
                })

            baseUrl(passableConstants.baseUrl)
            addCallAdapterFactory(NetworkResponseAdapterFactory())
            addConverterFactory(MoshiConverterFactory.create(moshi))
            return build()
                .create(APIService::class.java)
        }
    }

    fun createEpgService(passableConstants: PassableConstants): APIService {
        return Retrofit.Builder()
            .client(
                OkHttpClient.Builder().apply {
                    if (passableConstants.debug) addInterceptor(loggingInterceptor)
                    addNetworkInterceptor(userAgentInterceptor)
                    readTimeout(15, TimeUnit.SECONDS)
                    connectTimeout(15, TimeUnit.SECONDS)
                    writeTimeout(15, TimeUnit.SECONDS)
                }.build()
            )
            .baseUrl(passableConstants.epgEndpoint)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(epgMoshi.value))
            .build()
            .create(APIService::class.java)
    }
}
