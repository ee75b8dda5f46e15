package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.our_arena.NotificationOurArenaEvent;

/**
 * Room adapter for an update statement on a notification event row matched by eventId. bind fills
 * both placeholders from the same entity each time the statement runs.
 */
public final class NotificationOurArenaEventUpdateAdapter extends EntityDeletionOrUpdateAdapter<NotificationOurArenaEvent> {
  public NotificationOurArenaEventUpdateAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // OR ABORT stops the statement and undoes its change if it breaks a constraint.
    return "UPDATE OR ABORT `tb_pixelot_notification_event` SET `eventId` = ? WHERE `eventId` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, final NotificationOurArenaEvent entity) {
    // Placeholder 1 is the SET value and placeholder 2 is the WHERE key, and both take the same
    // eventId.
    statement.bindLong(1, entity.getEventId());
    statement.bindLong(2, entity.getEventId());
  }
}
