/*
 * Turns a JSON catalogue response into model objects. The top level is an array of group rows;
 * each row holds a category key, an array of item rows, a group content type and an optional
 * content type. parse walks the rows once and records a VodGroup per row. It then reads that row's
 * items by fixed array position, choosing show parsing or movie parsing from the group's category.
 * Each show group yields its own Triple of shows, seasons and episodes, while movies from all
 * groups are merged into one flat list.
 */
package com.zenvelio.iptv.data.local.vod

import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.data.models.vod.VodGroup
import com.zenvelio.iptv.data.models.vod.VodGroupCategory
import com.zenvelio.iptv.data.models.vod.VodGroupContentType
import com.zenvelio.iptv.data.models.vod.VodHomeGroup
import com.zenvelio.iptv.data.models.vod.movies.Movie
import com.zenvelio.iptv.data.models.vod.shows.TvShow
import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode
import com.zenvelio.iptv.data.models.vod.shows.TvShowSeason

import java.util.ArrayList

import kotlin.Triple

import org.json.JSONArray

/**
 * Holds no state, so one instance can serve any number of parse calls, and each call builds fresh
 * lists.
 */
class VodJsonParser {
    /**
     * Returns groups, movies and per-group show triples, in that order. A JSONException thrown by
     * the JSONArray constructor or by a typed getter is not caught here, so one malformed row
     * loses the whole result rather than just that row.
     */
    fun parse(responseString: String): Triple<List<VodGroup>, List<Movie>, List<Triple<List<TvShow>, List<TvShowSeason>, List<TvShowEpisode>>>> {
        val vodGroups: MutableList<VodGroup> = mutableListOf()
        val movies: MutableList<Movie> = mutableListOf()
        // Triples are kept per group rather than merged, so the caller receives one entry for each
        // show-category group, including groups with no items.
        val shows =
            mutableListOf<Triple<List<TvShow>, List<TvShowSeason>, List<TvShowEpisode>>>()
        // Throws JSONException if the body is not a JSON array.
        val jsonMainArr = JSONArray(responseString)
        // vod list
        for (i in 0 until jsonMainArr.length()) {
            val jsonVodList = jsonMainArr.getJSONArray(i)
            val vodGroup = VodGroup()
            // Index 0 is the category key, and only the resulting category decides below how this
            // row's items are parsed.
            vodGroup.vodGroupCategory = VodGroupCategory.getCategoryBy(jsonVodList.getString(0))
            // Index 2 has no null check, so a JSON null or a non-number there throws and aborts
            // the parse.
            vodGroup.vodGroupContentType = VodGroupContentType.valueOf(jsonVodList.getInt(2))
            if (!jsonVodList.isNull(3)) {
                // Index 3 may be JSON null, in which case vodContentType keeps whatever VodGroup
                // starts with.
                vodGroup.vodContentType = VodContentType.valueOf(jsonVodList.getInt(3))
            }
            // The group is recorded before its items are read, so a group whose category reaches
            // the empty else branch still appears in the result, with no items parsed.
            vodGroups.add(vodGroup)
            val betsByCategories = jsonVodList.getJSONArray(1)

            // movie or show list
            when (vodGroup.vodGroupCategory) {
                VodGroupCategory.REALITY,
                VodGroupCategory.SITCOM,
                VodGroupCategory.TV_DRAMA,
                VodGroupCategory.YU_SHOWS,
                VodGroupCategory.YU_SITCOMS,
                VodGroupCategory.DOMESTIC_SHOWS,
                VodGroupCategory.FOREIGN_SHOWS,
                VodGroupCategory.REGIONAL_SHOWS -> {
                    // Captured once and stamped on every show in this group.
                    val vodGroupCategory = vodGroup.vodGroupCategory
                    // An empty item array still produces an empty triple, which keeps exactly one
                    // shows entry per show group.
                    val triple = if (betsByCategories == null || betsByCategories.length() < 1) {
                        Triple(emptyList<TvShow>(), emptyList<TvShowSeason>(), emptyList<TvShowEpisode>())
                    } else {
                        val tvShowSeasonList: MutableList<TvShowSeason> = mutableListOf()
                        val tvShowEpisodeList: MutableList<TvShowEpisode> = mutableListOf()
                        val showTvList: MutableList<TvShow> = mutableListOf()
                        for (j in 0 until betsByCategories.length()) {
                            val jsonTvShowList = betsByCategories.getJSONArray(j)
                            // Index 14 selects the row kind inside a show group: 1 is a show, 2 a
                            // season and 3 an episode, and any other value drops the row silently.
                            // There is no null check, so a null kind throws and aborts the whole
                            // parse.
                            val dataType = jsonTvShowList.getInt(14)
                            when (dataType) {
                                1 -> {
                                    val tvShow = TvShow()
                                    // Indexes 0 to 12 share the movie row layout, and a null entry
                                    // leaves the model's default in place.
                                    if (!jsonTvShowList.isNull(0)) tvShow.title =
                                        jsonTvShowList.getString(0)
                                    if (!jsonTvShowList.isNull(1)) tvShow.originalTitle =
                                        jsonTvShowList.getString(1)
                                    if (!jsonTvShowList.isNull(2)) tvShow.streamUrl =
                                        jsonTvShowList.getString(2)
                                    // Index 3 is the row's own id: the show id for kind 1, the
                                    // season id for kind 2 and the episode id for kind 3.
                                    if (!jsonTvShowList.isNull(3)) tvShow.showId =
                                        jsonTvShowList.getInt(3)
                                    if (!jsonTvShowList.isNull(4)) tvShow.description =
                                        jsonTvShowList.getString(4)
                                    if (!jsonTvShowList.isNull(5)) tvShow.director =
                                        jsonTvShowList.getString(5)
                                    if (!jsonTvShowList.isNull(6)) tvShow.castMembers =
                                        jsonTvShowList.getString(6)
                                    if (!jsonTvShowList.isNull(7)) tvShow.year =
                                        jsonTvShowList.getInt(7)
                                    // Index 8, which movies and episodes read as length, is
                                    // skipped for shows.
                                    if (!jsonTvShowList.isNull(9)) tvShow.rating =
                                        jsonTvShowList.getString(9)
                                    if (!jsonTvShowList.isNull(10)) tvShow.trailerUrl =
                                        jsonTvShowList.getString(10)
                                    if (!jsonTvShowList.isNull(11)) tvShow.posterUrl =
                                        jsonTvShowList.getString(11)
                                    if (!jsonTvShowList.isNull(12)) tvShow.smallPosterUrl =
                                        jsonTvShowList.getString(12)
                                    tvShow.vodGroupCategory = vodGroupCategory
                                    if (!jsonTvShowList.isNull(15)) {
                                        // The season and episode counts at 15 and 16 are taken as
                                        // sent and are not checked against the season and episode
                                        // rows parsed alongside.
                                        tvShow.seasonsCount = jsonTvShowList.getInt(15)
                                    }
                                    if (!jsonTvShowList.isNull(16)) {
                                        tvShow.episodesCount = jsonTvShowList.getInt(16)
                                    }
                                    if (!jsonTvShowList.isNull(19)) {
                                        // Age rating is stored as an Int for shows and movies but
                                        // read with getString for episodes.
                                        tvShow.ageRating =
                                            jsonTvShowList.getInt(19)
                                    }
                                    if (!jsonTvShowList.isNull(20)) {
                                        tvShow.vodHomeGroup =
                                            VodHomeGroup.getHomeGroupBy(jsonTvShowList.getString(20))
                                    }
                                    // A missing or zero position becomes Int.MAX_VALUE. For
                                    // example, positions 3, 0 and null give 3, 2147483647 and
                                    // 2147483647, so unpositioned shows sort after every
                                    // positioned one in ascending order.
                                    tvShow.homePosition =
                                        if (!jsonTvShowList.isNull(21) && jsonTvShowList.getInt(21) != 0) {
                                            jsonTvShowList.getInt(21)
                                        } else Int.MAX_VALUE
                                    if (!jsonTvShowList.isNull(23)) {
                                        tvShow.logoUrl = jsonTvShowList.getString(23)
                                    }
                                    showTvList.add(tvShow)
                                }
                                2 -> {
                                    // Season rows fill only their ids, trailer, episode count and
                                    // number, so the titles and images at 0 to 12 are ignored for
                                    // seasons.
                                    val tvShowSeason = TvShowSeason()
                                    if (!jsonTvShowList.isNull(3)) {
                                        tvShowSeason.seasonId = jsonTvShowList.getInt(3)
                                    }
                                    if (!jsonTvShowList.isNull(10)) {
                                        tvShowSeason.trailerLink = jsonTvShowList.getString(10)
                                    }
                                    if (!jsonTvShowList.isNull(13)) {
                                        // Index 13 links the season to its parent show, matching
                                        // the show row's index 3.
                                        tvShowSeason.showId = jsonTvShowList.getInt(13)
                                    }
                                    if (!jsonTvShowList.isNull(16)) {
                                        tvShowSeason.episodesCount =
                                            jsonTvShowList.getInt(16)
                                    }
                                    if (!jsonTvShowList.isNull(17)) {
                                        // Season number sits at index 17, the same column episodes
                                        // use for their season number.
                                        tvShowSeason.seasonNumber =
                                            jsonTvShowList.getInt(17)
                                    }
                                    tvShowSeasonList.add(tvShowSeason)
                                }
                                3 -> {
                                    val tvShowEpisode = TvShowEpisode()
                                    if (!jsonTvShowList.isNull(0)) tvShowEpisode.title =
                                        jsonTvShowList.getString(0)
                                    if (!jsonTvShowList.isNull(1)) tvShowEpisode.originalTitle =
                                        jsonTvShowList.getString(1)
                                    if (!jsonTvShowList.isNull(2)) tvShowEpisode.streamUrl =
                                        jsonTvShowList.getString(2)
                                    if (!jsonTvShowList.isNull(3)) tvShowEpisode.episodeId =
                                        jsonTvShowList.getInt(3)
                                    // Description and director are set only when non-empty, so an
                                    // empty string leaves the default instead of overwriting it.
                                    // The other string fields accept empty values as sent.
                                    if (!jsonTvShowList.isNull(4) && jsonTvShowList.getString(4)
                                            ?.isNotEmpty() == true
                                    ) {
                                        tvShowEpisode.description = jsonTvShowList.getString(4)
                                    }
                                    if (!jsonTvShowList.isNull(5) && jsonTvShowList.getString(5)
                                            ?.isNotEmpty() == true
                                    ) {
                                        tvShowEpisode.director = jsonTvShowList.getString(5)
                                    }
                                    if (!jsonTvShowList.isNull(6)) tvShowEpisode.castMembers =
                                        jsonTvShowList.getString(6)
                                    if (!jsonTvShowList.isNull(7)) tvShowEpisode.year =
                                        jsonTvShowList.getInt(7)
                                    if (!jsonTvShowList.isNull(8)) tvShowEpisode.length =
                                        jsonTvShowList.getInt(8)
                                    if (!jsonTvShowList.isNull(9)) tvShowEpisode.rating =
                                        jsonTvShowList.getString(9)
                                    if (!jsonTvShowList.isNull(10)) tvShowEpisode.trailerUrl =
                                        jsonTvShowList.getString(10)
                                    if (!jsonTvShowList.isNull(11)) tvShowEpisode.posterUrl =
                                        jsonTvShowList.getString(11)
                                    if (!jsonTvShowList.isNull(12)) tvShowEpisode.smallPosterUrl =
                                        jsonTvShowList.getString(12)
                                    if (!jsonTvShowList.isNull(13)) {
                                        // Index 13 links the episode to its season id, while index
                                        // 22 carries the show id. An episode can therefore be
                                        // matched to its show without going through the season
                                        // row.
                                        tvShowEpisode.seasonId = jsonTvShowList.getInt(13)
                                    }
                                    if (!jsonTvShowList.isNull(17)) {
                                        tvShowEpisode.seasonNumber =
                                            jsonTvShowList.getInt(17)
                                    }
                                    if (!jsonTvShowList.isNull(18)) {
                                        tvShowEpisode.episodeNumber =
                                            jsonTvShowList.getInt(18)
                                    }
                                    if (!jsonTvShowList.isNull(19)) {
                                        // Read as a String here, unlike the Int age rating of
                                        // shows and movies.
                                        tvShowEpisode.ageRating = jsonTvShowList.getString(19)
                                    }
                                    if (!jsonTvShowList.isNull(22)) {
                                        tvShowEpisode.showId = jsonTvShowList.getInt(22)
                                    }
                                    tvShowEpisodeList.add(tvShowEpisode)
                                }
                            }
                        }
                        // Each list keeps response order; rows of different kinds may be
                        // interleaved, because each row is routed on its own.
                        Triple(showTvList, tvShowSeasonList, tvShowEpisodeList)
                    }
                    shows.add(triple)
                }
                VodGroupCategory.ACTION,
                VodGroupCategory.ANIMATION,
                VodGroupCategory.FAMILY,
                VodGroupCategory.CLASSIC,
                VodGroupCategory.COMEDY,
                VodGroupCategory.CRIME,
                VodGroupCategory.CULT,
                VodGroupCategory.DOCUMENTARY,
                VodGroupCategory.DRAMA,
                VodGroupCategory.WORLD_CINEMA,
                VodGroupCategory.HORROR,
                VodGroupCategory.INDEPENDENT,
                VodGroupCategory.MUSICAL,
                VodGroupCategory.ROMANTIC,
                VodGroupCategory.SF,
                VodGroupCategory.SPORT,
                VodGroupCategory.THRILLER,
                VodGroupCategory.WAR,
                VodGroupCategory.WESTERN,
                VodGroupCategory.BIOGRAPHY,
                VodGroupCategory.YU_MOVIES,
                VodGroupCategory.YU_DOCUMENTARIES,
                VodGroupCategory.YU_ANIMATION,
                VodGroupCategory.DOMESTIC,
                VodGroupCategory.FOREIGN,
                VodGroupCategory.ADULT,
                VodGroupCategory.ADVENTURE,
                VodGroupCategory.MUSIC,
                VodGroupCategory.MYSTERY,
                VodGroupCategory.SHORT,
                VodGroupCategory.HISTORY,
                VodGroupCategory.FANTASY,
                VodGroupCategory.NOIR,
                -> {
                    val vodGroupCategory = vodGroup.vodGroupCategory
                    val movieList: MutableList<Movie> = ArrayList()
                    // Every row in a movie group is read as a movie, with no kind column check
                    // like the one in show groups.
                    for (j in 0 until betsByCategories.length()) {
                        val jsonMovie = betsByCategories.getJSONArray(j)
                        val movie = Movie()
                        if (!jsonMovie.isNull(0)) movie.title = jsonMovie.getString(0)
                        if (!jsonMovie.isNull(1)) movie.originalTitle = jsonMovie.getString(1)
                        if (!jsonMovie.isNull(2)) movie.playUrl = jsonMovie.getString(2)
                        if (!jsonMovie.isNull(3)) movie.movieId = jsonMovie.getInt(3)
                        if (!jsonMovie.isNull(4)) movie.description = jsonMovie.getString(4)
                        if (!jsonMovie.isNull(5)) movie.director = jsonMovie.getString(5)
                        if (!jsonMovie.isNull(6)) movie.castMembers = jsonMovie.getString(6)
                        if (!jsonMovie.isNull(7)) movie.year = jsonMovie.getInt(7)
                        if (!jsonMovie.isNull(8)) movie.length = jsonMovie.getInt(8)
                        if (!jsonMovie.isNull(9)) movie.rating = jsonMovie.getString(9)
                        if (!jsonMovie.isNull(10)) movie.trailerUrl = jsonMovie.getString(10)
                        if (!jsonMovie.isNull(11)) movie.posterUrl = jsonMovie.getString(11)
                        if (!jsonMovie.isNull(12)) movie.smallPosterUrl = jsonMovie.getString(12)
                        if (!jsonMovie.isNull(14)) {
                            // Here index 14 is read as a VodContentType, the same column that
                            // selects the row kind in show groups.
                            movie.vodContentType = VodContentType.valueOf(jsonMovie.getInt(14))
                        }
                        if (!jsonMovie.isNull(19)) {
                            movie.ageRating = jsonMovie.getInt(19)
                        }
                        if (!jsonMovie.isNull(20)) {
                            movie.vodHomeGroup =
                                VodHomeGroup.getHomeGroupBy(jsonMovie.getString(20))
                        }
                        // Same rule as for shows: a null or zero position becomes Int.MAX_VALUE.
                        movie.homePosition =
                            if (!jsonMovie.isNull(21) && jsonMovie.getInt(21) != 0) {
                                jsonMovie.getInt(21)
                            } else Int.MAX_VALUE
                        movie.vodGroupCategory = vodGroupCategory
                        if (!jsonMovie.isNull(23)) {
                            movie.logoUrl = jsonMovie.getString(23)
                        }
                        movieList.add(movie)
                    }
                    // Movies from every movie group are appended to one list, so the group a movie
                    // came from can only be recovered through its vodGroupCategory.
                    movies.addAll(movieList)
                }
                else -> {}
            }
        }


        // Within each list, order follows the response.
        return Triple(vodGroups, movies, shows)
    }


}
