/*
 * Room queries over tb_favorite_show: read every saved favorite show, or look up one by its
 * showId, which gives null when absent.
 */
package com.zenvelio.iptv.data.local.dbstore.dao

import androidx.room.Dao
import androidx.room.Query

import com.zenvelio.iptv.data.models.vod.FavoriteShow

@Dao
interface ShowFavoritesDao : BaseDao<FavoriteShow> {

    @Query("SELECT * FROM tb_favorite_show")
    fun getAllFavorites(): List<FavoriteShow>?

    @Query("SELECT * FROM tb_favorite_show WHERE showId = :showId")
    fun findBy(showId: Int): FavoriteShow?


}
