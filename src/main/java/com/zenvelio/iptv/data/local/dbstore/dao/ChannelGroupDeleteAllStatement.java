/*
 * Holds a reusable statement that empties tb_groups completely; it has no placeholders, so nothing
 * is bound before it runs.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ChannelGroupDeleteAllStatement extends SharedSQLiteStatement {
    public ChannelGroupDeleteAllStatement(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM tb_groups";
    }
}
