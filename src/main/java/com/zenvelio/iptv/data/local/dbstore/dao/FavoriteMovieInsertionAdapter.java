/*
 * Writes favorite-movie rows through Room by binding each entity's movie id into a one-column
 * INSERT OR REPLACE. A row that clashes with an existing one on a unique or primary key replaces
 * it, so adding the same favorite twice does not raise an error.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.vod.FavoriteMovie;

public final class FavoriteMovieInsertionAdapter extends EntityInsertionAdapter<FavoriteMovie> {
  public FavoriteMovieInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `tb_favorite_movie` (`movieId`) VALUES (?)";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final FavoriteMovie entity) {
    statement.bindLong(1, entity.getMovieId());
  }
}
