/*
 * Overwrites an existing tb_tv_show row from a TvShow matched on showId, setting 23 columns and
 * binding showId a 24th time for the WHERE clause. The layout follows the movie insert but has no
 * length column and adds seasons_count and episodes_count after last_play_time. Because of that,
 * positions from 10 onward do not match the movie adapter. Enum-like fields pass through the DAO's
 * __converters, and nullable values become SQL NULL.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.vod.shows.TvShow;

public final class TvShowUpdateAdapter extends EntityDeletionOrUpdateAdapter<TvShow> {
    /**
     * DAO given at construction; bind reads its __converters field.
     */
    public final TvShowDao_Impl dao;

    public TvShowUpdateAdapter(final TvShowDao_Impl dao, final RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR ABORT: a constraint violation aborts only this statement and rolls back its change,
        // while a showId with no row updates zero rows. Placeholder order follows the SET list.
        return "UPDATE OR ABORT `tb_tv_show` SET `showId` = ?,`title` = ?,`original_title` = ?,`stream_url` = ?,`description` = ?,`director` = ?,`cast` = ?,`year` = ?,`rating` = ?,`trailer_url` = ?,`poster_url` = ?,`sm_poster_url` = ?,`group_name` = ?,`last_play_time` = ?,`seasons_count` = ?,`episodes_count` = ?,`age_rating` = ?,`home_group` = ?,`home_position` = ?,`vod_type` = ?,`favorite` = ?,`logo_url` = ?,`watched` = ? WHERE `showId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, TvShow entity) {
        statement.bindLong(1, entity.getShowId());
        if (entity.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getTitle());
        }
        if (entity.getOriginalTitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getOriginalTitle());
        }
        // Position 4 is filled from getStreamUrl, whereas the movie insert reads getPlayUrl for
        // the same stream_url column.
        if (entity.getStreamUrl() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getStreamUrl());
        }
        if (entity.getDescription() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getDescription());
        }
        if (entity.getDirector() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getDirector());
        }
        if (entity.getCastMembers() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getCastMembers());
        }
        if (entity.getYear() == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, entity.getYear().intValue());
        }
        if (entity.getRating() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getRating());
        }
        // Shows have no length column, so the trailer URL takes position 10. Each later field sits
        // one lower than in the movie layout until the two count columns push the rest one higher.
        if (entity.getTrailerUrl() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getTrailerUrl());
        }
        if (entity.getPosterUrl() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getPosterUrl());
        }
        if (entity.getSmallPosterUrl() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getSmallPosterUrl());
        }
        // Category goes to group_name as text; a null converter result stores NULL.
        String tmpfromVodGroupCategory = this.dao.__converters.fromVodGroupCategory(entity.getVodGroupCategory());
        if (tmpfromVodGroupCategory == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, tmpfromVodGroupCategory);
        }
        statement.bindLong(14, entity.getLastPlayTime());
        // Season and episode counts are bound with no NULL branch, so a show with 3 seasons and 30
        // episodes writes 3 and 30 to positions 15 and 16.
        statement.bindLong(15, entity.getSeasonsCount());
        statement.bindLong(16, entity.getEpisodesCount());
        if (entity.getAgeRating() == null) {
            statement.bindNull(17);
        } else {
            statement.bindLong(17, entity.getAgeRating().intValue());
        }
        String tmpfromVodHomeGroup = this.dao.__converters.fromVodHomeGroup(entity.getVodHomeGroup());
        if (tmpfromVodHomeGroup == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, tmpfromVodHomeGroup);
        }
        if (entity.getHomePosition() == null) {
            statement.bindNull(19);
        } else {
            statement.bindLong(19, entity.getHomePosition().intValue());
        }
        // Content type is stored in vod_type as an integer.
        Integer tmpfromVodContentType = this.dao.__converters.fromVodContentType(entity.getVodContentType());
        if (tmpfromVodContentType == null) {
            statement.bindNull(20);
        } else {
            statement.bindLong(20, tmpfromVodContentType.intValue());
        }
        // The favourite and watched flags become 1 or 0.
        statement.bindLong(21, entity.getFavorite() ? 1L : 0L);
        if (entity.getLogoUrl() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, entity.getLogoUrl());
        }
        statement.bindLong(23, entity.getWatched() ? 1L : 0L);
        // This WHERE key is the same showId as position 1, so the update never moves a row to
        // another key.
        statement.bindLong(24, entity.getShowId());
    }
}
