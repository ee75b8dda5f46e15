/*
 * Builds Room's insert statement for a favorite radio, writing its radio id and group id into
 * tb_favorite_radios. With INSERT OR REPLACE, a row that clashes with a stored row on a unique key
 * replaces it instead of failing.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.radio.FavoriteRadio;

public final class FavoriteRadioInsertionAdapter extends EntityInsertionAdapter<FavoriteRadio> {
  public FavoriteRadioInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `tb_favorite_radios` "
            + "(`radioId`,`group_id`) VALUES "
            + "(?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, FavoriteRadio value) {
    // Binding order follows the column list: radioId goes to 1 and group_id to 2.
    statement.bindLong(1, value.getRadioId());

    statement.bindLong(2, value.getGroupId());
  }
}
