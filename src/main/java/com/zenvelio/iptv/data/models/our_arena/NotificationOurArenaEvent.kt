/*
 * Room entity with one event id per row in the notification table; the id is the primary key, so
 * each id is unique.
 */
package com.zenvelio.iptv.data.models.our_arena

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tb_pixelot_notification_event")
data class NotificationOurArenaEvent(
        @PrimaryKey
        var eventId: Int = -1)
