/*
 * Deletes favorite event rows by eventId, one row for each entity given to Room's deletion
 * adapter; an eventId with no matching row deletes nothing.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.our_arena.FavoriteOurArenaEvent;

public final class FavoriteOurArenaEventDeletionAdapter extends EntityDeletionOrUpdateAdapter<FavoriteOurArenaEvent> {
  public FavoriteOurArenaEventDeletionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `tb_pixelot_favorite_event` WHERE `eventId` = ?";
  }

  /**
   * The single placeholder takes the event's id, bound as a long.
   */
  @Override
  public void bind(SupportSQLiteStatement statement, FavoriteOurArenaEvent entity) {
    statement.bindLong(1, entity.getEventId());
  }
}
