/*
 * Room adapter for an update statement on a favorite event row keyed by eventId. Room compiles
 * createQuery once and calls bind for each entity before it runs the statement.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.our_arena.FavoriteOurArenaEvent;

public final class FavoriteOurArenaEventUpdateAdapter extends EntityDeletionOrUpdateAdapter<FavoriteOurArenaEvent> {
  public FavoriteOurArenaEventUpdateAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `tb_pixelot_favorite_event` SET `eventId` = ? WHERE `eventId` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, final FavoriteOurArenaEvent entity) {
    // Placeholder 1 is the SET value and placeholder 2 is the WHERE key, and both come from the
    // same getter.
    statement.bindLong(1, entity.getEventId());
    statement.bindLong(2, entity.getEventId());
  }
}
