/*
 * Builds one User-Agent string per interceptor from the platform, app name, device model, app
 * version and Android release, joined by slashes. On every OkHttp request it swaps in that header,
 * logs each header of the rebuilt request under the okhttp tag, and passes the request on down the
 * chain.
 */
package com.zenvelio.iptv.data.remote.api.user

import android.os.Build
import android.util.Log

import com.zenvelio.iptv.data.PassableConstants
import com.zenvelio.iptv.data.Platform

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(
    passableConstants: PassableConstants
): Interceptor {
    private val userAgent = buildString {
        append("android/")
        append(
            when (passableConstants.platform) {
                Platform.MOBILE -> "mobile"
                Platform.SMARTTV -> "smarttv"
            }
        )
        append("/")
        append(passableConstants.appName)
        append("/")
        append(Build.MODEL)
        append("/")
        append(passableConstants.version)
        append("/")
        append(Build.VERSION.RELEASE)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Removing before adding leaves exactly one User-Agent header, even when an earlier
        // interceptor or the caller already set one.
        val request = chain.request().newBuilder()
            .removeHeader("User-Agent")
            .addHeader("User-Agent", userAgent)
            .build()

        for (i in 0 until request.headers.size) {
            Log.d("okhttp", String.format("%s: %s", request.headers.name(i), request.headers.value(i)))
        }

        return chain.proceed(request)
    }
}
