/*
 * Room adapter for an update statement on a favorite league row matched by leagueId. bind fills
 * both placeholders from one entity each time the statement runs.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.our_arena.FavoriteOurArenaLeague;

public final class FavoriteOurArenaLeagueUpdateAdapter extends EntityDeletionOrUpdateAdapter<FavoriteOurArenaLeague> {
  public FavoriteOurArenaLeagueUpdateAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // OR ABORT stops the statement and undoes its change if it breaks a constraint.
    return "UPDATE OR ABORT `tb_pixelot_favorite_league` SET `leagueId` = ? WHERE `leagueId` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, final FavoriteOurArenaLeague entity) {
    // Placeholder 1 is the SET value and placeholder 2 is the WHERE key, and both read the same
    // leagueId.
    statement.bindLong(1, entity.getLeagueId());
    statement.bindLong(2, entity.getLeagueId());
  }
}
