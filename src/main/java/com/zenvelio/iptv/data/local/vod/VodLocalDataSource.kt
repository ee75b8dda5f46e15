/*
 * Declares the local store for video-on-demand data. It covers reading groups, favourites, watched
 * items and movies, and the show, season and episode hierarchy, plus writes for favourite flags,
 * lengths and whole items. Every operation is suspend and wraps its result in a DataResource
 * paired with ResourceError for failures. Filling the store from a raw response body goes through
 * this same interface.
 */
package com.zenvelio.iptv.data.local.vod

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.MoviesAndShows
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.data.models.vod.VodGroup
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.models.vod.shows.TvShow
import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode
import com.zenvelio.iptv.data.models.vod.shows.TvShowSeason

import kotlin.Pair

import okhttp3.ResponseBody

interface VodLocalDataSource {
    /**
     * Returns the group paired with its items, so the caller gets the group back alongside the
     * list.
     */
    suspend fun getVodItemsFor(vodGroup: VodGroup): DataResource<Pair<VodGroup, List<VodItem>>, ResourceError>

    suspend fun getFavoriteVodItems(): DataResource<List<VodItem>, ResourceError>

    suspend fun getWatchedVodItems(adult: String): DataResource<List<VodItem>, ResourceError>

    suspend fun getAllVodMovieItems(adult: Boolean): DataResource<List<VodItem>, ResourceError>

    suspend fun getTvShowSeasonsBy(showId: Int): DataResource<List<TvShowSeason>, ResourceError>

    suspend fun getTvShowBy(showId: Int): DataResource<TvShow, ResourceError>

    /**
     * Takes both a season id and a season number, and returns one TvShowSeason rather than a list
     * of episodes.
     */
    suspend fun getTvShowEpisodesBy(
        seasonId: Int,
        seasonNumber: Int,
    ): DataResource<TvShowSeason, ResourceError>

    /**
     * seasonId is nullable, so callers may ask without naming a season.
     */
    suspend fun getAllEpisodesForShow(
        showId: Int,
        seasonId: Int?,
    ): DataResource<List<TvShowEpisode>, ResourceError>

    /**
     * Identifies the item by id together with its VodContentType, rather than by id alone.
     */
    suspend fun updateFavorite(
        favorite: Boolean,
        itemId: Int,
        vodType: VodContentType,
    ): DataResource<VodItem, ResourceError>

    suspend fun update(vodItem: VodItem): DataResource<VodItem, ResourceError>

    suspend fun updateShow(vodItem: VodItem): DataResource<TvShow, ResourceError>

    suspend fun updateEpisode(tvShowEpisode: TvShowEpisode): DataResource<TvShowEpisode, ResourceError>

    /**
     * Takes the raw ResponseBody, so reading and parsing the body both happen behind this call.
     */
    suspend fun parseAndStoreData(body: ResponseBody): DataResource<MoviesAndShows, ResourceError>

    /**
     * Length is passed as a Long here, while the parser reads lengths with getInt.
     */
    suspend fun updateLength(
        length: Long,
        itemId: Int,
        vodType: VodContentType,
    ): DataResource<VodItem, ResourceError>
}
