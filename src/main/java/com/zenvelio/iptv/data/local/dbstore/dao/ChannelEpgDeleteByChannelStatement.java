/*
 * Holds a reusable delete that removes every EPG row of one channel, matching both channelId and
 * channelName; nothing binds here, so the caller must bind index 1 and index 2 before executing.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ChannelEpgDeleteByChannelStatement extends SharedSQLiteStatement {
    public ChannelEpgDeleteByChannelStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM tb_channel_epg WHERE channelId = ? AND channelName = ?";
    }
}
