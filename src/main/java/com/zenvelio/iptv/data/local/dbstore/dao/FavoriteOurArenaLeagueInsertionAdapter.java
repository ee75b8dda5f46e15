/*
 * Room adapter that writes a favorite league row holding only its leagueId. Room compiles
 * createQuery once and calls bind for each entity inserted.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.our_arena.FavoriteOurArenaLeague;

public final class FavoriteOurArenaLeagueInsertionAdapter extends EntityInsertionAdapter<FavoriteOurArenaLeague> {
  public FavoriteOurArenaLeagueInsertionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // OR REPLACE makes a uniqueness conflict replace the stored row instead of failing the insert.
    return "INSERT OR REPLACE INTO `tb_pixelot_favorite_league` (`leagueId`) VALUES (?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, final FavoriteOurArenaLeague entity) {
    statement.bindLong(1, entity.getLeagueId());
  }
}
