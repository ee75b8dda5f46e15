/*
 * Writes a ChannelEpgSyncData entity back over its existing tb_channel_epg_sync row, matched by
 * channelId. The synced value is first turned into a nullable Long by the converters of the DAO
 * passed to the constructor.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.channel.ChannelEpgSyncData;

public final class ChannelEpgSyncDataUpdateAdapter extends EntityDeletionOrUpdateAdapter<ChannelEpgSyncData> {
    /**
     * DAO handed in at construction; bind reads only its converters field.
     */
    public final ChannelEpgSyncDataDao_Impl dao;

    public ChannelEpgSyncDataUpdateAdapter(final ChannelEpgSyncDataDao_Impl dao, final RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // bind fills the placeholders in order, and the fourth is the WHERE key, so a channelId
        // with no row updates zero rows instead of failing.
        return "UPDATE OR ABORT `tb_channel_epg_sync` SET `channelId` = ?,`channelName` = ?,`synced` = ? WHERE `channelId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ChannelEpgSyncData entity) {
        statement.bindLong(1, entity.getChannelId());
        if (entity.getChannelName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getChannelName());
        }
        // A null converter result stores SQL NULL and avoids unboxing a null Long.
        Long tmpsynced = this.dao.converters.dateToTimestamp(entity.getSynced());
        if (tmpsynced == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, tmpsynced.longValue());
        }
        // The key bound here equals position 1, so channelId itself never changes.
        statement.bindLong(4, entity.getChannelId());
    }
}
