/*
 * Lists tb_favorite_movie rows; findBy returns null when the movieId has no favorite row.
 */
package com.zenvelio.iptv.data.local.dbstore.dao

import androidx.room.Dao
import androidx.room.Query

import com.zenvelio.iptv.data.models.vod.FavoriteMovie

@Dao
interface MovieFavoritesDao : BaseDao<FavoriteMovie> {
    @get:Query("SELECT * FROM tb_favorite_movie")
    val allFavorites: List<FavoriteMovie>?

    @Query("SELECT * FROM tb_favorite_movie WHERE movieId = :movieId")
    fun findBy(movieId: Int): FavoriteMovie?
}
