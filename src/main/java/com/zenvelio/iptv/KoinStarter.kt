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
        // Every definition is a single. Each is created once, on its first get(), and then shared.
        // All of them capture the context and provider passed to start.
        val module = module {
            single { dbInstance(provider = provider, context = context) }
            single { prefsInstance(provider = provider, context = context) }
            single { teleVerifyRepoInstance(provider = provider,) }
            single { flagsInstance(provider = provider, context = context) }
            single { sslClientFactoryInstance(context) }
            single { resourceReporterInstance(provider) }
            // Factory classes are (Scope, ParametersHolder) -> T functions, called here directly
            // with empty parameters.
            single { PassableConstantsFactory(context, provider).invoke(this, parametersOf()) }
            single { getMainSlider(
                resourceReporter = get(),
                mainSliders = provider.mainSlider(),
            ) }
            single { postStartRepoInstance(provider = provider) }
            single { stopDateRepoInstance(provider) }
            single { playbackParamRepoInstance(provider) }
            single { unExistenceTvadParamRepoInstance(provider) }
            single { unExistenceTvadLogoRepoInstance(provider) }
            single { bufferSettingsRepoInstance(provider) }
            single { unExistenceSearchTextRepoInstance() }
            single { mainParamsRepoInstanceSingle(provider = provider) }
            single { liveChannelRepoInstance(provider = provider) }
            single { nplusChannelRepoInstance() }
            // get() resolves by type when the instance is created, so the order of declarations in
            // this block does not matter.
            single {
                nplusProviderRepoInstanceSingle(
                    provider = provider,
                    nplusChannelRepo = get(),
                    liveChannelRepo = get()
                )
            }
            single { playerCodeRepoInstance(provider = provider) }
            single { resolutionRepoInstance() }
            single { currentResolutionRepoInstance() }
            single { channelsManagerInstance(provider = provider, liveChannelRepo = get()) }
            single { setProgramFavoriteUseCaseInstance(provider = provider) }
            single {
                // Whether the provider stores channels locally decides which favourite-setting
                // behaviour is built.
                SetChannelFavoriteUseCaseFactory(provider.storesChannelsLocally())
                    .changeFav(this, parametersOf())
            }
            single { channelReactionUseCaseInstance(provider = provider) }
            single { getUserDataUseCaseInstance(provider = provider) }
            single { epgUseCaseInstance(provider = provider) }
            single { ConfigureRemoteRequestsFactory(
                resourceReporter = get(),
                channelsManagerRepo = get(),
            ).invoke(this, parametersOf()) }
            single { ageLocksInstance(provider) }
            single { versionFlowInstance(context = context) }
            single { paramsProviderInstance(provider = provider, versionFlow = get()) }
            single { verifyRepoInstance(provider = provider) }
            single { habryCloudModule(provider) }
            single { ResourceReporterProviderFactory().invoke(this, parametersOf()) }
            single { TranslatorProviderFactory(context, provider).invoke(this, parametersOf()) }
            single { manageChannelPlaybackParamsUseCaseInstance(provider) }
            single { manageChannelPlaybackParamsUseCaseInstance(provider) }
            single { uniqueRepoInstance(
                resourceReporter = get(),
                uniqueNumberMutex = Mutex(locked = false),
                prefs = get(),
            ) }
            single { getProgramsUseCaseInstance(provider) }
            single { getUserDataWithFavUseCaseInstance(get(), get()) }
            single { trackingProviderInstance(provider, get(), get(), get()) }
            single { nplusParamsRepoInstance(provider) }
            single { playbackParamsManager(get(), get(), get(), get()) }
            single { clearDayProgramsUseCaseInstance(provider) }
            single { clearSpecificDayDataUseCaseInstance(provider) }
            single { lastBackupRepoInstance(provider) }
            single { backupCategoriesRepoInstance(provider) }
            single { backupChannelsRepoInstance(provider) }
            single { backupEpgRepoInstance(provider) }
            single { PushServiceFactory().invoke(this, parametersOf()) }
            single { PushServiceTokensRepoFactory().invoke(this, parametersOf()) }
            single { PushServiceMessagesRepoFactory().invoke(this, parametersOf()) }
            single { PushServiceTokenManagerFactory().invoke(this, parametersOf()) }
            single { PushServiceMessageManagerFactory().invoke(this, parametersOf()) }
            single { unexistenceProviderInstance(provider)}

            single { setTvadParamsFactory(provider = provider) }
            single { unexistenceRepoInstance(provider = provider) }
            single { userDataRepoInstance(provider = provider) }
        }
        // An already running Koin is returned as is. Otherwise Koin is started with this module.
        val koin = GlobalContext.getOrNull()
        return koin ?: GlobalContext.startKoin {
            androidContext(context)
            modules(module)
        }.koin
    }
}
