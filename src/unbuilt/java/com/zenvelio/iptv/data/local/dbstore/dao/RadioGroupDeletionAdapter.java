/*
 * Deletes tb_radio_groups rows through Room's delete adapter, matching each RadioGroup on its id
 * alone.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.radio.RadioGroup;

public final class RadioGroupDeletionAdapter extends EntityDeletionOrUpdateAdapter<RadioGroup> {
  public RadioGroupDeletionAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `tb_radio_groups` WHERE `id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final RadioGroup entity) {
    // Only the id is bound; the group's name plays no part in which row is removed.
    statement.bindLong(1, entity.getId());
  }
}
