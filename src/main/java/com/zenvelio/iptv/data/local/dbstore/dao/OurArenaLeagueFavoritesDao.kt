/*
 * Reads the favorite-league table: findBy returns the row whose leagueId equals id, or null if
 * none exists, and allFavorites returns every row in no set order.
 */
package com.zenvelio.iptv.data.local.dbstore.dao

import androidx.room.Dao
import androidx.room.Query

import com.zenvelio.iptv.data.models.our_arena.FavoriteOurArenaLeague

@Dao
interface OurArenaLeagueFavoritesDao : BaseDao<FavoriteOurArenaLeague> {
    @Query("SELECT * FROM tb_pixelot_favorite_league WHERE leagueId = :id")
    fun findBy(id: Int): FavoriteOurArenaLeague?

    @get:Query("SELECT * FROM tb_pixelot_favorite_league")
    val allFavorites: List<FavoriteOurArenaLeague>?
}
