/*
 * Room queries over tb_season that list all seasons, list the seasons of one show, fetch one
 * season, or load seasons together with their episodes.
 */
package com.zenvelio.iptv.data.local.dbstore.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.zenvelio.iptv.data.models.vod.shows.TvSeasonWithEpisodes
import com.zenvelio.iptv.data.models.vod.shows.TvShowSeason

@Dao
interface TvSeasonDao: BaseDao<TvShowSeason> {

    @Query("SELECT * FROM tb_season")
    fun getAllTvSeasons(): List<TvShowSeason>?

    @Transaction
    @Query("SELECT * FROM tb_season")
    fun getSeasonWithEpisodes(): List<TvSeasonWithEpisodes>?

    @Query("SELECT * FROM tb_season WHERE show_id = :showId")
    fun getSeasonsForTvShow(showId: Int): List<TvShowSeason>?


    @Query("SELECT * FROM tb_season WHERE seasonId = :seasonId AND season_number = :seasonNumber")
    fun getTvSeasonBy(seasonId: Int, seasonNumber: Int) : TvShowSeason?

}
