package com.zenvelio.iptv

import android.content.Context
import com.zenvelio.iptv.data.PassableConstants
import com.zenvelio.iptv.data.Platform
import com.zenvelio.iptv.data.Provider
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
        isArena = false,
        androidApiUrl = "https://backend.example/",
        androidEpgUrl = "https://epg.example:8443/",
        teleVerifyUrl = "https://verify.example/api/",
        pushTokenApiUrl = "http://notify.example/v1/",
        pushMessageApiUrl = "http://notify.example/v1/",
        unexistenceThangstApiUrl = "https://service.example/api/",
        watchdogApiUrl = "https://watchdog.example/api/",
        devVersionName = "3.26.15",
        appName = context.getString(R.string.app_name),
        provider = provider,
        platform = Platform.MOBILE,
        downloadATubeLink = "https://download.example/"
    )
}
