/*
 * Writes a RadioGroup into tb_radio_groups as id and group_name, and replaces any existing row the
 * insert conflicts with.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.radio.RadioGroup;

public final class RadioGroupInsertAdapter extends EntityInsertionAdapter<RadioGroup> {
    public RadioGroupInsertAdapter(@NonNull RoomDatabase __db) {
        super(__db);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `tb_radio_groups` (`id`,`group_name`) VALUES (?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement,
            @NonNull RadioGroup entity) {
        statement.bindLong(1, entity.getId());
        // A null name is bound as SQL NULL because bindString takes no null value; any other name
        // is stored as given.
        if (entity.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getName());
        }
    }
}
