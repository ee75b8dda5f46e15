/*
 * Updates the tb_vod_groups row whose vodGroupCategory matches the entity. The category converter
 * runs twice, once for the SET value at position 1 and once for the WHERE key at position 4. Both
 * calls receive the same category value from the entity.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.vod.VodGroup;

public final class VodGroupUpdateAdapter extends EntityDeletionOrUpdateAdapter<VodGroup> {
    /**
     * DAO given at construction, read for __roomConverters.
     */
    public final VodGroupDao_Impl dao;

    public VodGroupUpdateAdapter(final VodGroupDao_Impl dao, final RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR ABORT rolls back only this statement on a constraint conflict; no matching category
        // means zero rows updated.
        return "UPDATE OR ABORT `tb_vod_groups` SET `vodGroupCategory` = ?,`group_type` = ?,`group_category` = ? WHERE `vodGroupCategory` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, VodGroup entity) {
        String tmpfromVodGroupCategory = this.dao.__roomConverters.fromVodGroupCategory(entity.getVodGroupCategory());
        if (tmpfromVodGroupCategory == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, tmpfromVodGroupCategory);
        }
        Integer tmpfromVodGroupType = this.dao.__roomConverters.fromVodGroupType(entity.getVodGroupContentType());
        if (tmpfromVodGroupType == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, tmpfromVodGroupType.intValue());
        }
        // Content type goes into group_category as an integer, the same mapping the insert adapter
        // uses.
        Integer tmpfromVodContentType = this.dao.__roomConverters.fromVodContentType(entity.getVodContentType());
        if (tmpfromVodContentType == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, tmpfromVodContentType.intValue());
        }
        // This second conversion feeds the WHERE key; if it yields null, `= NULL` matches nothing
        // and no row changes.
        String tmpfromVodGroupCategory2 = this.dao.__roomConverters.fromVodGroupCategory(entity.getVodGroupCategory());
        if (tmpfromVodGroupCategory2 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, tmpfromVodGroupCategory2);
        }
    }
}
