/*
 * Writes TvShow objects into tb_tv_show with INSERT OR REPLACE, so a show whose unique key matches
 * an existing row replaces it. Room compiles the query once and calls bind for each show, filling
 * twenty-three placeholders in the column order of createQuery. Three columns go through the
 * converters of the DAO given to the constructor: group_name and home_group become strings, and
 * vod_type becomes an integer.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.vod.shows.TvShow;

public final class TvShowInsertAdapter extends EntityInsertionAdapter<TvShow> {
    /**
     * The owning DAO, read only for its converters.
     */
    public final TvShowDao_Impl __TvShowDao_Impl;

    public TvShowInsertAdapter(TvShowDao_Impl tvShowDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__TvShowDao_Impl = tvShowDao_Impl;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // Indexes in bind follow this list: showId is 1, group_name 13, last_play_time 14,
        // age_rating 17, home_group 18, home_position 19, vod_type 20, favorite 21, logo_url 22
        // and watched 23. logo_url sits between the two flag columns, so a new column must go into
        // both this list and bind at matching positions.
        return "INSERT OR REPLACE INTO `tb_tv_show` (`showId`,`title`,`original_title`,`stream_url`,`description`,`director`,`cast`,`year`,`rating`,`trailer_url`,`poster_url`,`sm_poster_url`,`group_name`,`last_play_time`,`seasons_count`,`episodes_count`,`age_rating`,`home_group`,`home_position`,`vod_type`,`favorite`,`logo_url`,`watched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, TvShow tvShow) {
        supportSQLiteStatement.bindLong(1, tvShow.getShowId());
        if (tvShow.getTitle() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, tvShow.getTitle());
        }
        if (tvShow.getOriginalTitle() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, tvShow.getOriginalTitle());
        }
        if (tvShow.getStreamUrl() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, tvShow.getStreamUrl());
        }
        if (tvShow.getDescription() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, tvShow.getDescription());
        }
        if (tvShow.getDirector() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, tvShow.getDirector());
        }
        if (tvShow.getCastMembers() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, tvShow.getCastMembers());
        }
        if (tvShow.getYear() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindLong(8, (long) tvShow.getYear().intValue());
        }
        if (tvShow.getRating() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, tvShow.getRating());
        }
        if (tvShow.getTrailerUrl() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, tvShow.getTrailerUrl());
        }
        if (tvShow.getPosterUrl() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, tvShow.getPosterUrl());
        }
        if (tvShow.getSmallPosterUrl() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, tvShow.getSmallPosterUrl());
        }
        // The group category is saved as the String the converter returns; a null result binds
        // NULL.
        String fromVodGroupCategory = this.__TvShowDao_Impl.__converters.fromVodGroupCategory(tvShow.getVodGroupCategory());
        if (fromVodGroupCategory == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, fromVodGroupCategory);
        }
        // lastPlayTime, seasonsCount and episodesCount have no null branch, so these columns
        // always receive a number. The two counts are cast to long for bindLong.
        supportSQLiteStatement.bindLong(14, tvShow.getLastPlayTime());
        supportSQLiteStatement.bindLong(15, (long) tvShow.getSeasonsCount());
        supportSQLiteStatement.bindLong(16, (long) tvShow.getEpisodesCount());
        // age_rating here is an Integer, stored as a number when present and as NULL otherwise.
        if (tvShow.getAgeRating() == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindLong(17, (long) tvShow.getAgeRating().intValue());
        }
        // The home group is converted to a String in the same way as the group category, and a
        // null result is stored as NULL.
        String fromVodHomeGroup = this.__TvShowDao_Impl.__converters.fromVodHomeGroup(tvShow.getVodHomeGroup());
        if (fromVodHomeGroup == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindString(18, fromVodHomeGroup);
        }
        if (tvShow.getHomePosition() == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindLong(19, (long) tvShow.getHomePosition().intValue());
        }
        // The content type becomes the converter's Integer result, or NULL when that result is
        // null.
        Integer fromVodContentType = this.__TvShowDao_Impl.__converters.fromVodContentType(tvShow.getVodContentType());
        if (fromVodContentType == null) {
            supportSQLiteStatement.bindNull(20);
        } else {
            supportSQLiteStatement.bindLong(20, (long) fromVodContentType.intValue());
        }
        // favorite at index 21 and watched at index 23 are stored as 1 for true and 0 for false,
        // since SQLite has no boolean type.
        supportSQLiteStatement.bindLong(21, tvShow.getFavorite() ? 1 : 0);
        if (tvShow.getLogoUrl() == null) {
            supportSQLiteStatement.bindNull(22);
        } else {
            supportSQLiteStatement.bindString(22, tvShow.getLogoUrl());
        }
        supportSQLiteStatement.bindLong(23, tvShow.getWatched() ? 1 : 0);
    }
}
