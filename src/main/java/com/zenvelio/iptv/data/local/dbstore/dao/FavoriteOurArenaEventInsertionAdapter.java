/*
 * Stores a favorite event as one eventId column through Room's insertion adapter, so each entity
 * becomes one row.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.our_arena.FavoriteOurArenaEvent;

public final class FavoriteOurArenaEventInsertionAdapter extends EntityInsertionAdapter<FavoriteOurArenaEvent> {
  public FavoriteOurArenaEventInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // INSERT OR REPLACE means adding an eventId that is already present replaces that row instead
    // of failing.
    return "INSERT OR REPLACE INTO `tb_pixelot_favorite_event` (`eventId`) VALUES (?)";
  }

  /**
   * Index 1 fills the only placeholder in the VALUES list.
   */
  @Override
  public void bind(SupportSQLiteStatement statement, FavoriteOurArenaEvent entity) {
    statement.bindLong(1, entity.getEventId());
  }
}
