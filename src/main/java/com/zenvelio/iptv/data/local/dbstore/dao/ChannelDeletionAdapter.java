/*
 * Removes Channel rows through Room's delete adapter, which runs the statement below once for each
 * entity it is given.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.channel.Channel;

public final class ChannelDeletionAdapter extends EntityDeletionOrUpdateAdapter<Channel> {
  public ChannelDeletionAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `tb_channels` WHERE `channel_id` = ? AND `group_id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Channel entity) {
    // Binding order must match the placeholders: 1 is channel_id and 2 is group_id, so a row goes
    // only when both match its key.
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getGroupId());
  }
}
