/*
 * Runs Room's update statement for FavoriteShow rows. Since showId is both the only column and the
 * key, an update can only rewrite a row with its own id.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.vod.FavoriteShow;

public final class FavoriteShowUpdateAdapter extends EntityDeletionOrUpdateAdapter<FavoriteShow> {
  public FavoriteShowUpdateAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `tb_favorite_show` SET `showId` = ? WHERE `showId` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final FavoriteShow entity) {
    // Both placeholders receive the same id. For show 42 the statement sets showId=42 where
    // showId=42, leaving the stored row as it was.
    statement.bindLong(1, entity.getShowId());
    statement.bindLong(2, entity.getShowId());
  }
}
