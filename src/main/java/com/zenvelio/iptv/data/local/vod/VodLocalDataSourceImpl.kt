/*
 * Reads and writes the stored video-on-demand catalogue (movies, TV shows, seasons, episodes and
 * groups) through the DAOs of one database, and merges a fresh server catalogue into it. Read
 * methods fetch rows, then fill display fields such as poster, show title and episode lists on the
 * returned objects before wrapping them in DataResource. parseAndStoreData reads the response
 * body, then in one transaction inserts the parsed rows, prunes rows missing from the new lists,
 * and copies favorite, watched and last-play state from the pre-merge rows back onto the stored
 * ones. The update methods change one item's user state. Some of them read the row back
 * afterwards, and others return the object they changed.
 */
package com.zenvelio.iptv.data.local.vod

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.MoviesAndShows
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.local.dbstore.ChannelsDatabase
import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.data.models.vod.VodGroup
import com.zenvelio.iptv.data.models.vod.VodGroupCategory
import com.zenvelio.iptv.data.models.vod.VodGroupContentType
import com.zenvelio.iptv.data.models.vod.VodHomeGroup
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.models.vod.movies.Movie
import com.zenvelio.iptv.data.models.vod.shows.TvShow
import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode
import com.zenvelio.iptv.data.models.vod.shows.TvShowSeason

import kotlin.Pair

import okhttp3.ResponseBody
import java.util.concurrent.Callable

/**
 * Each DAO is taken from the database once, at construction. Every method shares these and the
 * parser and keeps no other state.
 */
class VodLocalDataSourceImpl(private val channelsDatabase: ChannelsDatabase): VodLocalDataSource {

    private val movieDao = channelsDatabase.getMovieDao()
    private val tvShowDao = channelsDatabase.getTvShowDao()
    private val vodGroupDao = channelsDatabase.getVodGroupDao()
    private val tvEpisodeDao = channelsDatabase.getTvEpisodeDao()
    private val tvSeasonDao = channelsDatabase.getTvSeasonDao()

    private val jsonParser = VodJsonParser()

    override suspend fun getAllEpisodesForShow(
        showId: Int,
        seasonId: Int?
    ): DataResource<List<TvShowEpisode>, ResourceError> {
        // The show is read only for its poster and title. If it is missing, the episodes still
        // come back, with a null poster and an empty title.
        val tvShow = tvShowDao.findOne(showId)

        // A null seasonId selects every episode of the show. Otherwise only the episodes of that
        // season are selected.
        return if (seasonId == null) {
            val episodesList = tvEpisodeDao.allEpisodesForShowId(showId)
            episodesList?.forEach {
                it.smallPosterUrl = tvShow?.smallPosterUrl
                it.showTitle = tvShow?.title ?: ""
            }
            // A null or empty episode list is reported as UnknownError, never as a Success holding
            // an empty list.
            if (!episodesList.isNullOrEmpty()) {
                DataResource.Success(episodesList)
            } else {
                DataResource.UnknownError(Exception("tv show is null"))
            }
        } else {
            val episodesList = tvEpisodeDao.allEpisodesForSeason(showId, seasonId)
            episodesList?.forEach {
                it.smallPosterUrl = tvShow?.smallPosterUrl
                it.showTitle = tvShow?.title ?: ""
            }
            if (!episodesList.isNullOrEmpty()) {
                DataResource.Success(episodesList)
            } else {
                DataResource.UnknownError(Exception("tv show is null"))
            }
        }
    }

    /**
     * With adult true all movies are returned. Otherwise the DAO excludes the adult category by
     * its received string. A null DAO result becomes an empty Success, so this never returns an
     * error.
     */
    override suspend fun getAllVodMovieItems(adult: Boolean): DataResource<List<VodItem>, ResourceError> {
        val vodMovies =   if (adult) {
            movieDao.allMovies?.map {
                it.vodItem
            } ?: emptyList()
        } else {
            movieDao.getAllMoviesBut(VodGroupCategory.ADULT.toReceivedString())?.map {
                it.vodItem
            } ?: emptyList()
        }
        return DataResource.Success(vodMovies)
    }

