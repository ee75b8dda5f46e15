/*
 * Room queries over tb_episodes that load episodes for the whole table, for one show, for one show
 * and season, or for a single episode id.
 */
package com.zenvelio.iptv.data.local.dbstore.dao

import androidx.room.Dao
import androidx.room.Query

import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode

/**
 * Only findEpisodesForSeason sorts, by episode_number ascending; the other list queries return
 * rows in whatever order SQLite yields.
 */
@Dao
interface TvEpisodeDao: BaseDao<TvShowEpisode> {
    @Query("SELECT * FROM tb_episodes")
    fun getAllTvShowEpisodes(): List<TvShowEpisode>?

    @Query("SELECT * FROM tb_episodes WHERE show_id = :showId")
    fun allEpisodesForShowId(showId: Int?): List<TvShowEpisode>?

    @Query("SELECT * FROM tb_episodes WHERE show_id = :showId AND season_id = :seasonId")
    fun allEpisodesForSeason(showId: Int?, seasonId: Int): List<TvShowEpisode>?

    @Query("SELECT * FROM tb_episodes WHERE season_id = :seasonId ORDER BY episode_number ASC")
    fun findEpisodesForSeason(seasonId: Int?): List<TvShowEpisode>?

    @Query("SELECT * FROM tb_episodes WHERE episodeId = :episodeId")
    fun findOne(episodeId: Int?): TvShowEpisode?
}
