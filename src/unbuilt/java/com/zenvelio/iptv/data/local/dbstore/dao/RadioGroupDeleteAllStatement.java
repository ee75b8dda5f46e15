/*
 * Supplies a reusable Room statement that removes every row of tb_radio_groups; it binds no
 * arguments before it executes.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RadioGroupDeleteAllStatement extends SharedSQLiteStatement {
  public RadioGroupDeleteAllStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM tb_radio_groups";
    return _query;
  }
}
