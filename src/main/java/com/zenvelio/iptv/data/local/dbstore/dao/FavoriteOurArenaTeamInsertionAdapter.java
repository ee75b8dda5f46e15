/*
 * Room adapter that writes a favorite team row holding only its teamId. Room compiles createQuery
 * once and calls bind for each entity inserted.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.our_arena.FavoriteOurArenaTeam;

public final class FavoriteOurArenaTeamInsertionAdapter extends EntityInsertionAdapter<FavoriteOurArenaTeam> {
  public FavoriteOurArenaTeamInsertionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // OR REPLACE makes a uniqueness conflict overwrite the stored row rather than fail the insert.
    return "INSERT OR REPLACE INTO `tb_pixelot_favorite_team` (`teamId`) VALUES (?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, final FavoriteOurArenaTeam entity) {
    statement.bindLong(1, entity.getTeamId());
  }
}
