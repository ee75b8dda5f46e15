/*
 * Reads the favorite-event table: findBy returns the row whose eventId equals id, or null if none
 * exists, and allFavorites returns every row in no set order.
 */
package com.zenvelio.iptv.data.local.dbstore.dao

import androidx.room.Dao
import androidx.room.Query

import com.zenvelio.iptv.data.models.our_arena.FavoriteOurArenaEvent

@Dao
interface OurArenaEventFavoritesDao : BaseDao<FavoriteOurArenaEvent> {
    @Query("SELECT * FROM tb_pixelot_favorite_event WHERE eventId = :id")
    fun findBy(id: Int): FavoriteOurArenaEvent?

    @get:Query("SELECT * FROM tb_pixelot_favorite_event")
    val allFavorites: List<FavoriteOurArenaEvent>?
}
