package com.zenvelio.iptv

import android.content.Context
import com.zenvelio.iptv.data.PassableConstants
import com.zenvelio.iptv.data.Platform
import com.zenvelio.iptv.data.Provider
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Matches Koin's definition signature so it can be invoked inside single {}. Scope and parameters
 * are unused.
 */
class PassableConstantsFactory(
    private val context: Context,
    private val provider: Provider
) : (Scope, ParametersHolder) -> PassableConstants {

    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): PassableConstants = PassableConstants(
        debug = BuildConfig.DEBUG,
        baseUrl = backendUrl(BuildConfig.API_ENDPOINT),
        epgEndpoint = backendUrl(BuildConfig.EPG_ENDPOINT),
        regEndpoint = backendUrl(BuildConfig.REG_ENDPOINT),
        pushEndpoint = backendUrl(BuildConfig.PUSH_ENDPOINT),
        configEndpoint = backendUrl(BuildConfig.CONFIG_ENDPOINT),
        highlightEndpoint = backendUrl(BuildConfig.HIGHLIGHT_ENDPOINT),
        ourArenaEndpoint = backendUrl(BuildConfig.OUR_ARENA_ENDPOINT),
        version = BuildConfig.VERSION_NAME,
        appName = context.getString(R.string.app_name),
        provider = provider,
        platform = Platform.MOBILE,
        referer = BuildConfig.REFERER
    )
}

/**
 * With the system property backend.url set (e.g. http://127.0.0.1:8080/), the scheme, host and
 * port of url are replaced by its own and the path is kept; without it url stays as it is.
 */
fun backendUrl(url: String): String {
    val backend = System.getProperty("backend.url")?.toHttpUrl() ?: return url
    return url.toHttpUrl().newBuilder()
        .scheme(backend.scheme)
        .host(backend.host)
        .port(backend.port)
        .build()
        .toString()
}
