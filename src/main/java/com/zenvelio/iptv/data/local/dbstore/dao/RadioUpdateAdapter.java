/*
 * Writes all columns of a Radio back to its tb_radios row, matched by id, through one reusable
 * UPDATE statement.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.radio.Radio;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RadioUpdateAdapter extends EntityDeletionOrUpdateAdapter<Radio> {
  public RadioUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Radio entity) {
    // Slot 1 sets id to its current value and slot 8 binds the same id for the WHERE clause, so
    // the row keeps its key.
    stmt.bindLong(1, entity.getId());
    // Null strings go through bindNull because bindString does not accept null.
    if (entity.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, entity.getName());
    }
    if (entity.getRadioUrl() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, entity.getRadioUrl());
    }
    stmt.bindLong(4, entity.getGroupId());
    if (entity.getIconUrl() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, entity.getIconUrl());
    }
    final int _tmp;
    // SQLite has no boolean type, so true is stored as 1 and false as 0.
    _tmp = entity.getFavorite() ? 1 : 0;
    stmt.bindLong(6, _tmp);
    final int _tmp_1;
    _tmp_1 = entity.getPlaying() ? 1 : 0;
    stmt.bindLong(7, _tmp_1);
    stmt.bindLong(8, entity.getId());
  }

  @Override
  public final String createQuery() {
    // OR ABORT undoes only this statement when a constraint fails and reports the error.
    return "UPDATE OR ABORT `tb_radios` SET `id` = ?,`channel_name` = ?,`channel_url` = ?,`group_id` = ?,`icon_url` = ?,`favorite` = ?,`playing` = ? WHERE `id` = ?";
  }
}
