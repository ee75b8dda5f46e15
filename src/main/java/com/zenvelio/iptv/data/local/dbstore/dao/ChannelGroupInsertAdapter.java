/*
 * Inserts ChannelGroup entities into tb_groups, storing the group type as a nullable integer
 * obtained from the constructor-supplied DAO's converters.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.channel.ChannelGroup;

public final class ChannelGroupInsertAdapter extends EntityInsertionAdapter<ChannelGroup> {
    /**
     * DAO given at construction, read only for its converters.
     */
    public final ChannelGroupsDao_Impl dao;

    public ChannelGroupInsertAdapter(final ChannelGroupsDao_Impl dao, final RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a second insert with the same id overwrite the earlier row rather than
        // fail on the key.
        return "INSERT OR REPLACE INTO `tb_groups` (`id`,`group_name`,`group_type`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, ChannelGroup entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getName());
        }
        // The converter may return null; the check below stores NULL instead of unboxing.
        Integer tmpfromVodGroupType = this.dao.converters.fromVodGroupType(entity.getTypeVodContent());
        if (tmpfromVodGroupType == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, tmpfromVodGroupType.intValue());
        }
    }
}
