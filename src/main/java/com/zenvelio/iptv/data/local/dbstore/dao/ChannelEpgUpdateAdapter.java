/*
 * Rewrites an existing tb_channel_epg row from a ChannelEpgProgramme, finding the row by the
 * programme's id and overwriting all twelve columns. Room compiles the statement once and, for
 * each entity, calls bind to fill thirteen placeholders: the twelve SET values in column order,
 * then the id again for the WHERE clause. Start and stop go through the same converters call that
 * the insert adapter uses, so both adapters store dates in the same form.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme;

public final class ChannelEpgUpdateAdapter extends EntityDeletionOrUpdateAdapter<ChannelEpgProgramme> {
    /**
     * The owning DAO, read only for its converters.
     */
    public final ChannelEpgProgrammeDao_Impl __ChannelEpgProgrammeDao_Impl;

    public ChannelEpgUpdateAdapter(ChannelEpgProgrammeDao_Impl channelEpgProgrammeDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__ChannelEpgProgrammeDao_Impl = channelEpgProgrammeDao_Impl;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public String createQuery() {
        // UPDATE OR ABORT makes SQLite stop this statement and undo its changes on a constraint
        // conflict, instead of replacing or ignoring rows.
        return "UPDATE OR ABORT `tb_channel_epg` SET `id` = ?,`contentId` = ?,`title` = ?,`start` = ?,`stop` = ?,`desc` = ?,`channelName` = ?,`channelId` = ?,`home_group` = ?,`home_group_order` = ?,`image` = ?,`imageBig` = ? WHERE `id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ChannelEpgProgramme channelEpgProgramme) {
        // Indexes 1 to 12 follow the SET list order. A null field binds SQL NULL, so that column
        // is cleared rather than left as it was.
        if (channelEpgProgramme.getId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindLong(1, channelEpgProgramme.getId().longValue());
        }
        if (channelEpgProgramme.getContentId() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindLong(2, channelEpgProgramme.getContentId().longValue());
        }
        if (channelEpgProgramme.getTitle() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, channelEpgProgramme.getTitle());
        }
        Long dateToTimestamp = this.__ChannelEpgProgrammeDao_Impl.converters.dateToTimestamp(channelEpgProgramme.getStart());
        if (dateToTimestamp == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindLong(4, dateToTimestamp.longValue());
        }
        Long dateToTimestamp2 = this.__ChannelEpgProgrammeDao_Impl.converters.dateToTimestamp(channelEpgProgramme.getStop());
        if (dateToTimestamp2 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, dateToTimestamp2.longValue());
        }
        if (channelEpgProgramme.getDesc() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, channelEpgProgramme.getDesc());
        }
        if (channelEpgProgramme.getChannelName() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, channelEpgProgramme.getChannelName());
        }
        if (channelEpgProgramme.getChannelId() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            // channelId is an Integer unboxed and widened to long, since the statement binds
            // integers as 64-bit values.
            supportSQLiteStatement.bindLong(8, (long) channelEpgProgramme.getChannelId().intValue());
        }
        if (channelEpgProgramme.getHomeGroup() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, channelEpgProgramme.getHomeGroup());
        }
        if (channelEpgProgramme.getHomeGroupOrder() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, channelEpgProgramme.getHomeGroupOrder());
        }
        if (channelEpgProgramme.getImage() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, channelEpgProgramme.getImage());
        }
        if (channelEpgProgramme.getImageBig() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, channelEpgProgramme.getImageBig());
        }
        // Index 13 is the WHERE `id` = ? value and comes from the same getter as index 1. A
        // programme with id 42 sets id to 42 and updates only the row whose id is 42. A null id
        // matches no row, so nothing is updated.
        if (channelEpgProgramme.getId() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindLong(13, channelEpgProgramme.getId().longValue());
        }
    }
}
