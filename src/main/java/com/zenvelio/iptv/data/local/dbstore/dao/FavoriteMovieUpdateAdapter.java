/*
 * Updates rows in tb_favorite_movie, matching each FavoriteMovie by its movieId through Room's
 * update adapter.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.vod.FavoriteMovie;

public final class FavoriteMovieUpdateAdapter extends EntityDeletionOrUpdateAdapter<FavoriteMovie> {
  public FavoriteMovieUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `tb_favorite_movie` SET `movieId` = ? WHERE `movieId` = ?";
  }

  /**
   * The same movieId fills both placeholders, so SET writes back the key that WHERE matched;
   * UPDATE OR ABORT stops the statement on a constraint conflict.
   */
  @Override
  public void bind(SupportSQLiteStatement statement, FavoriteMovie entity) {
    statement.bindLong(1, entity.getMovieId());
    statement.bindLong(2, entity.getMovieId());
  }
}
