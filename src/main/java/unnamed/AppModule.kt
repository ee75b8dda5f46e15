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
import com.zenvelio.iptv.data.repository.HighlightsRepository
import com.squareup.moshi.Moshi
import com.zenvelio.iptv.data.DataExoHelper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * The body of dataModule: registers the definitions of the data layer, from the preferences and
 * dispatchers up to the API clients, data sources, repositories and view models.
 */
object AppModule {

    val instance: (Module) -> Unit = { module ->
        module.single<Prefs>(definition = PrefsFactory)
        module.single<AppDispatchers>(definition = AppDispatchersFactory)
        module.single<Moshi>(definition = MoshiFactory)
        module.single<DataExoHelper>(definition = DataExoHelperFactory)
        module.single<UserAgentInterceptor>(definition = UserAgentInterceptorDefinition)

        module.single<APIClient>(definition = ApiClientFactory.INSTANCE)
        module.single<NetworkDataSource>(definition = NetworkDataSourceFactory)
        module.single<UserAPIClient>(definition = UserApiClientFactory.FACTORY)
        module.single<UserNetworkDataSource>(definition = UserNetworkDataSourceFactory.instance)
        module.single<OurArenaAPIClient>(definition = OurArenaApiClientFactory)
        module.single<OurArenaNetworkDataSource>(definition = OurArenaNetworkDataSourceFactory)
        module.single<HighlightsAPIClient>(definition = HighlightsClientFactory)
        module.single<HighlightsNetworkDataSource>(definition = HighlightsNetworkDataSourceFactory.INSTANCE)
        module.single<HighlightsRepository>(definition = HighlightsRepositoryFactory.instance)
        module.viewModel(definition = HighlightsSportsViewModelFactory)
        module.viewModel(definition = HighlightsLeaguesViewModelDefinition)
        module.viewModel(definition = HighlightsLeagueEventsViewModelCreator)
        module.viewModel(definition = HighlightsEventDetailsViewModelFactory)
        module.viewModel(definition = HighlightsListViewModelFactory)
    }
}