    override suspend fun getFavoriteVodItems(): DataResource<List<VodItem>, ResourceError> {
        // Adult movies are dropped here in memory. Favorite shows get no such filter.
        val favoriteMovies = movieDao.favorites?.filter {
            it.vodGroupCategory != VodGroupCategory.ADULT
        }?.map { it.vodItem } ?: emptyList()
        val favoriteShows = tvShowDao.getFavorites()?.map { it.vodItem } ?: emptyList()
        // By operator precedence only the shows are sorted by lastPlayTime, ascending. The movies
        // keep DAO order and come first. For example, movie m1 and shows with times 30 and 10 give
        // [m1, show10, show30].
        return DataResource.Success((favoriteMovies + favoriteShows.sortedBy {
            it.lastPlayTime
        }))
    }

    override suspend fun getTvShowBy(showId: Int): DataResource<TvShow, ResourceError> {
        val tvShow = tvShowDao.findOne(showId)
        // A showId of 0 skips filling the seasons, yet the show is still returned below as
        // Success.
        if (tvShow != null && tvShow.showId != 0) {
            val tvSeasonList = tvSeasonDao.getSeasonsForTvShow(showId) ?: emptyList()
            tvSeasonList.forEach {
                it.poster = tvShow.smallPosterUrl
                it.showTitle = tvShow.title ?: ""
                // This runs one episode query per season, and each episode is stamped with the
                // show's poster and title.
                val seasonEpisodesList = tvEpisodeDao.allEpisodesForSeason(showId, it.seasonId)
                seasonEpisodesList?.forEach { episode ->
                    episode.smallPosterUrl = tvShow.smallPosterUrl
                    episode.showTitle = tvShow.title ?: ""
                }
                it.episodesList = seasonEpisodesList ?: emptyList()
            }
            // The loaded show's seasonsList is replaced rather than appended to.
            tvShow.seasonsList.clear()
            tvShow.seasonsList.addAll(tvSeasonList)
        }

        return if (tvShow != null) {
            DataResource.Success(tvShow)
        } else {
            DataResource.UnknownError(Exception("tv show is null"))
        }
    }

    override suspend fun getTvShowEpisodesBy(
        seasonId: Int,
        seasonNumber:
        Int
    ): DataResource<TvShowSeason, ResourceError> {
        // The season is looked up by both its id and its number.
        val tvSeason = tvSeasonDao.getTvSeasonBy(seasonId, seasonNumber)

        // The episode query runs even when no season was found, passing a null id. Its result is
        // then discarded.
        val episodes = tvEpisodeDao.findEpisodesForSeason(tvSeason?.seasonId)
        tvSeason?.episodesList = episodes ?: ArrayList()
        return if (tvSeason != null) {
            DataResource.Success(tvSeason)
        } else {
            DataResource.UnknownError(Exception("tv show is null"))
        }
    }

    /**
     * Seasons come from the show-with-seasons relation. The separate findOne only supplies the
     * poster and title, which fall back to null and an empty title when it finds nothing.
     */
    override suspend fun getTvShowSeasonsBy(showId: Int): DataResource<List<TvShowSeason>, ResourceError> {
        val tvShow = tvShowDao.findOne(showId)
        // firstOrNull yields null when no show matches showId, so the error branch below is reached
        // then, as well as when the DAO returns null.
        val tvShowSeasonsList = tvShowDao.getShowWithSeasons()?.firstOrNull {
            it.tvShow.showId == showId
        }?.seasonsList
        tvShowSeasonsList?.forEach { tvShowSeason ->
            tvShowSeason.poster = tvShow?.smallPosterUrl
            tvShowSeason.showTitle = tvShow?.title ?: ""
            // Each season's episodes are replaced by a fresh query. A null result becomes an empty
            // list.
            tvShowSeason.episodesList = tvEpisodeDao.findEpisodesForSeason(tvShowSeason.seasonId) ?: ArrayList()
            tvShowSeason.episodesList.forEach {
                it.smallPosterUrl = tvShow?.smallPosterUrl
                it.showTitle = tvShow?.title ?: ""
            }
        }

        return if (tvShowSeasonsList != null) {
            DataResource.Success(tvShowSeasonsList)
        } else {
            DataResource.UnknownError(Exception("tv show is null"))
        }
    }

