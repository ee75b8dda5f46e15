/*
 * Room entity with one event id per row; the id is the primary key, so each id appears at most
 * once.
 */
package com.zenvelio.iptv.data.models.our_arena

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tb_pixelot_favorite_event")
data class FavoriteOurArenaEvent(
        @PrimaryKey
        var eventId: Int = -1)
