/*
 * Room entity with one league id per row; the id is the primary key, so each id appears at most
 * once.
 */
package com.zenvelio.iptv.data.models.our_arena

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tb_pixelot_favorite_league")
data class FavoriteOurArenaLeague(
        @PrimaryKey
        var leagueId: Int = -1)