    /**
     * Always returns Success, paired with the requested group so the caller can match items to
     * their group. An unmatched group gives an empty list.
     */
    override suspend fun getVodItemsFor(vodGroup: VodGroup): DataResource<Pair<VodGroup,
            List<VodItem>>, ResourceError> {
        var vodItems = emptyList<VodItem>()
        // An explicit content type other than UNKNOWN picks the DAO directly. Otherwise the
        // category decides: DOMESTIC, ADULT and FOREIGN map to movies, and DOMESTIC_SHOWS and
        // FOREIGN_SHOWS map to shows. Any other category, such as FAVORITES or RECOMMENDED, yields
        // no items.
        if (vodGroup.vodContentType != null && vodGroup.vodContentType != VodContentType.UNKNOWN) {
            vodItems = when (vodGroup.vodContentType) {
                VodContentType.MOVIES -> {
                    movieDao.getMoviesByGroup(vodGroup.vodGroupCategory.toReceivedString())?.map { it.vodItem } ?: emptyList()
                }
                VodContentType.TV_SHOWS -> {
                    tvShowDao.getShowsByGroup(vodGroup.vodGroupCategory.toReceivedString())?.map { it.vodItem } ?: emptyList()
                }
                else -> emptyList()
            }
        } else {
            when (vodGroup.vodGroupCategory) {
                VodGroupCategory.DOMESTIC, VodGroupCategory.ADULT, VodGroupCategory.FOREIGN -> {
                    vodItems = movieDao.getMoviesByGroup(vodGroup.vodGroupCategory.toReceivedString())?.map { it.vodItem } ?: emptyList()
                }
                VodGroupCategory.DOMESTIC_SHOWS, VodGroupCategory.FOREIGN_SHOWS -> {
                    vodItems = tvShowDao.getShowsByGroup(vodGroup.vodGroupCategory.toReceivedString())?.map { it.vodItem } ?: emptyList()
                }
                else -> emptyList<VodItem>()
            }
        }
        return DataResource.Success(Pair(vodGroup, vodItems))
    }

    override suspend fun getWatchedVodItems(adult: String): DataResource<List<VodItem>, ResourceError> {
        // Adult movies are filtered out in memory while shows are not. The result lists movies
        // first and then shows, unsorted.
        val watchedMovies = movieDao.moviesInWatch?.filter {
            it.vodGroupCategory != VodGroupCategory.ADULT
        }?.map { it.vodItem } ?: mutableListOf()
        val watchedShows = tvShowDao.findTvShowsInWatch()?.map { it.vodItem }?.toMutableList() ?: mutableListOf()
        return DataResource.Success(watchedMovies + watchedShows)
    }

    /**
     * The merge runs in one transaction, so a read meanwhile (the continue-watching row, say) sees
     * the stored rows and never the server's rows before the user state is copied back. The body
     * is read first, so no write waits on the network.
     */
    override suspend fun parseAndStoreData(body: ResponseBody): DataResource<MoviesAndShows, ResourceError> {
        // The whole body is read into one string here.
        val json = body.string()
        // The result of mergeData inside the transaction is what this method returns.
        return channelsDatabase.runInTransaction(Callable { mergeData(json) })
    }

