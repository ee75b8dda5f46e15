/*
 * Builds the typed Retrofit service for the arena endpoint. One Moshi instance, with the date,
 * event-status and error adapters, and one logging interceptor are created per client and shared
 * by every service that create builds. create then puts together a fresh OkHttp client and
 * Retrofit instance on each call. NetworkResponseAdapterFactory wraps each result as a
 * NetworkResponse.
 */
package com.zenvelio.iptv.data.remote.api.our_arena

import com.zenvelio.iptv.data.PassableConstants
import com.zenvelio.iptv.data.remote.api.DateAdapter
import com.zenvelio.iptv.data.remote.api.DateTimeOurArenaAdapter
import com.zenvelio.iptv.data.remote.api.user.UserAgentInterceptor
import com.zenvelio.iptv.data.remote.basic.NetworkResponseAdapterFactory
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventStatus
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class OurArenaAPIClient(val interceptor: UserAgentInterceptor) {
  /**
   * These adapters decode the typed fields of the arena responses and parse ErrorResponse bodies.
   */
  private val moshi = Moshi.Builder()
    .add(DateAdapter())
    .add(DateTimeOurArenaAdapter())
    .add(OurArenaEventStatus.Adapter())
    .add(ErrorResponse.Adapter())
    .build()

  private val loggingInterceptor = HttpLoggingInterceptor().also {
    // BASIC logs only request and response lines, without headers or bodies.
    it.level = HttpLoggingInterceptor.Level.BASIC
  }

  /**
   * Nothing is cached here, so each call yields an independent client with its own connection
   * pool.
   */
  fun create(passableConstants: PassableConstants): OurArenaAPIService {
    return Retrofit.Builder()
      .client(OkHttpClient.Builder().also { client ->
        if (passableConstants.debug) client.addInterceptor(loggingInterceptor)
        // As a network interceptor it runs on each actual network request, redirects included, but
        // not on responses served from cache.
        client.addNetworkInterceptor(interceptor)
        client.readTimeout(15, TimeUnit.SECONDS)
        client.connectTimeout(15, TimeUnit.SECONDS)
        client.writeTimeout(15, TimeUnit.SECONDS)
      }.build())
      .baseUrl(passableConstants.ourArenaEndpoint)
      .addCallAdapterFactory(NetworkResponseAdapterFactory())
      .addConverterFactory(MoshiConverterFactory.create(moshi))
      .build()
      .create(OurArenaAPIService::class.java)
  }
}
