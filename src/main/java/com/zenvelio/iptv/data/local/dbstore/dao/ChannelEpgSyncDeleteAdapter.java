/*
 * Deletes tb_channel_epg_sync rows one ChannelEpgSyncData at a time, matching only on channelId.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.channel.ChannelEpgSyncData;

public final class ChannelEpgSyncDeleteAdapter extends EntityDeletionOrUpdateAdapter<ChannelEpgSyncData> {
    public ChannelEpgSyncDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public String createQuery() {
        return "DELETE FROM `tb_channel_epg_sync` WHERE `channelId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ChannelEpgSyncData channelEpgSyncData) {
        // Only channelId picks the row, so channelName and synced on the object are ignored. Two
        // objects with the same channelId delete the same row, and an id with no row deletes
        // nothing.
        supportSQLiteStatement.bindLong(1, channelEpgSyncData.getChannelId());
    }
}