    private fun mergeData(json: String): DataResource<MoviesAndShows, ResourceError> {
        // The parse result holds the groups, the movies, and a list of per-show triples of shows,
        // seasons and episodes.
        val parseResult = jsonParser.parse(json)
        // Groups are only inserted. Groups absent from the server are never deleted here.
        vodGroupDao.insert(parseResult.first)

        val movies = parseResult.second
        // The local movies are read before the insert, so their favorite, watched and last-play
        // values survive the server rows written below.
        val localMovies = (movieDao.allMovies?.toList() ?: emptyList())
        // Only movies carrying user state are kept for the copy-back. Any one of a positive
        // lastPlayTime, favorite or watched qualifies.
        val moviesHasFavOrWatchedUpdates = localMovies.filter {
            it.lastPlayTime > 0 || it.favorite || it.watched
        }

        if (!movies.isNullOrEmpty()) {
            movieDao.insert(movies)
        }
        // Movies, like shows, seasons and episodes below, are only pruned when the new list is
        // non-empty.
        if (localMovies.isNotEmpty() && !movies.isNullOrEmpty()) {
            // These are the ids from the server list. For example, local ids {1,2,3} and server
            // ids {2,3,4} insert 2, 3 and 4 and then delete 1.
            val localIds = movies?.map { it.movieId } ?: emptyList()
            movieDao.delete(localMovies.filter { !localIds.contains(it.movieId) })
        }
        // Each movie is re-read after the insert. A movie the server dropped was just deleted, so
        // findMovieBy finds nothing and its user state is not restored.
        if (moviesHasFavOrWatchedUpdates.isNotEmpty()) {
            val updatedMovies: MutableList<Movie> = mutableListOf()
            moviesHasFavOrWatchedUpdates.forEach {
                movieDao.findMovieBy(it.movieId)?.run {
                    favorite = it.favorite
                    lastPlayTime = it.lastPlayTime
                    watched = it.watched
                    updatedMovies.add(this)
                }
            }
            // All restored movies are written in one batch update.
            movieDao.update(updatedMovies)
        }

        var allTvShows = mutableListOf<TvShow>()
        var allTvShowsSeasons = mutableListOf<TvShowSeason>()
        var allTvShowEpisodes = mutableListOf<TvShowEpisode>()
        val shows = parseResult.third
        // The per-show triples are flattened into three lists. Null triples or null parts add
        // nothing.
        shows?.forEach { triple ->
            allTvShows.addAll(triple?.first ?: emptyList())
            allTvShowsSeasons.addAll(triple?.second ?: emptyList())
            allTvShowEpisodes.addAll(triple?.third ?: emptyList())
        }
        // Shows follow the same snapshot, insert, prune and copy-back order as the movies.
        val localShows = tvShowDao.getAllShows() ?: emptyList()
        val showsHasFavOrWatchedUpdates = localShows.filter {
            it.lastPlayTime > 0 || it.favorite || it.watched
        }

        if (allTvShows.isNotEmpty()) {
            tvShowDao.insert(allTvShows)
        }
        if (localShows.isNotEmpty() && allTvShows.isNotEmpty()) {
            val updatedIds = allTvShows.map { it.showId }
            // Shows whose showId is absent from the new list are deleted.
            tvShowDao.delete(localShows.filter { !updatedIds.contains(it.showId) })
        }
        if (showsHasFavOrWatchedUpdates.isNotEmpty()) {
            val watchedShows: MutableList<TvShow> = mutableListOf()
            showsHasFavOrWatchedUpdates.forEach {
                // Shows deleted by the prune above are not found here and are skipped.
                val updatedTvShow = tvShowDao.findOne(it.showId)
                updatedTvShow?.run {
                    favorite = it.favorite
                    lastPlayTime = it.lastPlayTime
                    watched = it.watched
                    watchedShows.add(this)
                }
            }
            tvShowDao.update(watchedShows)
        }

        val newShowsSeasons = allTvShowsSeasons
        // Seasons carry no copy-back of user state during the merge.
        val localShowsSeasons =  tvSeasonDao.getAllTvSeasons() ?: emptyList()
        // Unlike the other entities, seasons are pruned before the insert. Matching uses the
        // season's equality, not an id comparison.
        if (localShowsSeasons.isNotEmpty() && newShowsSeasons.isNotEmpty()) {
            tvSeasonDao.delete(localShowsSeasons.filter {  !newShowsSeasons.contains(it) })
        }

        if (newShowsSeasons.isNotEmpty()) {
            tvSeasonDao.insert(newShowsSeasons)
        }

        val newEpisodes = allTvShowEpisodes
        // Episodes are snapshotted before the insert, like movies and shows, so their favorite,
        // watched and last-play values can be restored.
        val localEpisodes = tvEpisodeDao.getAllTvShowEpisodes() ?: emptyList()
        val localHasWatchedFavEpisodes = localEpisodes.filter {
            it.lastPlayTime > 0 || it.favorite || it.watched
        }

        if (newEpisodes.isNotEmpty()) {
            tvEpisodeDao.insert(newEpisodes)
        }
        if (localEpisodes.isNotEmpty() && newEpisodes.isNotEmpty()) {
            val newIds = newEpisodes.map { it.episodeId }
            // Episodes are matched by episodeId. Episodes absent from the new list are deleted
            // before the restore, so their state is lost.
            tvEpisodeDao.delete(localEpisodes.filter { !newIds.contains(it.episodeId) })
        }
        if (localHasWatchedFavEpisodes.isNotEmpty()) {
            val updatedLocalEpisodes: MutableList<TvShowEpisode> = mutableListOf()
            localHasWatchedFavEpisodes.forEach {
                // Each episode is re-read after the insert, and its saved favorite, watched and
                // lastPlayTime are copied onto it.
                val updatedEpisode = tvEpisodeDao.findOne(it.episodeId)
                updatedEpisode?.run {
                    favorite = it.favorite
                    lastPlayTime = it.lastPlayTime
                    watched = it.watched
                    updatedLocalEpisodes.add(this)
                }
            }
            tvEpisodeDao.update(updatedLocalEpisodes)
        }

        // Shows and movies are re-read after the merge, so the returned lists include the restored
        // user state.
        val tvShowsList = tvShowDao.getAllShows() ?: emptyList()
        // The home row takes HOME-group, non-adult movies and shows and sorts them together by
        // homePosition. A show at 1 therefore precedes a movie at 2.
        val moviesList = movieDao.allMovies ?: emptyList()
        //get only home screen items
        val homeScreenHome = (moviesList.filter { it.vodHomeGroup == VodHomeGroup.HOME && it.vodGroupCategory != VodGroupCategory.ADULT }.map { it.vodItem } +
                tvShowsList.filter { it.vodHomeGroup == VodHomeGroup.HOME && it.vodGroupCategory != VodGroupCategory.ADULT }.map { it.vodItem }).sortedBy { it.homePosition }
        // A stored group is kept only if some stored movie or show shares its category. A group
        // whose category has no items is dropped.
        val groupsWithItemsCount = (vodGroupDao.getAllGroups() ?: ArrayList()).filter {
            val containsShow = tvShowsList.any { show ->
                it.vodGroupCategory == show.vodGroupCategory
            }
            val containsMovie = moviesList.any { movie ->
                it.vodGroupCategory == movie.vodGroupCategory
            }
            containsShow || containsMovie
        }
        // FAVORITES and RECOMMENDED are always appended last with content type UNKNOWN.
        // getVodItemsFor maps both to an empty item list.
        val extendedGroupList = groupsWithItemsCount.toMutableList()
        extendedGroupList.add(VodGroup(VodGroupCategory.FAVORITES, VodGroupContentType.FAVORITES, VodContentType.UNKNOWN))
        extendedGroupList.add(VodGroup(VodGroupCategory.RECOMMENDED, VodGroupContentType.RECOMMENDED, VodContentType.UNKNOWN))
        return DataResource.Success(MoviesAndShows(extendedGroupList,
            tvShowsList, moviesList, homeScreenHome
        ))
    }

