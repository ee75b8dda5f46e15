/*
 * Reads the favorite-team table: findBy returns the row whose teamId equals id, or null if none
 * exists, and allFavorites returns every row unsorted.
 */
package com.zenvelio.iptv.data.local.dbstore.dao

import androidx.room.Dao
import androidx.room.Query

import com.zenvelio.iptv.data.models.our_arena.FavoriteOurArenaTeam

@Dao
interface OurArenaTeamFavoritesDao : BaseDao<FavoriteOurArenaTeam> {
    @Query("SELECT * FROM tb_pixelot_favorite_team WHERE teamId = :id")
    fun findBy(id: Int): FavoriteOurArenaTeam?

    @get:Query("SELECT * FROM tb_pixelot_favorite_team")
    val allFavorites: List<FavoriteOurArenaTeam>?
}
