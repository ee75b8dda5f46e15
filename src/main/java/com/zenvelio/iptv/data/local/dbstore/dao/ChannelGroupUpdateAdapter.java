/*
 * Updates an existing tb_groups row from a ChannelGroup, binding the same three columns as the
 * insert adapter plus the id again as the WHERE key.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.channel.ChannelGroup;

public final class ChannelGroupUpdateAdapter extends EntityDeletionOrUpdateAdapter<ChannelGroup> {
    /**
     * DAO given at construction, used only to reach its converters.
     */
    public final ChannelGroupsDao_Impl dao;

    public ChannelGroupUpdateAdapter(final ChannelGroupsDao_Impl dao, final RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR ABORT: a constraint conflict aborts only this statement and undoes its own change; an
        // id with no row updates nothing.
        return "UPDATE OR ABORT `tb_groups` SET `id` = ?,`group_name` = ?,`group_type` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ChannelGroup entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getName());
        }
        Integer tmpfromVodGroupType = this.dao.converters.fromVodGroupType(entity.getTypeVodContent());
        if (tmpfromVodGroupType == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, tmpfromVodGroupType.intValue());
        }
        // The fourth placeholder repeats the id, so the key set at position 1 equals the key
        // matched and a group's id never moves.
        statement.bindLong(4, entity.getId());
    }
}
