/*
 * Supplies a reusable Room statement that clears every row of tb_channels; it has no placeholders,
 * so callers acquire it and execute it without binding anything.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ChannelDeleteAllStatement extends SharedSQLiteStatement {
  public ChannelDeleteAllStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM tb_channels";
    return _query;
  }
}
