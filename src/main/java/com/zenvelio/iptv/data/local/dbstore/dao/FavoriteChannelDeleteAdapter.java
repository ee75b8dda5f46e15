/*
 * Removes a favourite-channel row matched solely on channelId, so the entity's group id has no
 * effect on which row goes.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.channel.FavoriteChannel;

public final class FavoriteChannelDeleteAdapter extends EntityDeletionOrUpdateAdapter<FavoriteChannel> {
    public FavoriteChannelDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `tb_favorite_channels` WHERE `channelId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, FavoriteChannel entity) {
        // This is the sole placeholder; a channelId that is not stored leaves the table unchanged.
        statement.bindLong(1, entity.getChannelId());
    }
}
