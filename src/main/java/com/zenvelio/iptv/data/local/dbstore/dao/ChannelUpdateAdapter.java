/*
 * Rewrites existing tb_channels rows from Channel entities through Room's update adapter.
 * Placeholders 1 to 15 set every column in the same order the insert adapter uses. Placeholders 16
 * and 17 select the row by its composite channel id and group id key. An entity whose key matches
 * no row changes nothing.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.channel.Channel;

public final class ChannelUpdateAdapter extends EntityDeletionOrUpdateAdapter<Channel> {
  public ChannelUpdateAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a constraint conflict abort this statement and undo its changes, instead of
    // replacing or ignoring rows.
    return "UPDATE OR ABORT `tb_channels` SET `channel_id` = ?,`channel_name` = ?,`icon_url` = ?,`icon_url_dark` = ?,`channel_url` = ?,`xml_tv_id` = ?,`has_epg` = ?,`is_video` = ?,`has_hls` = ?,`max_delay` = ?,`group_id` = ?,`group_name` = ?,`position` = ?,`favorite` = ?,`hasBets` = ? WHERE `channel_id` = ? AND `group_id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Channel entity) {
    // Positions 1 to 15 follow the SET list exactly. Adding a column means shifting both the SQL
    // and these indices.
    statement.bindLong(1, entity.getId());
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
    // Flags become 1 or 0 because SQLite stores booleans as integers.
    final int _tmp = entity.getEpgProvided() ? 1 : 0;
    statement.bindLong(7, _tmp);
    final int _tmp_1 = entity.getVideoChannel() ? 1 : 0;
    statement.bindLong(8, _tmp_1);
    final int _tmp_2 = entity.getHlsProvided() ? 1 : 0;
    statement.bindLong(9, _tmp_2);
    statement.bindLong(10, entity.getMaxDelay());
    statement.bindLong(11, entity.getGroupId());
    if (entity.getGroupName() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getGroupName());
    }
    statement.bindLong(13, entity.getPosition());
    final int _tmp_3 = entity.getFavorite() ? 1 : 0;
    statement.bindLong(14, _tmp_3);
    final int _tmp_4 = entity.getHasBets() ? 1 : 0;
    statement.bindLong(15, _tmp_4);
    // The WHERE key reuses the same id and group id bound at 1 and 11. For channel 7 in group 3,
    // the statement sets channel_id=7 and group_id=3 where channel_id=7 and group_id=3, so the key
    // itself is never moved by this adapter.
    statement.bindLong(16, entity.getId());
    statement.bindLong(17, entity.getGroupId());
  }
}
