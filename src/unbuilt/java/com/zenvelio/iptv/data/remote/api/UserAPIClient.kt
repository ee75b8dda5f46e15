package com.zenvelio.iptv.data.remote.api

import com.zenvelio.iptv.data.PassableConstants
import com.zenvelio.iptv.data.remote.basic.NetworkResponseAdapterFactory
import com.zenvelio.iptv.data.remote.responses.AdvertAction
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.remote.responses.SignUpCode
import com.squareup.moshi.Moshi

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Class responsible for creating and configuring the UserAPIService.
 * It uses a UserAgentInterceptor for adding user agent to the network requests.
 */
class UserAPIClient(private val userAgentInterceptor: UserAgentInterceptor) {

    /**
     * The Moshi instance used for JSON serialization and deserialization.
     */
    private val moshi: Moshi

    init {
        moshi = Moshi.Builder()
            .add(AdvertAction.Adapter())
            .add(SignUpCode.Adapter())
            .add(DateAdapter())
            .add(ErrorResponse.Adapter())
            .build()
    }

    /**
     * Creates and returns an OkHttpClient.Builder with appropriate settings.
     */
    private fun buildHttpClientBuilder(debug: Boolean): OkHttpClient.Builder {
        return OkHttpClient.Builder().apply {
            if (debug) {
                addInterceptor(loggingInterceptor)
            }
            addNetworkInterceptor(userAgentInterceptor)
            readTimeout(15, TimeUnit.SECONDS)
            connectTimeout(15, TimeUnit.SECONDS)
            writeTimeout(15, TimeUnit.SECONDS)
        }
    }

    /**
     * The HttpLoggingInterceptor used to log HTTP requests/responses.
     */
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    /**
     * Creates and returns a UserAPIService using a single Retrofit instance.
     */
    fun create(passableConstants: PassableConstants): UserAPIService {
        val retrofit = Retrofit.Builder()
            .client(buildHttpClientBuilder(passableConstants.debug).build())
            .baseUrl(passableConstants.regEndpoint)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        return retrofit.create(UserAPIService::class.java)
    }

    /**
     * Creates and returns a UserAPIService using a single Retrofit instance.
     */
    fun createOur(passableConstants: PassableConstants): UserAPIService {
        val retrofit = Retrofit.Builder()
            .client(buildHttpClientBuilder(passableConstants.debug).build())
            .baseUrl(passableConstants.baseUrl)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        return retrofit.create(UserAPIService::class.java)
    }
}
