/*
 * Stores and reads TvShowEpisode rows in tb_episodes. Insert, update and delete calls hand
 * entities to adapters built in the constructor, and each call runs in its own transaction on __db
 * that rolls back if the adapter throws. The insert and update adapters receive this DAO as well
 * as the database, which gives them the public converters field; the deletion adapter gets only
 * the database. Queries bind their keys, using SQL NULL when an Integer key is null, and map each
 * row through the private row mapper, which hands the stored vod_type integer to converters.
 * Cursors and pooled queries are released in finally blocks.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.zenvelio.iptv.data.local.dbstore.converters.RoomConverters;
import com.zenvelio.iptv.data.models.vod.VodContentType;
import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO over tb_episodes. vod_type goes through RoomConverters.
 */
public final class TvEpisodeDao_Impl implements TvEpisodeDao {
  /**
   * The database that all queries and all three adapters run against.
   */
  public final RoomDatabase __db;

  /**
   * Shared by this DAO's adapters and row readers for the columns that need converting.
   */
  public final RoomConverters converters = new RoomConverters();

  public final TvEpisodeInsertAdapter insertAdapter;

  public final TvEpisodeUpdateAdapter updateAdapter;

  public final TvEpisodeDeletionAdapter deletionAdapter;


  public TvEpisodeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Unlike the deletion adapter, the insert and update adapters receive this DAO. converters
    // must therefore already be set, and its field initializer ensures that because it runs before
    // the constructor body.
    this.insertAdapter = new TvEpisodeInsertAdapter(this, __db);
    this.updateAdapter = new TvEpisodeUpdateAdapter(this, __db);
    this.deletionAdapter = new TvEpisodeDeletionAdapter(__db);
  }

  /**
   * Returns the id the insert adapter reports. setTransactionSuccessful is reached only if the
   * insert returns, so a throw leaves the transaction to be rolled back in finally.
   */
  @Override
  public long insert(final TvShowEpisode episode) {
    // Throws when called from inside a suspending Room transaction, which this blocking method
    // must not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = insertAdapter.insertAndReturnId(episode);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is inserted under one transaction, so a failure on any episode discards those
   * added before it.
   */
  @Override
  public List<Long> insert(final List<? extends TvShowEpisode> episode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = insertAdapter.insertAndReturnIdsList(episode);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TvShowEpisode episode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handle(episode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The batch update is all-or-nothing under a single transaction.
   */
  @Override
  public void update(final List<? extends TvShowEpisode> episode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handleMultiple(episode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TvShowEpisode episode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      deletionAdapter.handle(episode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The batch delete is all-or-nothing under a single transaction.
   */
  @Override
  public void delete(final List<? extends TvShowEpisode> episode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      deletionAdapter.handleMultiple(episode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No ORDER BY, so episodes come back in whatever order SQLite yields; an empty table gives an
   * empty list.
   */
  @Override
  public List<TvShowEpisode> getAllTvShowEpisodes() {
    final String _sql = "SELECT * FROM tb_episodes";
    // The second argument is the number of ? placeholders, zero here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TvShowEpisode> _result = new ArrayList<TvShowEpisode>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_TvShowEpisode(_cursor));
      }
      return _result;
    } finally {
      // Runs even if a row fails to map, so the cursor is closed and the pooled query returned in
      // every case.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * showId is nullable. In SQL, show_id = NULL is never true, so passing null returns an empty
   * list rather than the episodes whose show_id is NULL.
   */
  @Override
  public List<TvShowEpisode> allEpisodesForShowId(final Integer showId) {
    final String _sql = "SELECT * FROM tb_episodes WHERE show_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    if (showId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, showId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TvShowEpisode> _result = new ArrayList<TvShowEpisode>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_TvShowEpisode(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches on both show and season. As above, a null showId binds NULL and matches no row;
   * seasonId is bound as a primitive, so it cannot be null.
   */
  @Override
  public List<TvShowEpisode> allEpisodesForSeason(final Integer showId, final int seasonId) {
    final String _sql = "SELECT * FROM tb_episodes WHERE show_id = ? AND season_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex;
    _argIndex = 1;
    if (showId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, showId);
    }
    // The second ? gets the season id after the show id, matching the order in the SQL.
    _argIndex = 2;
    _statement.bindLong(_argIndex, seasonId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TvShowEpisode> _result = new ArrayList<TvShowEpisode>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_TvShowEpisode(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The only query here with an ORDER BY, so a season's episodes come back by ascending
   * episode_number. A null seasonId binds NULL, which equals nothing, so the list is empty.
   */
  @Override
  public List<TvShowEpisode> findEpisodesForSeason(final Integer seasonId) {
    final String _sql = "SELECT * FROM tb_episodes WHERE season_id = ? ORDER BY episode_number ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    if (seasonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, seasonId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TvShowEpisode> _result = new ArrayList<TvShowEpisode>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_TvShowEpisode(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up by episodeId and returns null when nothing matches, including when episodeId is null,
   * since NULL never equals a stored value.
   */
  @Override
  public TvShowEpisode findOne(final Integer episodeId) {
    final String _sql = "SELECT * FROM tb_episodes WHERE episodeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    if (episodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, episodeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TvShowEpisode _result;
      // moveToFirst is false on an empty cursor, which is what selects the null result.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_TvShowEpisode(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps the cursor's current row by column name, so the column order of SELECT * does not matter.
   */
  private TvShowEpisode __entityCursorConverter_TvShowEpisode(@NonNull final Cursor _cursor) {
    // Indexes are resolved by name on each call; getColumnIndexOrThrow throws if any of these 23
    // columns is absent from the cursor.
    final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
    final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
    final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "show_title");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfOriginalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "original_title");
    final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_url");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
    final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
    final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
    final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
    final int _cursorIndexOfTrailerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_url");
    final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_url");
    final int _cursorIndexOfSmPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sm_poster_url");
    final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
    final int _cursorIndexOfSeasonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "season_number");
    final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_number");
    final int _cursorIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "age_rating");
    final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
    final int _cursorIndexOfVodType = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_type");
    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
    final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
    // episodeId and show_id are read as primitive ints with no null check.
    final int _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
    final int _tmpShowId = _cursor.getInt(_cursorIndexOfShowId);
    // show_title is read without an isNull check, unlike the other text columns, and goes straight
    // to the constructor.
    final String _tmpShowTitle = _cursor.getString(_cursorIndexOfShowTitle);
    final String _tmpTitle;
    // The other text columns test isNull first, so SQL NULL becomes Java null.
    if (_cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpOriginalTitle;
    if (_cursor.isNull(_cursorIndexOfOriginalTitle)) {
      _tmpOriginalTitle = null;
    } else {
      _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle);
    }
    final String _tmpStreamUrl;
    if (_cursor.isNull(_cursorIndexOfStreamUrl)) {
      _tmpStreamUrl = null;
    } else {
      _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
    }
    final String _tmpDescription;
    if (_cursor.isNull(_cursorIndexOfDescription)) {
      _tmpDescription = null;
    } else {
      _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
    }
    final String _tmpDirector;
    if (_cursor.isNull(_cursorIndexOfDirector)) {
      _tmpDirector = null;
    } else {
      _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
    }
    final String _tmpCast;
    if (_cursor.isNull(_cursorIndexOfCast)) {
      _tmpCast = null;
    } else {
      _tmpCast = _cursor.getString(_cursorIndexOfCast);
    }
    // year and length are boxed Integers, so a NULL column stays null instead of becoming a
    // number.
    final Integer _tmpYear;
    if (_cursor.isNull(_cursorIndexOfYear)) {
      _tmpYear = null;
    } else {
      _tmpYear = _cursor.getInt(_cursorIndexOfYear);
    }
    final Integer _tmpLength;
    if (_cursor.isNull(_cursorIndexOfLength)) {
      _tmpLength = null;
    } else {
      _tmpLength = _cursor.getInt(_cursorIndexOfLength);
    }
    final String _tmpRating;
    if (_cursor.isNull(_cursorIndexOfRating)) {
      _tmpRating = null;
    } else {
      _tmpRating = _cursor.getString(_cursorIndexOfRating);
    }
    final String _tmpTrailerUrl;
    if (_cursor.isNull(_cursorIndexOfTrailerUrl)) {
      _tmpTrailerUrl = null;
    } else {
      _tmpTrailerUrl = _cursor.getString(_cursorIndexOfTrailerUrl);
    }
    final String _tmpPosterUrl;
    if (_cursor.isNull(_cursorIndexOfPosterUrl)) {
      _tmpPosterUrl = null;
    } else {
      _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
    }
    final String _tmpSmPosterUrl;
    if (_cursor.isNull(_cursorIndexOfSmPosterUrl)) {
      _tmpSmPosterUrl = null;
    } else {
      _tmpSmPosterUrl = _cursor.getString(_cursorIndexOfSmPosterUrl);
    }
    // Season id, season number and episode number are primitive ints read with no null check.
    final int _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
    final int _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
    final int _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
    final String _tmpAgeRating;
    if (_cursor.isNull(_cursorIndexOfAgeRating)) {
      _tmpAgeRating = null;
    } else {
      _tmpAgeRating = _cursor.getString(_cursorIndexOfAgeRating);
    }
    // last_play_time is read as a long with no null check; it is the only long column in the row.
    final long _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
    // vod_type is read as a nullable Integer first, so a NULL column reaches the converter as null
    // and the converter decides the resulting VodContentType.
    final Integer _tmpVodType;
    if (_cursor.isNull(_cursorIndexOfVodType)) {
      _tmpVodType = null;
    } else {
      _tmpVodType = _cursor.getInt(_cursorIndexOfVodType);
    }
    final VodContentType _tmpVodType_1 = converters.toVodContentType(_tmpVodType);
    // favorite and watched are stored as integers: 0 maps to false, and any nonzero value maps to
    // true.
    final boolean _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite) != 0;
    final boolean _tmpWatched = _cursor.getInt(_cursorIndexOfWatched) != 0;
    // Arguments follow TvShowEpisode's constructor order, with the converted VodContentType in
    // place of the raw vod_type integer.
    return new TvShowEpisode(_tmpEpisodeId, _tmpShowId, _tmpShowTitle, _tmpTitle, _tmpOriginalTitle, _tmpStreamUrl, _tmpDescription, _tmpDirector, _tmpCast, _tmpYear, _tmpLength, _tmpRating, _tmpTrailerUrl, _tmpPosterUrl, _tmpSmPosterUrl, _tmpSeasonId, _tmpSeasonNumber, _tmpEpisodeNumber, _tmpAgeRating, _tmpLastPlayTime, _tmpVodType_1, _tmpFavorite, _tmpWatched);
  }

  /**
   * Empty: the only converter used, RoomConverters, is created by the DAO itself.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
