/*
 * Builds the data layer's dependency graph for Koin as a function that fills a Module it is given.
 * Shared pieces are registered with single, so the container keeps one instance of each and reuses
 * it. These include preferences, dispatchers, Moshi, the channels database, the API clients, the
 * data sources and the repositories. Screen view models are registered with viewModel, so each
 * ViewModel owner gets its own instance. Most entries point to separate definition objects. A few
 * build their instance inline, passing each constructor argument through get(), which Koin
 * resolves by type from these registrations.
 */
package unnamed

import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.dispatchers.AppDispatchers
import com.zenvelio.iptv.data.remote.api.APIClient
import com.zenvelio.iptv.data.remote.api.NetworkDataSource
import com.zenvelio.iptv.data.remote.api.highlights.HighlightsAPIClient
import com.zenvelio.iptv.data.remote.api.our_arena.OurArenaAPIClient
import com.zenvelio.iptv.data.remote.api.our_arena.OurArenaNetworkDataSource
import com.zenvelio.iptv.data.remote.api.user.UserAPIClient
import com.zenvelio.iptv.data.remote.api.user.UserNetworkDataSource
import com.zenvelio.iptv.data.remote.api.highlights.HighlightsNetworkDataSource
import com.zenvelio.iptv.data.remote.api.user.UserAgentInterceptor
import com.zenvelio.iptv.data.local.cache.CachedData
import com.zenvelio.iptv.data.local.channel.ChannelLocalDataSource
import com.zenvelio.iptv.data.local.dbstore.ChannelsDatabase
import com.zenvelio.iptv.data.local.our_arena.OurArenaLocalDataSource
import com.zenvelio.iptv.data.local.our_arena.OurArenaLocalDataSourceImpl
import com.zenvelio.iptv.data.local.radio.RadioLocalDataSource
import com.zenvelio.iptv.data.local.user.UserLocalDataSource
import com.zenvelio.iptv.data.local.vod.VodLocalDataSource
import com.zenvelio.iptv.data.repository.ChannelRepository
import com.zenvelio.iptv.data.repository.ChannelRepositoryImpl
import com.zenvelio.iptv.data.repository.CleanupRepository
import com.zenvelio.iptv.data.repository.RadioRepository
import com.zenvelio.iptv.data.repository.HighlightsRepository
import com.zenvelio.iptv.data.repository.OurArenaRepository
import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.repository.VodRepository
import com.zenvelio.iptv.data.viewmodels.vod.VodGroupsViewModel
import com.zenvelio.iptv.data.viewmodels.vod.shows.UpdateEpisodeViewModel
import com.zenvelio.iptv.data.viewmodels.user.GetBetsForEpgViewModel
import com.zenvelio.iptv.data.viewmodels.user.PostpaidDeactivateBillingServiceViewModel
import com.squareup.moshi.Moshi
import com.zenvelio.iptv.data.DataExoHelper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * The body of dataModule: registers the definitions of the data layer, from the preferences and
 * dispatchers up to the API clients, data sources, repositories and view models.
 */
object AppModule {

