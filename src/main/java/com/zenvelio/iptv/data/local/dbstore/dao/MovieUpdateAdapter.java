/*
 * Updates full movie rows through Room: the base adapter prepares the UPDATE statement, and for
 * each movie bind fills all 23 placeholders from the entity before the statement runs. Nullable
 * fields become SQL NULL and booleans become 0 or 1. Category, home group and content type pass
 * through the converters held by the owning MovieDao_Impl. The row is matched on its movie id,
 * which is also written back into the movieId column.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.vod.movies.Movie;

public final class MovieUpdateAdapter extends EntityDeletionOrUpdateAdapter<Movie> {
  /**
   * Read on every bind call to reach daoImpl.converters for the three columns that need type
   * conversion.
   */
  public final MovieDao_Impl daoImpl;

  public MovieUpdateAdapter(MovieDao_Impl daoImpl_, RoomDatabase database) {
    super(database);
    this.daoImpl = daoImpl_;
  }

  @Override
  @NonNull
  public final String createQuery(
      ) {
    // The placeholder order here fixes the index each bind call uses: 1 to 22 follow the column
    // list, and 23 is the WHERE key. OR ABORT makes a constraint violation stop this statement,
    // undo its changes and raise an exception instead of skipping the row.
    return "UPDATE OR ABORT `tb_movies` SET `movieId` = ?,`title` = ?,`original_title` = ?,`stream_url` = ?,`description` = ?,`director` = ?,`cast` = ?,`year` = ?,`rating` = ?,`length` = ?,`trailer_url` = ?,`poster_url` = ?,`sm_poster_url` = ?,`group_name` = ?,`last_play_time` = ?,`age_rating` = ?,`home_group` = ?,`home_position` = ?,`vod_type` = ?,`favorite` = ?,`logo_url` = ?,`watched` = ? WHERE `movieId` = ?";
  }

  @Override
  public final void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Movie entity) {
    // Index 1 and index 23 both take the movie id, so the id column is rewritten with its own
    // value and never changes through this adapter.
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
    // Boxed numeric fields are checked for null first, since unboxing a null for bindLong would
    // throw.
    if (entity.getYear() == null) {
      statement.bindNull(8);
    } else {
      statement.bindLong(8, entity.getYear());
    }
    if (entity.getRating() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getRating());
    }
    if (entity.getLength() == null) {
      statement.bindNull(10);
    } else {
      statement.bindLong(10, entity.getLength());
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
    // A converted value can come back null, so it goes through the same null check as the raw
    // fields.
    final String _tmp = daoImpl.converters.fromVodGroupCategory(entity.getVodGroupCategory());
    if (_tmp == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, _tmp);
    }
    statement.bindLong(15, entity.getLastPlayTime());
    if (entity.getAgeRating() == null) {
      statement.bindNull(16);
    } else {
      statement.bindLong(16, entity.getAgeRating());
    }
    final String _tmp_1 = daoImpl.converters.fromVodHomeGroup(entity.getVodHomeGroup());
    if (_tmp_1 == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, _tmp_1);
    }
    if (entity.getHomePosition() == null) {
      statement.bindNull(18);
    } else {
      statement.bindLong(18, entity.getHomePosition());
    }
    final Integer _tmp_2 = daoImpl.converters.fromVodContentType(entity.getVodContentType());
    if (_tmp_2 == null) {
      statement.bindNull(19);
    } else {
      statement.bindLong(19, _tmp_2);
    }
    // Booleans are stored as integers: a favorite movie writes 1, and any other movie writes 0.
    final int _tmp_3 = entity.getFavorite() ? 1 : 0;
    statement.bindLong(20, _tmp_3);
    if (entity.getLogoUrl() == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, entity.getLogoUrl());
    }
    final int _tmp_4 = entity.getWatched() ? 1 : 0;
    statement.bindLong(22, _tmp_4);
    statement.bindLong(23, entity.getMovieId());
  }
}
