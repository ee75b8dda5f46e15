/*
 * Room adapter that deletes one favorite league row per entity by matching leagueId. bind fills
 * the single placeholder for each entity in turn.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.our_arena.FavoriteOurArenaLeague;

public final class FavoriteOurArenaLeagueDeletionAdapter extends EntityDeletionOrUpdateAdapter<FavoriteOurArenaLeague> {
  public FavoriteOurArenaLeagueDeletionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `tb_pixelot_favorite_league` WHERE `leagueId` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, final FavoriteOurArenaLeague entity) {
    // A league id with no stored row deletes nothing, and the adapter then reports zero affected
    // rows.
    statement.bindLong(1, entity.getLeagueId());
  }
}
