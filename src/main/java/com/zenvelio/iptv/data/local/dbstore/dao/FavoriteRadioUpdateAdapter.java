/*
 * Updates one row of tb_favorite_radios from a FavoriteRadio, writing its radioId and group_id
 * into the row whose radioId matches.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.radio.FavoriteRadio;

public final class FavoriteRadioUpdateAdapter extends EntityDeletionOrUpdateAdapter<FavoriteRadio> {
    public FavoriteRadioUpdateAdapter(@NonNull RoomDatabase __db) {
        super(__db);
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE OR ABORT `tb_favorite_radios` SET `radioId` = ?,`group_id` = ? WHERE `radioId` = ?";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement,
            @NonNull FavoriteRadio entity) {
        statement.bindLong(1, entity.getRadioId());
        statement.bindLong(2, entity.getGroupId());
        // radioId is bound both as the new value and as the WHERE key, so the key never changes
        // and only group_id really moves; under OR ABORT a constraint conflict aborts just this
        // statement and undoes its changes.
        statement.bindLong(3, entity.getRadioId());
    }
}
