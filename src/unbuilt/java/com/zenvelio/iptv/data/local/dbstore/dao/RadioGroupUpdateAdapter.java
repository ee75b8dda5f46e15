/*
 * Rewrites tb_radio_groups rows from RadioGroup entities through Room's update adapter. It sets
 * the id and name, then selects the row by that same id.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.radio.RadioGroup;

public final class RadioGroupUpdateAdapter extends EntityDeletionOrUpdateAdapter<RadioGroup> {
  public RadioGroupUpdateAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // OR ABORT makes a constraint conflict abort this statement instead of replacing or skipping
    // rows.
    return "UPDATE OR ABORT `tb_radio_groups` SET `id` = ?,`group_name` = ? WHERE `id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final RadioGroup entity) {
    statement.bindLong(1, entity.getId());
    // A missing name is stored as SQL NULL instead of passing null to bindString.
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getName());
    }
    // The WHERE id equals the id set at 1, so only the name can change. Group 5 gets SET id=5
    // where id=5.
    statement.bindLong(3, entity.getId());
  }
}
