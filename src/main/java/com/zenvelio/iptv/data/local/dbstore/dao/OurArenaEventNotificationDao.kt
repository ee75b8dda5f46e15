/*
 * Reads the event-notification table: findBy gives the row for an eventId, or null when none
 * exists, and allNotifications lists every row in no set order.
 */
package com.zenvelio.iptv.data.local.dbstore.dao

import androidx.room.Dao
import androidx.room.Query

import com.zenvelio.iptv.data.models.our_arena.NotificationOurArenaEvent

@Dao
interface OurArenaEventNotificationDao : BaseDao<NotificationOurArenaEvent> {
    @Query("SELECT * FROM tb_pixelot_notification_event WHERE eventId = :id")
    fun findBy(id: Int): NotificationOurArenaEvent?

    @get:Query("SELECT * FROM tb_pixelot_notification_event")
    val allNotifications: List<NotificationOurArenaEvent>?
}
