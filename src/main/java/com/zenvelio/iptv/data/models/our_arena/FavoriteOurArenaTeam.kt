/*
 * Room entity with one team id per row, defaulting to 0; the id is the primary key, so each id
 * appears at most once.
 */
package com.zenvelio.iptv.data.models.our_arena

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tb_pixelot_favorite_team")
data class FavoriteOurArenaTeam(
        @PrimaryKey
        var teamId: Int = 0)
