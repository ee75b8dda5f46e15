/*
 * Writes TvShowSeason objects into tb_season with INSERT OR REPLACE, so a season that conflicts
 * with an existing row's unique key replaces that row. Room compiles the statement once and calls
 * bind for each season to fill ten placeholders in column order. The vod_type value is converted
 * through the __roomConverters field of the DAO passed to the constructor.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.vod.shows.TvShowSeason;

public final class TvSeasonInsertAdapter extends EntityInsertionAdapter<TvShowSeason> {
    /**
     * The owning DAO, kept only for its converters.
     */
    public final TvSeasonDao_Impl __TvSeasonDao_Impl;

    public TvSeasonInsertAdapter(TvSeasonDao_Impl tvSeasonDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__TvSeasonDao_Impl = tvSeasonDao_Impl;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_season` (`seasonId`,`show_id`,`show_title`,`season_number`,`season_image`,`episodes_count`,`trailer_link`,`vod_type`,`favorite`,`watched`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, TvShowSeason tvShowSeason) {
        // seasonId, showId and seasonNumber are bound with no null branch, so those columns always
        // get a number. show_title, season_image, episodes_count and trailer_link become NULL when
        // absent.
        supportSQLiteStatement.bindLong(1, tvShowSeason.getSeasonId());
        supportSQLiteStatement.bindLong(2, tvShowSeason.getShowId());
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
        // The content type is stored as the converter's Integer result, or as NULL when that
        // result is null.
        Integer fromVodContentType = this.__TvSeasonDao_Impl.__roomConverters.fromVodContentType(tvShowSeason.getVodType());
        if (fromVodContentType == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindLong(8, (long) fromVodContentType.intValue());
        }
        // Flags are stored as 1 for true and 0 for false, since SQLite has no boolean type.
        supportSQLiteStatement.bindLong(9, tvShowSeason.getFavorite() ? 1 : 0);
        supportSQLiteStatement.bindLong(10, tvShowSeason.getWatched() ? 1 : 0);
    }
}
