/*
 * Inserts VodGroup entities into tb_vod_groups, converting all three fields through the DAO's
 * __roomConverters: the category to key text and two type fields to integers. OR REPLACE lets a
 * group whose category is already stored replace that row.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.vod.VodGroup;

public final class VodGroupInsertAdapter extends EntityInsertionAdapter<VodGroup> {
    /**
     * DAO given at construction; it supplies the converters.
     */
    public final VodGroupDao_Impl dao;

    public VodGroupInsertAdapter(final VodGroupDao_Impl dao, final RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `tb_vod_groups` (`vodGroupCategory`,`group_type`,`group_category`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, VodGroup entity) {
        // The category text becomes the key column; a null conversion is bound as NULL instead of
        // throwing.
        String tmpfromVodGroupCategory = this.dao.__roomConverters.fromVodGroupCategory(entity.getVodGroupCategory());
        if (tmpfromVodGroupCategory == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, tmpfromVodGroupCategory);
        }
        // getVodGroupContentType is converted with fromVodGroupType and stored in group_type.
        Integer tmpfromVodGroupType = this.dao.__roomConverters.fromVodGroupType(entity.getVodGroupContentType());
        if (tmpfromVodGroupType == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, tmpfromVodGroupType.intValue());
        }
        // The content type lands in group_category, a column named unlike the field; position
        // alone ties them.
        Integer tmpfromVodContentType = this.dao.__roomConverters.fromVodContentType(entity.getVodContentType());
        if (tmpfromVodContentType == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, tmpfromVodContentType.intValue());
        }
    }
}