    /**
     * The lambda only adds definitions, and get() calls are resolved when an instance is created.
     * Registration order therefore carries no dependency order: ChannelRepositoryImpl's three
     * get() calls can refer to types registered above or below it. Each single is keyed by the
     * type argument given. For example, single<Prefs> is found when Prefs is requested, not an
     * implementing class. A type with no registration fails when an instance needing it is
     * created, not when this lambda runs.
     */
    val instance: (Module) -> Unit = { module ->
        module.single<Prefs>(definition = PrefsFactory)
        module.single<AppDispatchers>(definition = AppDispatchersFactory)
        module.single<Moshi>(definition = MoshiFactory)
        module.single<DataExoHelper>(definition = DataExoHelperFactory)
        module.single<UserAgentInterceptor>(definition = UserAgentInterceptorDefinition)
        module.single<CachedData>(definition = CachedDataSingletonDefinition)
        module.single<ChannelsDatabase>(definition = ChannelsDatabaseProvider)
        module.single<ChannelLocalDataSource>(definition = ChannelLocalDataSourceFactory.instance)
        module.single<RadioLocalDataSource>(definition = RadioLocalDataSourceFactory)
        module.single<VodLocalDataSource>(definition = VodLocalDataSourceFactory)
        module.single<OurArenaLocalDataSource> { OurArenaLocalDataSourceImpl(get()) }

        module.single<APIClient>(definition = ApiClientFactory.INSTANCE)
        module.single<NetworkDataSource>(definition = NetworkDataSourceFactory)
        module.single<UserAPIClient>(definition = UserApiClientFactory.FACTORY)
        module.single<UserNetworkDataSource>(definition = UserNetworkDataSourceFactory.instance)
        module.single<OurArenaAPIClient>(definition = OurArenaApiClientFactory)
        module.single<OurArenaNetworkDataSource>(definition = OurArenaNetworkDataSourceFactory)
        module.single<UserLocalDataSource>(definition = UserLocalDataSourceFactory)
        module.single<UserRepository>(definition = userRepositoryDefinition)
        module.viewModel(definition = AccountInfoViewModelFactory)
        module.viewModel(definition = ActivateBillingPostpaidViewModelFactory.instance)
        module.viewModel(definition = ActivateBillingPrepaidViewModelFactory)
        module.viewModel(definition = ActivatePromoCodeViewModelFactory.FACTORY)
        module.viewModel(definition = ActiveBillingAccountViewModelFactory)
        module.viewModel(definition = ActiveBillingServicesFactory)
        module.viewModel(definition = ConfigurationViewModelFactory)
        module.viewModel(definition = ConfirmOtpViewModelFactory.INSTANCE)
        module.viewModel(definition = FullScreenAdsViewModelFactory)
        module.viewModel(definition = GetCountriesViewModelFactory)
        module.viewModel(definition = HomeTvViewModelDefinition)
        module.viewModel(definition = LoginViewModelFactory)
        module.viewModel(definition = LogoutViewModelFactory)
        module.viewModel(definition = MobAdvertsViewModelCreator)
        module.viewModel(definition = OtpViewModelFactory)
        module.viewModel(definition = PasswordChangeViewModelFactory)
        module.viewModel(definition = PrepaidDeactivateViewModelCreator)
        module.viewModel(definition = RequestOtpViewModelCreator)
        module.viewModel(definition = SelfCareUrlViewModelCreator)
        module.viewModel(definition = SignUpTopChannelFactory)
        module.viewModel(definition = SignUpViewModelFactory.INSTANCE)
        module.viewModel(definition = SubscriptionPackagesViewModelFactory)
        module.viewModel(definition = SupportCallAcceptanceViewModelFactory)
        module.viewModel(definition = VerifySignUpViewModelDefinition)
        module.viewModel(definition = VerifySignUpViewModelFactory.instance)
        module.viewModel { GetBetsForEpgViewModel(get()) }
        module.viewModel { PostpaidDeactivateBillingServiceViewModel(get()) }

        module.single<RadioRepository>(definition = RadioRepositoryFactory.INSTANCE)
        module.single<CleanupRepository>(definition = CleanupRepositoryFactory.instance)
        module.viewModel(definition = RadioGroupsViewModelFactory)
        module.viewModel(definition = radioUpdateViewModelDefinition)
        module.viewModel(definition = cleanupViewModelDefinition)

        module.single<ChannelRepository> { ChannelRepositoryImpl(get(), get(), get()) }
        module.viewModel(definition = ChannelEpgViewModelDefinition)
        module.viewModel(definition = ChannelGroupsViewModelFactory)
        module.viewModel(definition = ChannelPlayUrlFactory)
        module.viewModel(definition = ChannelUpdateViewModelFactory)
        module.viewModel(definition = ChannelsEpgViewModelFactory)

        module.single<HighlightsAPIClient>(definition = HighlightsClientFactory)
        module.single<HighlightsNetworkDataSource>(definition = HighlightsNetworkDataSourceFactory.INSTANCE)
        module.single<HighlightsRepository>(definition = HighlightsRepositoryFactory.instance)
        module.viewModel(definition = HighlightsSportsViewModelFactory)
        module.viewModel(definition = HighlightsLeaguesViewModelDefinition)
        module.viewModel(definition = HighlightsLeagueEventsViewModelCreator)
        module.viewModel(definition = HighlightsEventDetailsViewModelFactory)
        module.viewModel(definition = HighlightsListViewModelFactory)

        module.single<OurArenaRepository>(definition = OurArenaRepositoryDefinition)
        module.viewModel(definition = OurArenaEventsViewModelFactory)
        module.viewModel(definition = OurArenaTeamsViewModelFactory)
        module.viewModel(definition = OurArenaFavoriteTeamsViewModelCreator)
        module.viewModel(definition = OurArenaAgeRangesFactory)
        module.viewModel(definition = OurArenaDivisionsViewModelDefinition)
        module.viewModel(definition = OurArenaLeaguesViewModelDefinition)
        module.viewModel(definition = OurArenaPlayUrlViewModelFactory.instance)
        module.viewModel(definition = OurArenaRoundsViewModelFactory)
        module.viewModel(definition = OurArenaSportsViewModelFactory.INSTANCE)

        module.single<VodRepository>(definition = VodRepositoryFactory)
        module.viewModel { VodGroupsViewModel(get()) }
        module.viewModel(definition = VodGroupViewModelFactory.instance)
        module.viewModel(definition = FavoriteVodItemsViewModelFactory.instance)
        module.viewModel(definition = WatchedItemsViewModelFactory.instance)
        module.viewModel(definition = VodItemUpdateViewModelFactory)
        module.viewModel(definition = vodPlayUrlViewModelDefinition)
        module.viewModel(definition = TvShowViewModelFactory)
        module.viewModel(definition = TvSeasonsViewModelDefinition)
        module.viewModel(definition = TvSeasonEpisodesViewModelFactory.instance)
        module.viewModel(definition = EpisodesViewModelFactory)
        module.viewModel { UpdateEpisodeViewModel(get()) }
        module.viewModel(definition = UpdateMovieViewModelFactory)
        module.viewModel(definition = UpdateShowViewModelFactory.INSTANCE)
    }
}
