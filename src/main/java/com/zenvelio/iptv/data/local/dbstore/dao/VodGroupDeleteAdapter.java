/*
 * Deletes tb_vod_groups rows whose vodGroupCategory equals the entity's category, converted to
 * text by the DAO's __roomConverters. The category is the row key, so no other field is consulted.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.vod.VodGroup;

public final class VodGroupDeleteAdapter extends EntityDeletionOrUpdateAdapter<VodGroup> {
    /**
     * DAO given at construction, read only for __roomConverters.
     */
    public final VodGroupDao_Impl dao;

    public VodGroupDeleteAdapter(final VodGroupDao_Impl dao, final RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `tb_vod_groups` WHERE `vodGroupCategory` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, VodGroup entity) {
        // A null conversion binds NULL, and in SQL `= NULL` matches no row, so such a delete
        // removes nothing.
        String tmpfromVodGroupCategory = this.dao.__roomConverters.fromVodGroupCategory(entity.getVodGroupCategory());
        if (tmpfromVodGroupCategory == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, tmpfromVodGroupCategory);
        }
    }
}
