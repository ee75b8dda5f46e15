/*
 * Declares the video-on-demand data operations as suspend functions, each returning DataResource
 * with ResourceError as the error type: loading catalogs, movies and favorites, updating an item's
 * favorite flag or watched length, fetching play URLs, and walking TV shows through seasons to
 * episodes.
 */
package com.zenvelio.iptv.data.repository

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.MoviesAndShows
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.data.models.vod.VodGroup
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.models.vod.shows.TvShow
import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode
import com.zenvelio.iptv.data.models.vod.shows.TvShowSeason
import com.zenvelio.iptv.data.remote.responses.PlaySuccess

interface VodRepository {

    suspend fun update(vodItem: VodItem): DataResource<VodItem, ResourceError>
    suspend fun updateShow(vodItem: VodItem): DataResource<TvShow, ResourceError>
    suspend fun getAllVodData(lang: String): DataResource<MoviesAndShows, ResourceError>
    suspend fun getWatchedVodMovieItems(adult: String): DataResource<List<VodItem>, ResourceError>
    suspend fun getAllFavorites(): DataResource<List<VodItem>, ResourceError>
    /**
     * The item is identified by itemId together with vodType, and the updated VodItem is returned.
     */
    suspend fun updateFavorite(
        favorite: Boolean, itemId: Int, vodType: VodContentType
    ): DataResource<VodItem, ResourceError>

    suspend fun updateLength(
        length: Long, itemId: Int, vodType: VodContentType
    ): DataResource<VodItem, ResourceError>

    /**
     * The requested group comes back paired with its items, so callers keep both together.
     */
    suspend fun getVodItemsFor(vodGroup: VodGroup): DataResource<Pair<VodGroup, List<VodItem>>, ResourceError>

    suspend fun getPlayUrlWith(
        forCast: Boolean, id: Int
    ): DataResource<PlaySuccess, ResourceError>

    suspend fun getVodMovies(withAdult: Boolean): DataResource<List<VodItem>, ResourceError>
    suspend fun getTvShowBy(showId: Int): DataResource<TvShow, ResourceError>
    suspend fun getTvShowSeasonsBy(showId: Int): DataResource<List<TvShowSeason>, ResourceError>
    /**
     * A season is addressed by both seasonId and seasonNumber, and one TvShowSeason is returned.
     */
    suspend fun getTvShowEpisodesBy(
        seasonId: Int, seasonNumber: Int
    ): DataResource<TvShowSeason, ResourceError>

    suspend fun updateEpisode(tvShowEpisode: TvShowEpisode): DataResource<TvShowEpisode, ResourceError>
    /**
     * seasonId is nullable, so callers may omit the season when asking for a show's episodes.
     */
    suspend fun getAllEpisodesForShow(showId: Int, seasonId: Int?): DataResource<List<TvShowEpisode>, ResourceError>
}
