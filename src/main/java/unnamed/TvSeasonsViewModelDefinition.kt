package unnamed

import com.zenvelio.iptv.data.repository.VodRepository
import com.zenvelio.iptv.data.viewmodels.vod.shows.GetAllTvSeasonsAndEpisodesViewModel
import org.koin.core.definition.Definition

/** ViewModel provider */
val TvSeasonsViewModelDefinition: Definition<GetAllTvSeasonsAndEpisodesViewModel> = {
    GetAllTvSeasonsAndEpisodesViewModel(get<VodRepository>())
}
