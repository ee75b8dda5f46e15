/*
 * Inserts Movie entities into tb_movies as 22 columns, replacing any row whose key clashes.
 * Nullable text and boxed numbers become SQL NULL when absent. movieId, last play time and the two
 * flags are bound with no null check. Category, home group and content type pass through the
 * constructor-supplied DAO's converters, which decide whether each is stored as TEXT or INTEGER.
 * Bind positions must stay aligned with the column list in createQuery.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.vod.movies.Movie;

public final class MovieInsertAdapter extends EntityInsertionAdapter<Movie> {
    /**
     * DAO given at construction; bind reads only its converters.
     */
    public final MovieDao_Impl dao;

    public MovieInsertAdapter(final MovieDao_Impl dao, final RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // The column order here sets the placeholder numbers used by bind; adding a column means
        // adding a placeholder and renumbering every later bind call.
        return "INSERT OR REPLACE INTO `tb_movies` (`movieId`,`title`,`original_title`,`stream_url`,`description`,`director`,`cast`,`year`,`rating`,`length`,`trailer_url`,`poster_url`,`sm_poster_url`,`group_name`,`last_play_time`,`age_rating`,`home_group`,`home_position`,`vod_type`,`favorite`,`logo_url`,`watched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Movie entity) {
        statement.bindLong(1, entity.getMovieId());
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
        // getPlayUrl fills the stream_url column; the getter and column names differ, so the two
        // are tied by position alone.
        if (entity.getPlayUrl() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getPlayUrl());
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
        // Year is boxed, and intValue runs only after the null check, so a missing year stores
        // NULL instead of throwing.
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
        if (entity.getLength() == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, entity.getLength().intValue());
        }
        if (entity.getTrailerUrl() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getTrailerUrl());
        }
        if (entity.getPosterUrl() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getPosterUrl());
        }
        if (entity.getSmallPosterUrl() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.getSmallPosterUrl());
        }
        // The category converter returns a String, so group_name is stored as text; a null result
        // stores NULL.
        String tmpfromVodGroupCategory = this.dao.converters.fromVodGroupCategory(entity.getVodGroupCategory());
        if (tmpfromVodGroupCategory == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, tmpfromVodGroupCategory);
        }
        // Bound directly as a long with no NULL branch.
        statement.bindLong(15, entity.getLastPlayTime());
        if (entity.getAgeRating() == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, entity.getAgeRating().intValue());
        }
        // Home group is also converted to a String; the DAO's converters hold that mapping.
        String tmpfromVodHomeGroup = this.dao.converters.fromVodHomeGroup(entity.getVodHomeGroup());
        if (tmpfromVodHomeGroup == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, tmpfromVodHomeGroup);
        }
        if (entity.getHomePosition() == null) {
            statement.bindNull(18);
        } else {
            statement.bindLong(18, entity.getHomePosition().intValue());
        }
        // Content type becomes an Integer, unlike category and home group, which become Strings.
        Integer tmpfromVodContentType = this.dao.converters.fromVodContentType(entity.getVodContentType());
        if (tmpfromVodContentType == null) {
            statement.bindNull(19);
        } else {
            statement.bindLong(19, tmpfromVodContentType.intValue());
        }
        // Booleans are stored as 1 or 0, so a favourite movie writes 1 to column 20.
        statement.bindLong(20, entity.getFavorite() ? 1L : 0L);
        if (entity.getLogoUrl() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, entity.getLogoUrl());
        }
        // This is the last placeholder; the number of bound positions must equal the 22 question
        // marks in the query.
        statement.bindLong(22, entity.getWatched() ? 1L : 0L);
    }
}
