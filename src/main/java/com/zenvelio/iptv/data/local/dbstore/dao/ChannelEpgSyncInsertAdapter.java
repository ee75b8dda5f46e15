/*
 * Writes ChannelEpgSyncData into tb_channel_epg_sync with INSERT OR REPLACE, binding channelId,
 * channelName and the synced date in that order. A record that conflicts with an existing row's
 * unique key replaces that row.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.channel.ChannelEpgSyncData;

public final class ChannelEpgSyncInsertAdapter extends EntityInsertionAdapter<ChannelEpgSyncData> {
    /**
     * The owning DAO, used only for its converters when turning the synced date into a number.
     */
    public final ChannelEpgSyncDataDao_Impl __ChannelEpgSyncDataDao_Impl;

    public ChannelEpgSyncInsertAdapter(ChannelEpgSyncDataDao_Impl channelEpgSyncDataDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__ChannelEpgSyncDataDao_Impl = channelEpgSyncDataDao_Impl;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_channel_epg_sync` (`channelId`,`channelName`,`synced`) VALUES (?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ChannelEpgSyncData channelEpgSyncData) {
        supportSQLiteStatement.bindLong(1, channelEpgSyncData.getChannelId());
        if (channelEpgSyncData.getChannelName() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, channelEpgSyncData.getChannelName());
        }
        // The synced date is bound as whatever Long the converter yields. A null result stores
        // NULL in the synced column rather than being unboxed.
        Long dateToTimestamp = this.__ChannelEpgSyncDataDao_Impl.converters.dateToTimestamp(channelEpgSyncData.getSynced());
        if (dateToTimestamp == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindLong(3, dateToTimestamp.longValue());
        }
    }
}