    /**
     * Only favorite and watched are copied from the item. lastPlayTime is left unchanged. Any
     * content type outside the four handled ones returns Error without touching the database.
     */
    override suspend fun update(vodItem: VodItem): DataResource<VodItem, ResourceError> {
        return when (vodItem.vodContentType) {
            VodContentType.MOVIES -> {
                // Movies are found by itemId and written with insert, then read back, so the
                // result reflects the stored row.
                movieDao.findMovieBy(vodItem.itemId)?.let {
                    it.favorite = vodItem.favorite
                    it.watched = vodItem.watched
                    movieDao.insert(it)
                }

                val updatedResource = movieDao.findMovieBy(vodItem.itemId)
                if (updatedResource != null) {
                    DataResource.Success(updatedResource.vodItem)
                } else {
                    DataResource.Error(ResourceError("Update failed, vod resource null"))
                }
            }
            VodContentType.TV_SHOWS -> {
                // Shows are found by showId rather than itemId and, like movies, are written with
                // insert and read back.
                tvShowDao.findOne(vodItem.showId)?.let {
                    it.favorite = vodItem.favorite
                    it.watched = vodItem.watched
                    tvShowDao.insert(it)
                }
                val updatedResource = tvShowDao.findOne(vodItem.showId)
                if (updatedResource != null) {
                    DataResource.Success(updatedResource.vodItem)
                } else {
                    DataResource.Error(ResourceError("Update failed, vod resource null"))
                }
            }
            VodContentType.SEASON -> {
                // Seasons are found by seasonId and seasonNumber. The changed object is returned
                // without being read back.
                val updatedResource = tvSeasonDao.getTvSeasonBy(vodItem.seasonId, vodItem.seasonNumber)?.also {
                    it.favorite = vodItem.favorite
                    it.watched = vodItem.watched
                }
                if (updatedResource != null) {
                    tvSeasonDao.update(updatedResource)
                }
                if (updatedResource != null) {
                    DataResource.Success(updatedResource.vodItem)
                } else {
                    DataResource.Error(ResourceError("Update failed, vod resource null"))
                }
            }
            VodContentType.EPISODE -> {
                // itemId serves as the episode id. As with seasons, the changed object is returned
                // as it is.
                val updatedResource = tvEpisodeDao.findOne(vodItem.itemId)?.also {
                    it.favorite = vodItem.favorite
                    it.watched = vodItem.watched
                }
                if (updatedResource != null) {
                    tvEpisodeDao.update(updatedResource)
                }
                if (updatedResource != null) {
                    DataResource.Success(updatedResource.vodItem)
                } else {
                    DataResource.Error(ResourceError("Update failed, vod resource null"))
                }
            }
            else -> DataResource.Error(ResourceError("Update failed, vod resource null"))
        }
    }

