/*
 * Rewrites one tb_episodes row from a TvShowEpisode, finding it by episodeId and overwriting all
 * twenty-three columns. Room compiles the UPDATE OR ABORT once. For each episode, bind fills
 * placeholders 1 to 23 in SET order, then fills placeholder 24 with episodeId for the WHERE
 * clause. On a constraint conflict SQLite aborts the statement instead of changing other rows.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode;

public final class TvEpisodeUpdateAdapter extends EntityDeletionOrUpdateAdapter<TvShowEpisode> {
    /**
     * The owning DAO, used only to reach its converters for the vod_type column.
     */
    public final TvEpisodeDao_Impl __TvEpisodeDao_Impl;

    public TvEpisodeUpdateAdapter(TvEpisodeDao_Impl tvEpisodeDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.__TvEpisodeDao_Impl = tvEpisodeDao_Impl;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public String createQuery() {
        // The placeholder order here fixes the indexes in bind: episodeId is 1, show_id 2,
        // season_id 16, last_play_time 20, vod_type 21, favorite 22, watched 23 and the WHERE
        // episodeId 24. Changing the column list means renumbering bind to match.
        return "UPDATE OR ABORT `tb_episodes` SET `episodeId` = ?,`show_id` = ?,`show_title` = ?,`title` = ?,`original_title` = ?,`stream_url` = ?,`description` = ?,`director` = ?,`cast` = ?,`year` = ?,`length` = ?,`rating` = ?,`trailer_url` = ?,`poster_url` = ?,`sm_poster_url` = ?,`season_id` = ?,`season_number` = ?,`episode_number` = ?,`age_rating` = ?,`last_play_time` = ?,`vod_type` = ?,`favorite` = ?,`watched` = ? WHERE `episodeId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement supportSQLiteStatement, TvShowEpisode tvShowEpisode) {
        // episodeId, showId, seasonId, seasonNumber, episodeNumber and lastPlayTime are bound with
        // no null branch, so these columns always receive a number.
        supportSQLiteStatement.bindLong(1, tvShowEpisode.getEpisodeId());
        supportSQLiteStatement.bindLong(2, tvShowEpisode.getShowId());
        if (tvShowEpisode.getShowTitle() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, tvShowEpisode.getShowTitle());
        }
        if (tvShowEpisode.getTitle() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, tvShowEpisode.getTitle());
        }
        if (tvShowEpisode.getOriginalTitle() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, tvShowEpisode.getOriginalTitle());
        }
        if (tvShowEpisode.getStreamUrl() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, tvShowEpisode.getStreamUrl());
        }
        if (tvShowEpisode.getDescription() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, tvShowEpisode.getDescription());
        }
        if (tvShowEpisode.getDirector() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, tvShowEpisode.getDirector());
        }
        if (tvShowEpisode.getCastMembers() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, tvShowEpisode.getCastMembers());
        }
        // year and length are Integers that may be null. When present they are unboxed and widened
        // to long, so a length of 45 binds as 45L. When absent they bind NULL.
        if (tvShowEpisode.getYear() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindLong(10, (long) tvShowEpisode.getYear().intValue());
        }
        if (tvShowEpisode.getLength() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindLong(11, (long) tvShowEpisode.getLength().intValue());
        }
        if (tvShowEpisode.getRating() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, tvShowEpisode.getRating());
        }
        if (tvShowEpisode.getTrailerUrl() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, tvShowEpisode.getTrailerUrl());
        }
        if (tvShowEpisode.getPosterUrl() == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, tvShowEpisode.getPosterUrl());
        }
        if (tvShowEpisode.getSmallPosterUrl() == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, tvShowEpisode.getSmallPosterUrl());
        }
        supportSQLiteStatement.bindLong(16, tvShowEpisode.getSeasonId());
        supportSQLiteStatement.bindLong(17, (long) tvShowEpisode.getSeasonNumber());
        supportSQLiteStatement.bindLong(18, (long) tvShowEpisode.getEpisodeNumber());
        if (tvShowEpisode.getAgeRating() == null) {
            supportSQLiteStatement.bindNull(19);
        } else {
            supportSQLiteStatement.bindString(19, tvShowEpisode.getAgeRating());
        }
        supportSQLiteStatement.bindLong(20, tvShowEpisode.getLastPlayTime());
        // The content type is stored as the Integer the converter returns; a null result binds
        // NULL instead of being unboxed.
        Integer fromVodContentType = this.__TvEpisodeDao_Impl.converters.fromVodContentType(tvShowEpisode.getVodType());
        if (fromVodContentType == null) {
            supportSQLiteStatement.bindNull(21);
        } else {
            supportSQLiteStatement.bindLong(21, (long) fromVodContentType.intValue());
        }
        // SQLite has no boolean type, so the favorite and watched flags are stored as integers:
        // true binds 1 and false binds 0.
        supportSQLiteStatement.bindLong(22, tvShowEpisode.getFavorite() ? 1 : 0);
        supportSQLiteStatement.bindLong(23, tvShowEpisode.getWatched() ? 1 : 0);
        // Index 24 repeats episodeId for WHERE `episodeId` = ?. An episode with id 1001 sets
        // episodeId to 1001 and changes only the row already holding 1001. If no row has that id,
        // nothing is updated.
        supportSQLiteStatement.bindLong(24, tvShowEpisode.getEpisodeId());
    }
}
