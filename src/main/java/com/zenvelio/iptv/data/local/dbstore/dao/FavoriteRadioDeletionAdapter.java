/*
 * Builds and binds Room's delete statement for a favorite radio. A row in tb_favorite_radios is
 * removed when its radioId matches, and the group id plays no part in the match.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.radio.FavoriteRadio;

public final class FavoriteRadioDeletionAdapter extends EntityDeletionOrUpdateAdapter<FavoriteRadio> {
  public FavoriteRadioDeletionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `tb_favorite_radios` WHERE `radioId` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, FavoriteRadio value) {
    // Index 1 is the query's only placeholder, and the id is bound as a long.
    statement.bindLong(1, value.getRadioId());
  }
}
