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

/**
 * Repository for VOD data. Every call switches to the IO dispatcher and repackages the local or
 * network result into a new DataResource of this interface's result type.
 */
class VodRepositoryImpl(
    private val dispatchers: AppDispatchers,
    private val dataSource: VodLocalDataSource,
    private val networkDataSource: NetworkDataSource,
    private val exoHelper: DataExoHelper
) : VodRepository {

    /**
     * Episodes of a show are read from local storage. seasonId may be null and is passed to the
     * local source unchanged.
     */
    override suspend fun getAllEpisodesForShow(
        showId: Int,
        seasonId: Int?
    ): DataResource<List<TvShowEpisode>, ResourceError> =
        withContext(dispatchers.io) {
            // Success data and Error values are wrapped again unchanged, so callers see exactly
            // what the local source returned.
            return@withContext when (val episodesRes =
                dataSource.getAllEpisodesForShow(showId, seasonId)) {
                is DataResource.Success -> {
                    DataResource.Success(episodesRes.data)
                }
                is DataResource.Error -> {
                    DataResource.Error(episodesRes.error)
                }
            }
        }

    /**
     * Favourites come only from local storage; no network call is made.
     */
    override suspend fun getAllFavorites(): DataResource<List<VodItem>, ResourceError> =
        withContext(dispatchers.io) {
            return@withContext when (val favoritesRes = dataSource.getAllFavorites()) {
                is DataResource.Success -> {
                    DataResource.Success(favoritesRes.data)
                }
                is DataResource.Error -> {
                    DataResource.Error(favoritesRes.error)
                }
            }
        }

    /**
     * Fetches the group list from the network and splits it into movie groups and TV-show groups.
     * No items are loaded here.
     */
    override suspend fun getAllVodData(lang: String): DataResource<MoviesAndShows, ResourceError> =
        withContext(dispatchers.io) {
            return@withContext when (val getGroupsRes = networkDataSource.getAllVodData(lang)) {
                is DataResource.Success -> {
                    val vodGroups = getGroupsRes.data

                    // Groups are split by comparing the raw type string with the VodTypes names,
                    // so a group whose type matches neither is dropped. Every kept group is
                    // flagged as a user group, unselected, with an empty logo and logoType "1".
                    val moviesGroups =
                        vodGroups.filter { it.type == VodTypes.Movie.typeName }
                            .map { group ->
                                VodGroup(
                                    id = group.id,
                                    isUserGroup = true,
                                    logo = "",
                                    logoType = "1",
                                    name = group.name,
                                    type = VodContentType.VOD_MOVIE,
                                    isSelected = false,
                                    isDefaultGroup = group.isDefault
                                )
                            }
                    // This is the same mapping as for movie groups and differs only in the content
                    // type set on each group.
                    val seriesGroups =
                        vodGroups.filter { it.type == VodTypes.TvShow.typeName }
                            .map { group ->
                                VodGroup(
                                    id = group.id,
                                    isUserGroup = true,
                                    logo = "",
                                    logoType = "1",
                                    name = group.name,
                                    type = VodContentType.VOD_TV_SHOW,
                                    isSelected = false,
                                    isDefaultGroup = group.isDefault
                                )
                            }

                    // movies and tvShows are left null. Items for a group are fetched through
                    // getVodItemsFor.
                    val res = MoviesAndShows(
                        vodMoviesGroups = moviesGroups,
                        vodTvShowsGroups = seriesGroups,
                        movies = null,
                        tvShows = null
                    )
                    DataResource.Success(res)
                }
                is DataResource.Error -> {
                    DataResource.Error(getGroupsRes.error)
                }
            }
        }

    /**
     * Returns the play URL for an item, optionally requested for casting.
     */
    override suspend fun getPlayUrlWith(
        forCast: Boolean,
        id: Int
    ): DataResource<PlaySuccess, ResourceError> =
        withContext(dispatchers.io) {
            // The safe cast turns any non-Success result into null. The source's own error is
            // therefore replaced by a generic ApiError with the message "Url failed".
            return@withContext when (val urlResponse =
                networkDataSource.getPlayUrlWith(forCast, id) as? DataResource.Success) {
                is DataResource.Success -> {
                    DataResource.Success(urlResponse.data)
                }
                else -> {
                    DataResource.Error(ApiError("Url failed"))
                }
            }
        }

    /**
     * Loads one show from local storage by its id.
     */
    override suspend fun getTvShowBy(showId: Int): DataResource<TvShow, ResourceError> =
        withContext(dispatchers.io) {
            return@withContext when (val showRes =
                dataSource.getTvShowBy(showId)) {
                is DataResource.Success -> {
                    DataResource.Success(showRes.data)
                }
                is DataResource.Error -> {
                    DataResource.Error(showRes.error)
                }
            }
        }

    /**
     * Loads one season with its episodes from local storage, identified by both seasonId and
     * seasonNumber.
     */
    override suspend fun getTvShowEpisodesBy(
        seasonId: Int,
        seasonNumber: Int
    ): DataResource<TvShowSeason, ResourceError> =
        withContext(dispatchers.io) {
            return@withContext when (val episodesRes = dataSource.getTvShowEpisodesBy(
                seasonId, seasonNumber
            )) {
                is DataResource.Success -> {
                    DataResource.Success(episodesRes.data)
                }
                is DataResource.Error -> {
                    DataResource.Error(episodesRes.error)
                }
            }
        }

    /**
     * Loads all seasons of a show from local storage.
     */
    override suspend fun getTvShowSeasonsBy(showId: Int): DataResource<List<TvShowSeason>, ResourceError> =
        withContext(dispatchers.io) {
            return@withContext when (val seasonsRes = dataSource.getTvShowSeasonsBy(showId)) {
                is DataResource.Success -> {
                    DataResource.Success(seasonsRes.data)
                }
                is DataResource.Error -> {
                    DataResource.Error(seasonsRes.error)
                }
            }
        }

    /**
     * Returns the items of one group, chosen by the group's content type. The requested group is
     * returned with its items in the Pair.
     */
    override suspend fun getVodItemsFor(vodGroup: VodGroup): DataResource<Pair<VodGroup, List<VodItem>>, ResourceError> =
        withContext(dispatchers.io) {
            return@withContext when (vodGroup.type) {
                // Movies are always read from the network, never from local storage.
                VodContentType.VOD_MOVIE -> {
                    val vodItemsRes = networkDataSource.getVodItemsFor(vodGroup) as DataResource.Success
                    // If videoId is missing, both id and videoId become 0; if title is missing, it
                    // becomes an empty string. videoPostUrl and coverImageUrl both take the item's
                    // coverImageUrl.
                    val movies =
                        vodItemsRes.data.second.map { vodSubItem ->
                            VodItem(
                                VodContentType.VOD_MOVIE,
                                groupTitle = vodGroup.name,
                                hasSubtitle = vodSubItem.hasSubtitle,
                                id = vodSubItem.videoId ?: 0,
                                ageRestriction = vodSubItem.ageRestriction,
                                playlistId = "1".toInt(),
                                cast = vodSubItem.cast,
                                description = vodSubItem.description,
                                dector = vodSubItem.dector,
                                genre = vodSubItem.genre,
                                itemId = vodSubItem.itemId,
                                length = vodSubItem.length,
                                rating = vodSubItem.rating,
                                title = vodSubItem.title ?: "",
                                videoId = vodSubItem.videoId ?: 0,
                                videoPostUrl = vodSubItem.coverImageUrl,
                                isFavorite = vodSubItem.isFavorite,
                                coverImageUrl = vodSubItem.coverImageUrl,
                                hasNextSerie = vodSubItem.hasNextSerie,
                                numerOfEpisodes = vodSubItem.numberOfEpisodes
                            )
                        }
                    DataResource.Success(Pair(vodGroup, movies))
                }
                VodContentType.VOD_TV_SHOW -> {
                    // Only groups whose name equals one of the standard VOD type names go to the
                    // network. Every other show group is read from local storage.
                    if (standardVodTypes().any { it.typeName == vodGroup.name }) {
                        val vodItemsRes = networkDataSource.getVodItemsFor(vodGroup) as DataResource.Success
                        // The branch depends on whether the network list is empty, not on whether
                        // the call failed. A non-empty list is used as it is.
                        when (vodItemsRes.data.second.isEmpty()) {
                            true -> {
                                // Nothing from the network: fall back to the series stored locally
                                val vodItemsRes2 =
                                    dataSource.getVodItemsBySeriesIdFor(vodGroup) as DataResource.Success
                                DataResource.Success(Pair(vodGroup, vodItemsRes2.data.second))
                            }
                            false -> {
                                // Network entries are mapped with the same rules as movies above:
                                // a missing videoId becomes 0 and a missing title becomes an empty
                                // string.
                                val movies =
                                    vodItemsRes.data.second.map { vodSubItem ->
                                        VodItem(
                                            VodContentType.VOD_MOVIE,
                                            groupTitle = vodGroup.name,
                                            hasSubtitle = vodSubItem.hasSubtitle,
                                            id = vodSubItem.videoId ?: 0,
                                            ageRestriction = vodSubItem.ageRestriction,
                                            playlistId = "1".toInt(),
                                            cast = vodSubItem.cast,
                                            description = vodSubItem.description,
                                            dector = vodSubItem.dector,
                                            genre = vodSubItem.genre,
                                            itemId = vodSubItem.itemId,
                                            length = vodSubItem.length,
                                            rating = vodSubItem.rating,
                                            title = vodSubItem.title ?: "",
                                            videoId = vodSubItem.videoId ?: 0,
                                            videoPostUrl = vodSubItem.coverImageUrl,
                                            isFavorite = vodSubItem.isFavorite,
                                            coverImageUrl = vodSubItem.coverImageUrl,
                                            hasNextSerie = vodSubItem.hasNextSerie,
                                            numerOfEpisodes = vodSubItem.numberOfEpisodes
                                        )
                                    }
                                DataResource.Success(Pair(vodGroup, movies))
                            }
                        }
                    } else {
                        val vodItemsRes = dataSource.getVodItemsFor(vodGroup) as DataResource.Success
                        DataResource.Success(Pair(vodGroup, vodItemsRes.data.second))
                    }

                }
                else -> {
                    // Any other content type returns UnknownError without calling either data
                    // source.
                    return@withContext DataResource.Error(UnknownError())
                }
            }
        }

    /**
     * Reads movies from local storage; withAdult is passed through to the local query unchanged.
     */
    override suspend fun getVodMovies(withAdult: Boolean): DataResource<List<VodItem>, ResourceError> =
        withContext(dispatchers.io) {
            return@withContext when (val moviesRes = dataSource.getVodMovieItemsWith(withAdult)) {
                is DataResource.Success -> {
                    DataResource.Success(moviesRes.data)
                }
                is DataResource.Error -> {
                    DataResource.Error(moviesRes.error)
                }
            }
        }

    /**
     * adult is a String here, unlike the Boolean in getVodMovies, and is passed to the local
     * source unchanged.
     */
    override suspend fun getWatchedVodMovieItems(adult: String): DataResource<List<VodItem>, ResourceError> =
        withContext(dispatchers.io) {
            return@withContext when (val watchedItems = dataSource.getWatchedVodMovieItems(
                adult
            )) {
                is DataResource.Success -> {
                    DataResource.Success(watchedItems.data)
                }
                is DataResource.Error -> {
                    DataResource.Error(watchedItems.error)
                }
            }
        }

    /**
     * Persists the item locally and returns the item the local source hands back.
     */
    override suspend fun update(vodItem: VodItem): DataResource<VodItem, ResourceError> =
        withContext(dispatchers.io) {
            return@withContext when (val vodsRes = dataSource.update(vodItem)) {
                is DataResource.Success -> {
                    DataResource.Success(vodsRes.data!!)
                }
                is DataResource.Error -> {
                    DataResource.Error(vodsRes.error)
                }
            }
        }

    /**
     * The source's result value is discarded. On success the episode passed in is returned as is,
     * and any error is reported as UnknownError instead of the source's error.
     */
    override suspend fun updateEpisode(tvShowEpisode: TvShowEpisode): DataResource<TvShowEpisode, ResourceError> =
        withContext(dispatchers.io) {
            return@withContext when (dataSource.updateEpisode(tvShowEpisode)) {
                is DataResource.Success -> {
                    DataResource.Success(tvShowEpisode)
                }
                is DataResource.Error -> {
                    DataResource.Error(UnknownError())
                }
            }
        }

    /**
     * Sets the favourite flag for itemId of the given vodType locally and returns the item the
     * source hands back.
     */
    override suspend fun updateFavorite(
        favorite: Boolean,
        itemId: Int,
        vodType: VodContentType
    ): DataResource<VodItem, ResourceError> =
        withContext(dispatchers.io) {
            return@withContext when (val vodsRes = dataSource.updateFavorite(favorite, itemId, vodType)) {
                is DataResource.Success -> {
                    DataResource.Success(vodsRes.data!!)
                }
                is DataResource.Error -> {
                    DataResource.Error(vodsRes.error)
                }
            }
        }

    /**
     * Stores a new length for the item, passed as a Long, and returns the item the source hands
     * back.
     */
    override suspend fun updateLength(
        length: Long,
        itemId: Int,
        vodType: VodContentType
    ): DataResource<VodItem, ResourceError> =
        withContext(dispatchers.io) {
            return@withContext when (val vodsRes = dataSource.updateLength(length, itemId, vodType)) {
                is DataResource.Success -> {
                    DataResource.Success(vodsRes.data!!)
                }
                is DataResource.Error -> {
                    DataResource.Error(vodsRes.error)
                }
            }
        }

    /**
     * The item is saved first, and only then is its show reloaded by seriesId. Because of that
     * order, the returned TvShow is read after the update.
     */
    override suspend fun updateShow(vodItem: VodItem): DataResource<TvShow, ResourceError> =
        withContext(dispatchers.io) {
            return@withContext when (val vodsRes = dataSource.update(vodItem)) {
                is DataResource.Success -> {
                    val showRes = dataSource.getTvShowBy(vodItem.seriesId!!) as DataResource.Success
                    DataResource.Success(showRes.data)
                }
                is DataResource.Error -> {
                    DataResource.Error(vodsRes.error)
                }
            }
        }
}
