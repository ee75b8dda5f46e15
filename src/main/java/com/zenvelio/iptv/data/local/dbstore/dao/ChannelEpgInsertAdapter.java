/*
 * Writes ChannelEpgProgramme objects into tb_channel_epg with INSERT OR REPLACE, so a programme
 * whose unique key collides with an existing row replaces that row instead of failing. Room
 * compiles createQuery once, then for each entity calls bind to fill the twelve placeholders in
 * column order and executes the statement. The start and stop dates are turned into numbers
 * through the converters field of the DAO passed to the constructor, so that field must be set
 * before any insert runs.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme;

public final class ChannelEpgInsertAdapter extends EntityInsertionAdapter<ChannelEpgProgramme> {
    /**
     * The owning DAO, kept only to reach its converters for the two date columns.
     */
    public final ChannelEpgProgrammeDao_Impl __ChannelEpgProgrammeDao_Impl;

    public ChannelEpgInsertAdapter(ChannelEpgProgrammeDao_Impl channelEpgProgrammeDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__ChannelEpgProgrammeDao_Impl = channelEpgProgrammeDao_Impl;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // The column order here fixes the placeholder indexes used in bind: id is 1, start is 4,
        // channelId is 8 and imageBig is 12. Adding or moving a column means renumbering every
        // bind call after it.
        return "INSERT OR REPLACE INTO `tb_channel_epg` (`id`,`contentId`,`title`,`start`,`stop`,`desc`,`channelName`,`channelId`,`home_group`,`home_group_order`,`image`,`imageBig`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ChannelEpgProgramme channelEpgProgramme) {
        // Each nullable field follows one pattern: a null value binds SQL NULL, otherwise the
        // value is bound with the matching SQLite type.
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
        // Dates are stored as the Long the converter returns; a null result binds NULL instead of
        // calling longValue, which would throw.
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
            // channelId is an Integer unboxed and widened to long because the statement binds
            // integers as 64-bit values; for example 7 binds as 7L.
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
    }
}