    /**
     * The whole episode is written, then read back by episodeId. A missing row gives UnknownError
     * with a NullPointerException rather than Error.
     */
    override suspend fun updateEpisode(tvShowEpisode: TvShowEpisode): DataResource<TvShowEpisode, ResourceError> {
        tvEpisodeDao.update(tvShowEpisode)
        val updatedEpisode = tvEpisodeDao.findOne(tvShowEpisode.episodeId)
        return if (updatedEpisode != null ) {
            DataResource.Success(updatedEpisode)
        } else {
            DataResource.UnknownError(NullPointerException("episode is null"))
        }
    }

    /**
     * Only MOVIES and TV_SHOWS are handled, with itemId used as the show id for shows. Any other
     * type returns Error and touches nothing. The changed object is returned without a re-read.
     */
    override suspend fun updateFavorite(
        favorite: Boolean,
        itemId: Int,
        vodType: VodContentType
    ): DataResource<VodItem, ResourceError> {
        if (vodType == VodContentType.MOVIES) {
            val updatedItem = movieDao.findMovieBy(itemId)?.also {
                it.favorite = favorite
            }

            return if (updatedItem != null) {
                movieDao.update(updatedItem)
                DataResource.Success(updatedItem.vodItem)
            } else {
                DataResource.Error(ResourceError("Update failed, vod resource null"))
            }

        } else if (vodType == VodContentType.TV_SHOWS) {
            val updatedTvShow = tvShowDao.findOne(itemId)?.also {
                it.favorite = favorite
            }

            return if (updatedTvShow != null) {
                tvShowDao.update(updatedTvShow)
                DataResource.Success(updatedTvShow.vodItem)
            } else {
                DataResource.Error(ResourceError("Update failed, vod resource null"))
            }
        }
        return DataResource.Error(ResourceError("Update failed, vod resource null"))
    }

    /**
     * This sets lastPlayTime to length. mergeData keeps an item's user state only while
     * lastPlayTime is above zero or favorite or watched is set, so a length of 0 on an item that
     * is otherwise plain leaves nothing to restore on the next merge.
     */
    override suspend fun updateLength(
        length: Long,
        itemId: Int,
        vodType: VodContentType
    ): DataResource<VodItem, ResourceError> {
        if (vodType == VodContentType.MOVIES) {
            val updatedItem = movieDao.findMovieBy(itemId)?.also {
                it.lastPlayTime = length
            }

            return if (updatedItem != null) {
                movieDao.update(updatedItem)
                DataResource.Success(updatedItem.vodItem)
            } else {
                DataResource.Error(ResourceError("Update failed, vod resource null"))
            }

        } else if (vodType == VodContentType.TV_SHOWS) {
            val updatedTvShow = tvShowDao.findOne(itemId)?.also {
                it.lastPlayTime = length
            }

            return if (updatedTvShow != null) {
                tvShowDao.update(updatedTvShow)
                DataResource.Success(updatedTvShow.vodItem)
            } else {
                DataResource.Error(ResourceError("Update failed, vod resource null"))
            }
        }
        return DataResource.Error(ResourceError("Update failed, vod resource null"))
    }

    /**
     * Favorite and watched are written with insert. The show is then reloaded through getTvShowBy,
     * so the result carries its seasons and episodes.
     */
    override suspend fun updateShow(vodItem: VodItem): DataResource<TvShow, ResourceError> {
        tvShowDao.findOne(vodItem.showId)?.let {
            it.favorite = vodItem.favorite
            it.watched = vodItem.watched
            tvShowDao.insert(it)
        }
        val updatedShow = getTvShowBy(vodItem.showId)
        return updatedShow
    }
}
