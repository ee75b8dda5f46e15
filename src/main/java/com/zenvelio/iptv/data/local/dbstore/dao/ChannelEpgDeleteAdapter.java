/*
 * Deletes one tb_channel_epg row for each ChannelEpgProgramme handed to Room, matching on the
 * programme's id. Room compiles the query once and calls bind for each entity before running it.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme;

public final class ChannelEpgDeleteAdapter extends EntityDeletionOrUpdateAdapter<ChannelEpgProgramme> {
    public ChannelEpgDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public String createQuery() {
        return "DELETE FROM `tb_channel_epg` WHERE `id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ChannelEpgProgramme channelEpgProgramme) {
        // A null id binds SQL NULL, and `id` = NULL is never true in SQL, so such a programme
        // deletes no row.
        if (channelEpgProgramme.getId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, channelEpgProgramme.getId().longValue());
        }
    }
}
