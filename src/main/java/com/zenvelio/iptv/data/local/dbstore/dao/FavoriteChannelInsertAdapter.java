/*
 * Stores a FavoriteChannel as a channelId and group_id row. Because of OR REPLACE, saving an
 * already favourited channel overwrites its group instead of raising a conflict.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.channel.FavoriteChannel;

public final class FavoriteChannelInsertAdapter extends EntityInsertionAdapter<FavoriteChannel> {
    public FavoriteChannelInsertAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `tb_favorite_channels` (`channelId`,`group_id`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, FavoriteChannel entity) {
        // Both values are bound straight as longs with no NULL branch, in column order: channelId,
        // then group_id.
        statement.bindLong(1, entity.getChannelId());
        statement.bindLong(2, entity.getGroupId());
    }
}
