package com.zenvelio.iptv

import android.content.Context
import androidx.media3.common.util.UnstableApi
import com.zenvelio.iptv.data.Provider
import com.zenvelio.iptv.data.dataModule
import com.zenvelio.iptv.shared.utils.sharedModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.logger.Level
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import unnamed.MultiActionLambda

@UnstableApi
object KoinStarter {
    /**
     * Synchronized, and it reuses an existing GlobalContext, so repeated calls return the same
     * Koin. The module built on a repeat call is discarded.
     */
    @Synchronized
    fun start(context: Context): Koin {
        // The first matching substring of the lowercased app name wins. A name containing both
        // "mplay" and "arena" maps to MPLAY. "go4yu" and unmatched names both give MTEL.
        val provider = with(context.getString(R.string.app_name)) {
            when {
                lowercase().contains("mplay") -> Provider.MPLAY
                lowercase().contains("arena") -> Provider.ARENA
                lowercase().contains("klik") -> Provider.KLIK
                lowercase().contains("go4yu") -> Provider.MTEL
                else -> Provider.MTEL
            }
        }
        // The push singletons and the constants the data layer is built from.
        val module = module {
            MultiActionLambda(context, provider, 7).invoke(this)
        }
        // An already running Koin is returned as is. Otherwise Koin is started with the data,
        // shared and push modules, in that order.
        val koin = GlobalContext.getOrNull()
        return koin ?: GlobalContext.startKoin {
            androidLogger(Level.NONE)
            androidContext(context)
            modules(listOf(dataModule, sharedModule, module))
        }.koin
    }
}
