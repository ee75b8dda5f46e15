/*
 * Deletes one tb_groups row per ChannelGroup, keyed only by its id.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.channel.ChannelGroup;

public final class ChannelGroupDeleteAdapter extends EntityDeletionOrUpdateAdapter<ChannelGroup> {
    public ChannelGroupDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `tb_groups` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ChannelGroup entity) {
        // Only the id is bound, so a group object with a stale name still deletes the matching
        // row.
        statement.bindLong(1, entity.getId());
    }
}
