/*
 * Room adapter that writes a notification event row holding only its eventId. Room compiles
 * createQuery once and calls bind for every entity inserted.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.our_arena.NotificationOurArenaEvent;

public final class NotificationOurArenaEventInsertionAdapter extends EntityInsertionAdapter<NotificationOurArenaEvent> {
  public NotificationOurArenaEventInsertionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // OR REPLACE makes a uniqueness conflict overwrite the stored row instead of failing the
    // insert.
    return "INSERT OR REPLACE INTO `tb_pixelot_notification_event` (`eventId`) VALUES (?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, final NotificationOurArenaEvent entity) {
    statement.bindLong(1, entity.getEventId());
  }
}
