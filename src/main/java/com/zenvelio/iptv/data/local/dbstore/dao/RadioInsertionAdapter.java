/*
 * Room adapter that writes every field of a Radio into the radio table. bind maps each getter to
 * the placeholder at the same position as its column in the column list.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.radio.Radio;

public final class RadioInsertionAdapter extends EntityInsertionAdapter<Radio> {
  public RadioInsertionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // The seven placeholders follow the column list in order, and OR REPLACE overwrites a row
    // whose key already exists.
    return "INSERT OR REPLACE INTO `tb_radios` (`id`,`channel_name`,`channel_url`,`group_id`,`icon_url`,`favorite`,`playing`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, final Radio entity) {
    statement.bindLong(1, entity.getId());
    // Null strings must go through bindNull, because bindString does not accept null.
    if(entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getName());
    }
    if(entity.getRadioUrl() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getRadioUrl());
    }
    statement.bindLong(4, entity.getGroupId());
    if(entity.getIconUrl() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getIconUrl());
    }
    final int _tmp;
    // SQLite has no boolean type, so the flags are stored as 1 for true and 0 for false; a radio
    // that is a favorite but not playing binds 1 and 0.
    _tmp = entity.getFavorite() ? 1 : 0;
    statement.bindLong(6, _tmp);
    final int _tmp_1;
    _tmp_1 = entity.getPlaying() ? 1 : 0;
    statement.bindLong(7, _tmp_1);
  }
}
