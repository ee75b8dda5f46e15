/*
 * Rewrites the group_id of the favourite-channel row found by channelId, setting channelId to the
 * same value it is matched on.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.channel.FavoriteChannel;

public final class FavoriteChannelUpdateAdapter extends EntityDeletionOrUpdateAdapter<FavoriteChannel> {
    public FavoriteChannelUpdateAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // A channelId with no row updates zero rows; a constraint failure aborts only this
        // statement.
        return "UPDATE OR ABORT `tb_favorite_channels` SET `channelId` = ?,`group_id` = ? WHERE `channelId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, FavoriteChannel entity) {
        statement.bindLong(1, entity.getChannelId());
        statement.bindLong(2, entity.getGroupId());
        // This is the WHERE key and stays equal to position 1, so the row keeps its channelId.
        statement.bindLong(3, entity.getChannelId());
    }
}
