/*
 * Room queries over tb_tv_show: a single lookup by showId, a full listing, shows with a positive
 * last_play_time, favorites, per-group listings, and shows joined with their seasons.
 */
package com.zenvelio.iptv.data.local.dbstore.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.zenvelio.iptv.data.models.vod.shows.TvShow
import com.zenvelio.iptv.data.models.vod.shows.TvShowWithSeasons

/**
 * Every sorted query uses the same order: home_group descending, then home_position, vod_type,
 * title and original_title ascending, so lists from different filters line up the same way;
 * getShowWithSeasons is unsorted.
 */
@Dao
interface TvShowDao: BaseDao<TvShow> {

    @Query("SELECT * FROM tb_tv_show WHERE showId = :showId")
    fun findOne(showId: Int?): TvShow?

    @Query("SELECT * FROM tb_tv_show ORDER BY home_group DESC, home_position ASC, vod_type ASC, title ASC, original_title ASC")
    fun getAllShows(): List<TvShow>?

    @Query("SELECT * FROM tb_tv_show WHERE last_play_time IS NOT NULL AND last_play_time > 0 ORDER BY home_group DESC, home_position ASC, vod_type ASC, title ASC, original_title ASC")
    fun findTvShowsInWatch(): List<TvShow>?

    @Transaction
    @Query("SELECT * FROM tb_tv_show")
    fun getShowWithSeasons(): List<TvShowWithSeasons>?

    @Query("SELECT * FROM tb_tv_show WHERE favorite = 1 ORDER BY home_group DESC, home_position ASC, vod_type ASC, title ASC, original_title ASC")
    fun getFavorites(): List<TvShow>?

    @Query("SELECT * FROM tb_tv_show WHERE group_name = :groupName ORDER BY home_group DESC, home_position ASC, vod_type ASC, title ASC, original_title ASC")
    fun getShowsByGroup(groupName: String?): List<TvShow>?

}
