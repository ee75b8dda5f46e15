/*
 * Stores FavoriteShow entities in tb_favorite_show through Room's insertion adapter; the table
 * holds just a show id per row.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.vod.FavoriteShow;

public final class FavoriteShowInsertAdapter extends EntityInsertionAdapter<FavoriteShow> {
  public FavoriteShowInsertAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR REPLACE turns inserting an already stored show id into a replacement of its row instead
    // of a constraint failure.
    return "INSERT OR REPLACE INTO `tb_favorite_show` (`showId`) VALUES (?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final FavoriteShow entity) {
    statement.bindLong(1, entity.getShowId());
  }
}
