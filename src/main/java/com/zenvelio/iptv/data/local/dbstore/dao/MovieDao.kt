/*
 * Reads tb_movies through several queries: sorted listings (all, by group, excluding a group,
 * favorites), the unsorted list of movies with a play time, and single lookups by stream URL or
 * movieId.
 */
package com.zenvelio.iptv.data.local.dbstore.dao

import androidx.room.Dao
import androidx.room.Query

import com.zenvelio.iptv.data.models.vod.movies.Movie

@Dao
interface MovieDao : BaseDao<Movie?> {
    /**
     * Listings sort by home_group descending, then home_position, vod_type, title and
     * original_title, except that getAllMoviesBut puts vod_type before home_position. A null
     * groupName matches no row in either group query, and NOT group_name = x also skips rows whose
     * group_name is NULL. In moviesInWatch the > 0 test alone already excludes NULL.
     */
    @get:Query("SELECT * FROM tb_movies ORDER BY home_group DESC, home_position ASC, vod_type ASC, title ASC, original_title ASC")
    val allMovies: List<Movie>?

    @Query("SELECT * FROM tb_movies WHERE NOT group_name = :groupName ORDER BY home_group DESC, vod_type ASC, home_position ASC, title ASC, original_title ASC")
    fun getAllMoviesBut(groupName: String?): List<Movie>?

    @get:Query("SELECT * FROM tb_movies WHERE favorite = 1 ORDER BY home_group DESC, home_position ASC, vod_type ASC, title ASC, original_title ASC")
    val favorites: List<Movie>?

    @Query("SELECT * FROM tb_movies WHERE group_name = :groupName ORDER BY home_group DESC, home_position ASC, vod_type ASC, title ASC, original_title ASC")
    fun getMoviesByGroup(groupName: String?): List<Movie>?

    @get:Query("SELECT * FROM tb_movies WHERE last_play_time IS NOT NULL AND last_play_time > 0")
    val moviesInWatch: List<Movie>?

    @Query("SELECT * FROM tb_movies WHERE stream_url = :movieUrl")
    fun findOne(movieUrl: String?): Movie?

    @Query("SELECT * FROM tb_movies WHERE movieId = :movieId")
    fun findMovieBy(movieId: Int): Movie?
}
