/*
 * Writes Channel entities into tb_channels through Room's insertion adapter. Room compiles the
 * query once and calls bind for each entity before executing it. Every getter maps to one 1-based
 * placeholder in the column order of the INSERT list.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.channel.Channel;

public final class ChannelInsertAdapter extends EntityInsertionAdapter<Channel> {
  public ChannelInsertAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR REPLACE makes a clash on the table's key overwrite the existing row instead of failing,
    // so re-inserting a channel refreshes it.
    return "INSERT OR REPLACE INTO `tb_channels` (`channel_id`,`channel_name`,`icon_url`,`icon_url_dark`,`channel_url`,`xml_tv_id`,`has_epg`,`is_video`,`has_hls`,`max_delay`,`group_id`,`group_name`,`position`,`favorite`,`hasBets`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Channel entity) {
    statement.bindLong(1, entity.getId());
    // Nullable text fields bind SQL NULL explicitly instead of passing null to bindString. This
    // pattern repeats for every text column.
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getName());
    }
    if (entity.getIconUrl() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getIconUrl());
    }
    if (entity.getIconUrlDark() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getIconUrlDark());
    }
    if (entity.getChannelUrl() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getChannelUrl());
    }
    if (entity.getXmlTvId() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getXmlTvId());
    }
    // SQLite has no boolean type, so flags are stored as 1 or 0; a channel with EPG provided
    // stores 1 in has_epg.
    final int _tmp = entity.getEpgProvided() ? 1 : 0;
    statement.bindLong(7, _tmp);
    final int _tmp_1 = entity.getVideoChannel() ? 1 : 0;
    statement.bindLong(8, _tmp_1);
    final int _tmp_2 = entity.getHlsProvided() ? 1 : 0;
    statement.bindLong(9, _tmp_2);
    // Numeric fields bind directly as integers, and group_id at 11 is the second half of the key
    // used by the update and delete adapters.
    statement.bindLong(10, entity.getMaxDelay());
    statement.bindLong(11, entity.getGroupId());
    if (entity.getGroupName() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getGroupName());
    }
    statement.bindLong(13, entity.getPosition());
    // The last two placeholders carry the favorite and hasBets flags, again as 1 or 0.
    final int _tmp_3 = entity.getFavorite() ? 1 : 0;
    statement.bindLong(14, _tmp_3);
    final int _tmp_4 = entity.getHasBets() ? 1 : 0;
    statement.bindLong(15, _tmp_4);
  }
}
