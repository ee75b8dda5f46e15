/*
 * Deletes favorite-movie rows through Room: the base adapter prepares the DELETE statement, then
 * for each entity handed to it binds that entity's movie id into the single placeholder and runs
 * it, so no other field of the entity matters.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.vod.FavoriteMovie;

public final class FavoriteMovieDeletionAdapter extends EntityDeletionOrUpdateAdapter<FavoriteMovie> {
  public FavoriteMovieDeletionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM `tb_favorite_movie` WHERE `movieId` = ?";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final FavoriteMovie entity) {
    statement.bindLong(1, entity.getMovieId());
  }
}
