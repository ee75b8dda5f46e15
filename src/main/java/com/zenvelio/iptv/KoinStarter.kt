package com.zenvelio.iptv

import android.content.Context
import androidx.media3.common.util.UnstableApi
import com.zenvelio.iptv.data.Provider
import kotlinx.coroutines.sync.Mutex
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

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
        // The modules of this version are added as the data layer joins the build.
        val module = module {
        }
        // An already running Koin is returned as is. Otherwise Koin is started with this module.
        val koin = GlobalContext.getOrNull()
        return koin ?: GlobalContext.startKoin {
            androidContext(context)
            modules(module)
        }.koin
    }
}
