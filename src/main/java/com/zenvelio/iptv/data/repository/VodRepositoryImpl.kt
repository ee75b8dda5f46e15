/*
 * Implements VodRepository as a thin layer: each override runs one helper function or small
 * callable object inside withContext(dispatchers.io) and returns its DataResource as is, without
 * mapping results or catching exceptions. Most overrides hand this repository to the helper. The
 * data sources and exoHelper are internal rather than private, so code in the same module that
 * receives the repository can use them. The class keeps no mutable state, so calls do not depend
 * on each other's order. Where a helper's result is not statically the declared DataResource type,
 * it is cast, and the class-level suppression covers those unchecked casts.
 */
package com.zenvelio.iptv.data.repository

import com.zenvelio.iptv.data.DataExoHelper
import com.zenvelio.iptv.data.dispatchers.AppDispatchers
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.MoviesAndShows
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.local.vod.VodLocalDataSource
import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.data.models.vod.VodGroup
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.models.vod.shows.TvShow
import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode
import com.zenvelio.iptv.data.models.vod.shows.TvShowSeason
import com.zenvelio.iptv.data.remote.api.NetworkDataSource
import com.zenvelio.iptv.data.remote.responses.PlaySuccess

import kotlinx.coroutines.withContext
import unnamed.TvShowEpisodesQuery
import unnamed.UpdateEpisodeAction
import unnamed.VodFavoriteUpdater
import unnamed.VodItemUpdateLambda
import unnamed.VodPlayUrlFetcher
import unnamed.VodTvShowLambda
import unnamed.fetchEpisodes
import unnamed.fetchVodGroups
import unnamed.getAllVodMovieItems
import unnamed.loadVodItemsCoroutine
import unnamed.loadWatchedVods
import unnamed.tvShowSeasonsCoroutine
import unnamed.updateShowVod
import unnamed.updateVodLengthCoroutine

/**
 * Repository for VOD data. Every call switches to the IO dispatcher. The catalogue and play URLs
 * come from the network; everything else is read from and written to local storage.
 */
@Suppress("UNCHECKED_CAST")
class VodRepositoryImpl(
    private val dispatchers: AppDispatchers,
    internal val localDataSource: VodLocalDataSource,
    internal val networkDataSource: NetworkDataSource,
    internal val exoHelper: DataExoHelper
) : VodRepository {

    override suspend fun getAllEpisodesForShow(
        showId: Int,
        seasonId: Int?
    ): DataResource<List<TvShowEpisode>, ResourceError> =
        withContext(dispatchers.io) {
            // showId and the nullable seasonId go straight to fetchEpisodes. At runtime this cast
            // checks only the DataResource class, because its type arguments are erased.
            fetchEpisodes(this@VodRepositoryImpl, showId, seasonId) as DataResource<List<TvShowEpisode>, ResourceError>
        }

    override suspend fun getAllFavorites(): DataResource<List<VodItem>, ResourceError> =
        withContext(dispatchers.io) {
            // This is the only override that calls a data source directly instead of a helper, so
            // favourites come from local storage alone.
            localDataSource.getFavoriteVodItems()
        }

    /**
     * Fetches the VOD list from the network; the local source parses and stores it.
     */
    override suspend fun getAllVodData(lang: String): DataResource<MoviesAndShows, ResourceError> =
        withContext(dispatchers.io) {
            fetchVodGroups(lang) as DataResource<MoviesAndShows, ResourceError>
        }

    override suspend fun getPlayUrlWith(
        forCast: Boolean,
        id: Int
    ): DataResource<PlaySuccess, ResourceError> =
        withContext(dispatchers.io) {
            // The argument order flips here: the override takes forCast first, but the fetcher's
            // constructor takes id first. fetch() already yields the declared type, so no cast is
            // needed.
            VodPlayUrlFetcher(this@VodRepositoryImpl, id, forCast).fetch()
        }

    override suspend fun getTvShowBy(showId: Int): DataResource<TvShow, ResourceError> =
        withContext(dispatchers.io) {
            // invoke receives the CoroutineScope from withContext; the repository goes to the
            // constructor instead.
            VodTvShowLambda(this@VodRepositoryImpl, showId).invoke(this) as DataResource<TvShow, ResourceError>
        }

    override suspend fun getTvShowEpisodesBy(
        seasonId: Int,
        seasonNumber: Int
    ): DataResource<TvShowSeason, ResourceError> =
        withContext(dispatchers.io) {
            // Both season keys go to the query, and invoke() takes no scope here, unlike
            // VodTvShowLambda and VodItemUpdateLambda.
            TvShowEpisodesQuery(this@VodRepositoryImpl, seasonId, seasonNumber).invoke()
        }

    override suspend fun getTvShowSeasonsBy(showId: Int): DataResource<List<TvShowSeason>, ResourceError> =
        withContext(dispatchers.io) {
            // Called without the repository, unlike the episode and show lookups.
            tvShowSeasonsCoroutine(showId)
        }

    /**
     * Returns the items of one group from local storage. The requested group is returned with its
     * items in the Pair.
     */
    override suspend fun getVodItemsFor(vodGroup: VodGroup): DataResource<Pair<VodGroup, List<VodItem>>, ResourceError> =
        withContext(dispatchers.io) {
            loadVodItemsCoroutine(vodGroup)
        }

    override suspend fun getVodMovies(withAdult: Boolean): DataResource<List<VodItem>, ResourceError> =
        withContext(dispatchers.io) {
            // withAdult is forwarded as a Boolean; compare getWatchedVodMovieItems, whose adult
            // flag is a String.
            getAllVodMovieItems(withAdult)
        }

    override suspend fun getWatchedVodMovieItems(adult: String): DataResource<List<VodItem>, ResourceError> =
        withContext(dispatchers.io) {
            loadWatchedVods(this@VodRepositoryImpl, adult)
        }

    override suspend fun update(vodItem: VodItem): DataResource<VodItem, ResourceError> =
        withContext(dispatchers.io) {
            // As in getTvShowBy, invoke gets the withContext scope, and the result is cast to the
            // updated VodItem type.
            VodItemUpdateLambda(this@VodRepositoryImpl, vodItem).invoke(this) as DataResource<VodItem, ResourceError>
        }

    override suspend fun updateEpisode(tvShowEpisode: TvShowEpisode): DataResource<TvShowEpisode, ResourceError> =
        withContext(dispatchers.io) {
            UpdateEpisodeAction(this@VodRepositoryImpl, tvShowEpisode) as DataResource<TvShowEpisode, ResourceError>
        }

    override suspend fun updateFavorite(
        favorite: Boolean,
        itemId: Int,
        vodType: VodContentType
    ): DataResource<VodItem, ResourceError> =
        withContext(dispatchers.io) {
            // favorite, itemId and vodType keep the override's order in the constructor, and
            // invoke() returns the declared type directly.
            VodFavoriteUpdater(this@VodRepositoryImpl, favorite, itemId, vodType).invoke()
        }

    override suspend fun updateLength(
        length: Long,
        itemId: Int,
        vodType: VodContentType
    ): DataResource<VodItem, ResourceError> =
        withContext(dispatchers.io) {
            // length is passed as a Long alongside the same itemId and vodType pair that
            // updateFavorite uses.
            updateVodLengthCoroutine(this@VodRepositoryImpl, length, itemId, vodType)
        }

    override suspend fun updateShow(vodItem: VodItem): DataResource<TvShow, ResourceError> =
        withContext(dispatchers.io) {
            // Takes a VodItem but yields a TvShow; the helper is called without the repository.
            updateShowVod(vodItem)
        }
}
