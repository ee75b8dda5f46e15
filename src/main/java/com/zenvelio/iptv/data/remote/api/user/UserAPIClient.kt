/*
 * Builds Retrofit service proxies for several backends, each aimed at a base URL read from
 * PassableConstants. Every factory method starts from one of two OkHttp builder helpers. Both
 * helpers add the same logging interceptor, the same user-agent network interceptor and the same
 * 15-second timeouts. The second helper also installs the SSL socket factory prepared in the
 * fields. The user services parse JSON with a Moshi carrying custom adapters, while the push,
 * configuration and EPG services use a plain Moshi created on first access. Each call builds a
 * fresh OkHttpClient, so the services share no connection pool.
 */
package com.zenvelio.iptv.data.remote.api.user

import com.zenvelio.iptv.data.PassableConstants
import com.zenvelio.iptv.data.remote.api.ConfigurationAPIService
import com.zenvelio.iptv.data.remote.api.DateAdapter
import com.zenvelio.iptv.data.remote.api.user.push.PushAPIService
import com.zenvelio.iptv.data.remote.basic.NetworkResponseAdapterFactory
import com.zenvelio.iptv.data.remote.responses.AdvertAction
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.remote.responses.PaymentPackagesResponseItem
import com.zenvelio.iptv.data.remote.responses.SignUpCode
import com.squareup.moshi.Moshi

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import kotlin.Lazy

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The single UserAgentInterceptor passed in is attached as a network interceptor to every client
 * built here.
 */
class UserAPIClient(
    private val userAgentInterceptor: UserAgentInterceptor,
) {
    /**
     * The registered adapters let the converter handle AdvertAction, SignUpCode, dates,
     * ErrorResponse and PaymentPackagesResponseItem. Only create, createOur and createOurNoSSL
     * parse with this instance.
     */
    private val moshi = Moshi.Builder()
        .add(AdvertAction.Adapter())
        .add(SignUpCode.Adapter())
        .add(DateAdapter())
        .add(ErrorResponse.Adapter())
        .add(PaymentPackagesResponseItem.Adapter())
        .build()

    /**
     * Built on the first read of value and reused after that. It has none of the adapters
     * registered above, so those adapters don't apply to services that parse with it.
     */
    private val lazyMoshi: Lazy<Moshi> = lazy { Moshi.Builder().build() }

    /**
     * BODY logs headers plus full request and response bodies. The builders add it only when the
     * withLogging flag, fed from passableConstants.debug, is true.
     */
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    // Platform default trust managers; only used by the client built in createOurNoSSL
    val trustAllCerts: Array<TrustManager> = TrustManagerFactory
        .getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(null as KeyStore?) }
        .trustManagers
    /**
     * Passing null key managers means no client certificate is offered. The trust managers come
     * from the field above, where init with a null KeyStore loads the platform default trust
     * store. Both fields are set when the object is constructed, so a missing TLS algorithm throws
     * at that point.
     */
    val sslSocketFactory: SSLSocketFactory = SSLContext.getInstance("TLS").apply {
        init(null, trustAllCerts, SecureRandom())
    }.socketFactory


    /**
     * Logging is an application interceptor and the user agent a network interceptor, so the log
     * shows each request before network interceptors run. Headers added there don't appear in it.
     * Certificates are checked by OkHttp's default platform trust.
     */
    fun newClientBuilder(withLogging: Boolean): OkHttpClient.Builder {
        return OkHttpClient.Builder().apply {
            if (withLogging) {
                addInterceptor(
                    loggingInterceptor
                )
            }
            addNetworkInterceptor(userAgentInterceptor)
            // Connect, read and write each get the same 15-second limit. A stall past it in any of
            // these phases fails the call with an exception instead of hanging.
            readTimeout(15, TimeUnit.SECONDS)
            connectTimeout(15, TimeUnit.SECONDS)
            writeTimeout(15, TimeUnit.SECONDS)
        }
    }

    fun newTrustAllClientBuilder(withLogging: Boolean): OkHttpClient.Builder {
        return OkHttpClient.Builder().apply {
            if (withLogging) {
                addInterceptor(
                    loggingInterceptor
                )
            }
            // first() picks the first X509TrustManager in the array and throws
            // NoSuchElementException if there is none. The trust manager and the socket factory
            // come from the same array, as OkHttp needs them to match.
            sslSocketFactory(sslSocketFactory, trustAllCerts.filterIsInstance<X509TrustManager>().first())
            addNetworkInterceptor(userAgentInterceptor)
            readTimeout(15, TimeUnit.SECONDS)
            connectTimeout(15, TimeUnit.SECONDS)
            writeTimeout(15, TimeUnit.SECONDS)
        }
    }

    /**
     * Targets regEndpoint and registers no NetworkResponseAdapterFactory, so only Retrofit's
     * built-in call adaptation applies to this service.
     */
    fun create(
        passableConstants: PassableConstants
    ): UserAPIService =
        Retrofit.Builder()
            .client(
                newClientBuilder(passableConstants.debug).build()
            )
            .baseUrl(passableConstants.regEndpoint)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(UserAPIService::class.java)

    /**
     * Same converter as create, but pointed at baseUrl and with NetworkResponseAdapterFactory
     * registered for the NetworkResponse return types.
     */
    fun createOur(
        passableConstants: PassableConstants
    ): UserAPIService =
        Retrofit.Builder()
            .client(
                newClientBuilder(passableConstants.debug).build()
            )
            .baseUrl(passableConstants.baseUrl)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(UserAPIService::class.java)

    /**
     * Identical to createOur except that its client comes from newTrustAllClientBuilder, using the
     * sslSocketFactory field.
     */
    fun createOurNoSSL(
        passableConstants: PassableConstants
    ): UserAPIService =
        Retrofit.Builder()
            .client(
                newTrustAllClientBuilder(passableConstants.debug).build()
            )
            .baseUrl(passableConstants.baseUrl)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(UserAPIService::class.java)


    /**
     * Targets pushEndpoint. Reading lazyMoshi.value here creates the plain Moshi if no earlier
     * call has.
     */
    fun createPushService(
        passableConstants: PassableConstants
    ): PushAPIService =
        Retrofit.Builder()
            .client(
                newClientBuilder(passableConstants.debug).build()
            )
            .baseUrl(passableConstants.pushEndpoint)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(lazyMoshi.value))
            .build()
            .create(PushAPIService::class.java)

    /**
     * Targets configEndpoint with the plain Moshi and the NetworkResponse adapter factory.
     */
    fun createConfigurationService(
        passableConstants: PassableConstants
    ): ConfigurationAPIService =
        Retrofit.Builder()
            .client(
                newClientBuilder(passableConstants.debug).build()
            )
            .baseUrl(passableConstants.configEndpoint)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(lazyMoshi.value))
            .build()
            .create(ConfigurationAPIService::class.java)

    /**
     * Returns the same UserAPIService interface as createOur but bound to epgEndpoint. It parses
     * with the plain Moshi, so the custom adapters aren't used.
     */
    fun createEpgService(
        passableConstants: PassableConstants
    ): UserAPIService =
        Retrofit.Builder()
            .client(
                newClientBuilder(passableConstants.debug).build()
            )
            .baseUrl(passableConstants.epgEndpoint)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(MoshiConverterFactory.create(lazyMoshi.value))
            .build()
            .create(UserAPIService::class.java)

}
