/*
 * Room adapter that deletes one notification event row per entity by matching eventId. bind fills
 * the single placeholder for each entity before the statement runs.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.our_arena.NotificationOurArenaEvent;

public final class NotificationOurArenaEventDeletionAdapter extends EntityDeletionOrUpdateAdapter<NotificationOurArenaEvent> {
  public NotificationOurArenaEventDeletionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `tb_pixelot_notification_event` WHERE `eventId` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, final NotificationOurArenaEvent entity) {
    // An event id with no stored row removes nothing, and zero affected rows is reported.
    statement.bindLong(1, entity.getEventId());
  }
}
