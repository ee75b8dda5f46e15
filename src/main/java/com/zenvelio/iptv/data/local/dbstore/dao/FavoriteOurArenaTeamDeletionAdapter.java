/*
 * Room adapter that deletes one favorite team row per entity by matching teamId. bind fills the
 * single placeholder before each run.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.our_arena.FavoriteOurArenaTeam;

public final class FavoriteOurArenaTeamDeletionAdapter extends EntityDeletionOrUpdateAdapter<FavoriteOurArenaTeam> {
  public FavoriteOurArenaTeamDeletionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `tb_pixelot_favorite_team` WHERE `teamId` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, final FavoriteOurArenaTeam entity) {
    // A team id with no stored row leaves the table unchanged and counts as zero affected rows.
    statement.bindLong(1, entity.getTeamId());
  }
}
