/*
 * Room adapter for an update statement on a favorite team row matched by teamId. bind supplies
 * both placeholders from one entity for each run.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.our_arena.FavoriteOurArenaTeam;

public final class FavoriteOurArenaTeamUpdateAdapter extends EntityDeletionOrUpdateAdapter<FavoriteOurArenaTeam> {
  public FavoriteOurArenaTeamUpdateAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // OR ABORT halts the statement and undoes its change on a constraint violation.
    return "UPDATE OR ABORT `tb_pixelot_favorite_team` SET `teamId` = ? WHERE `teamId` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, final FavoriteOurArenaTeam entity) {
    // Placeholder 1 is the SET value and placeholder 2 is the WHERE key, and both take the same
    // teamId.
    statement.bindLong(1, entity.getTeamId());
    statement.bindLong(2, entity.getTeamId());
  }
}
