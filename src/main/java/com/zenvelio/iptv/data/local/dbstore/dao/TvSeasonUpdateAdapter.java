/*
 * Rewrites an existing tb_season row from a TvShowSeason, finding it by seasonId and overwriting
 * all ten columns. bind fills indexes 1 to 10 in the same column order the insert adapter uses,
 * then fills index 11 with seasonId for the WHERE clause. UPDATE OR ABORT makes SQLite stop and
 * undo this statement on a constraint violation.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.vod.shows.TvShowSeason;

public final class TvSeasonUpdateAdapter extends EntityDeletionOrUpdateAdapter<TvShowSeason> {
    /**
     * The owning DAO, used only for its converters on the vod_type column.
     */
    public final TvSeasonDao_Impl __TvSeasonDao_Impl;

    public TvSeasonUpdateAdapter(TvSeasonDao_Impl tvSeasonDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__TvSeasonDao_Impl = tvSeasonDao_Impl;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public String createQuery() {
        return "UPDATE OR ABORT `tb_season` SET `seasonId` = ?,`show_id` = ?,`show_title` = ?,`season_number` = ?,`season_image` = ?,`episodes_count` = ?,`trailer_link` = ?,`vod_type` = ?,`favorite` = ?,`watched` = ? WHERE `seasonId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, TvShowSeason tvShowSeason) {
        supportSQLiteStatement.bindLong(1, tvShowSeason.getSeasonId());
        supportSQLiteStatement.bindLong(2, tvShowSeason.getShowId());
        // A null show title, image, episode count or trailer link binds NULL. This clears that
        // column rather than keeping the stored value.
        if (tvShowSeason.getShowTitle() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, tvShowSeason.getShowTitle());
        }
        supportSQLiteStatement.bindLong(4, (long) tvShowSeason.getSeasonNumber());
        if (tvShowSeason.getSeasonImage() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, tvShowSeason.getSeasonImage());
        }
        if (tvShowSeason.getEpisodesCount() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindLong(6, (long) tvShowSeason.getEpisodesCount().intValue());
        }
        if (tvShowSeason.getTrailerLink() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, tvShowSeason.getTrailerLink());
        }
        Integer fromVodContentType = this.__TvSeasonDao_Impl.__roomConverters.fromVodContentType(tvShowSeason.getVodType());
        if (fromVodContentType == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindLong(8, (long) fromVodContentType.intValue());
        }
        // For favorite and watched, true binds 1 and false binds 0.
        supportSQLiteStatement.bindLong(9, tvShowSeason.getFavorite() ? 1 : 0);
        supportSQLiteStatement.bindLong(10, tvShowSeason.getWatched() ? 1 : 0);
        // Index 11 repeats seasonId for WHERE `seasonId` = ?. A season with seasonId 5 rewrites
        // only the row holding 5; if no such row exists, the update changes nothing.
        supportSQLiteStatement.bindLong(11, tvShowSeason.getSeasonId());
    }
}
