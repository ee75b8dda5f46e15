/*
 * Room adapter that deletes a radio row by its id. Room compiles createQuery once and calls bind
 * for each entity deleted.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.radio.Radio;

public final class RadioDeletionAdapter extends EntityDeletionOrUpdateAdapter<Radio> {
  public RadioDeletionAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `tb_radios` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, final Radio entity) {
    // Only the id matters for deletion; every other field of the entity is ignored.
    statement.bindLong(1, entity.getId());
  }
}
