/*
 * Shared, reusable statement that removes every row from tb_radios; it binds no arguments.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RadioDeleteAllStatement extends SharedSQLiteStatement {
  public RadioDeleteAllStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // With no WHERE clause, running it empties the table.
    final String _query = "DELETE FROM tb_radios";
    return _query;
  }
}
