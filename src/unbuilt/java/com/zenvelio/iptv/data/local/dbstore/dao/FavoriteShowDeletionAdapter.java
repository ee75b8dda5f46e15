/*
 * Deletes tb_favorite_show rows through Room's delete adapter, keyed only on the show id of each
 * FavoriteShow it is given.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.vod.FavoriteShow;

public final class FavoriteShowDeletionAdapter extends EntityDeletionOrUpdateAdapter<FavoriteShow> {
  public FavoriteShowDeletionAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `tb_favorite_show` WHERE `showId` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final FavoriteShow entity) {
    // The show id is the sole placeholder, so one entity removes at most the row with that id.
    statement.bindLong(1, entity.getShowId());
  }
}
