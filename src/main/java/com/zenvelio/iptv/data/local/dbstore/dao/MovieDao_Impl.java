/*
 * Persists movies with their metadata, playback state and home-screen placement in a Room database
 * and reads them back as Movie objects. Writes pass the entity or list to an insert, update or
 * delete adapter inside a transaction per call. Reads run a pooled query, some with one bound
 * argument, and hand every row to __entityCursorConverter_Movie, which reads 22 columns by name
 * and turns group name, home group and content type into VodGroupCategory, VodHomeGroup and
 * VodContentType values via the shared RoomConverters. Three of the five list queries share one
 * ORDER BY, so those lists come out sorted the same way.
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
import com.zenvelio.iptv.data.models.vod.VodGroupCategory;
import com.zenvelio.iptv.data.models.vod.VodHomeGroup;
import com.zenvelio.iptv.data.models.vod.movies.Movie;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO over tb_movies. Category, home group and content type go through RoomConverters.
 */
public final class MovieDao_Impl implements MovieDao {
  public final RoomDatabase __db;

  /**
   * Shared by this DAO's adapters and row readers for the columns that need converting.
   */
  public final RoomConverters converters = new RoomConverters();

  public final MovieInsertAdapter insertAdapter;

  public final MovieUpdateAdapter updateAdapter;

  public final MovieDeleteAdapter deleteAdapter;


  public MovieDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Only the insert and update adapters receive the DAO itself; the delete adapter is built from
    // the database alone.
    this.insertAdapter = new MovieInsertAdapter(this, __db);
    this.updateAdapter = new MovieUpdateAdapter(this, __db);
    this.deleteAdapter = new MovieDeleteAdapter(__db);
  }

  @Override
  public long insert(final Movie movie) {
    // Room's guard against calling this blocking method inside a suspending transaction; it throws
    // before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = insertAdapter.insertAndReturnId(movie);
      // Reached only when the adapter returned normally; otherwise endTransaction rolls the insert
      // back and the exception reaches the caller.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends Movie> movie) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every movie in the list is inserted in the same transaction, so a failure on one row also
      // discards the rows before it; ids are returned in input order.
      final List<Long> _result = insertAdapter.insertAndReturnIdsList(movie);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Movie movie) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handle(movie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends Movie> movie) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The batch is updated in one transaction and either all changes commit or none do.
      updateAdapter.handleMultiple(movie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Movie movie) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      deleteAdapter.handle(movie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends Movie> movie) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletes in the list share the single transaction opened above.
      deleteAdapter.handleMultiple(movie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Movie> getAllMovies() {
    // Sort keys apply in turn: greater home_group first, then lower home_position, then lower
    // vod_type, then title and original_title alphabetically; SQLite sorts NULL lowest, so a NULL
    // home_position comes before position 1 within its home group.
    final String _sql = "SELECT * FROM tb_movies ORDER BY home_group DESC, home_position ASC, vod_type ASC, title ASC, original_title ASC";
    // Zero bind arguments; the pooled statement is released in the finally block after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Movie(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Movie> getAllMoviesBut(final String groupName) {
    // Here vod_type is sorted before home_position, unlike the other ordered queries; e.g. two
    // movies in one home group at positions 1 and 2 with types 2 and 1 come out type 1 first here
    // but position 1 first in getAllMovies. Rows with a NULL group_name never match NOT group_name
    // = ?, since the comparison is NULL.
    final String _sql = "SELECT * FROM tb_movies WHERE NOT group_name = ? ORDER BY home_group DESC, vod_type ASC, home_position ASC, title ASC, original_title ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    // Binding NULL makes the comparison NULL for every row, so a null groupName returns an empty
    // list.
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Movie(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Movie> getFavorites() {
    // The filter matches only the value 1, while the row reader treats any nonzero favorite as
    // true, so a row holding 2 would read as favorite yet not appear here.
    final String _sql = "SELECT * FROM tb_movies WHERE favorite = 1 ORDER BY home_group DESC, home_position ASC, vod_type ASC, title ASC, original_title ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Movie(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Movie> getMoviesByGroup(final String groupName) {
    final String _sql = "SELECT * FROM tb_movies WHERE group_name = ? ORDER BY home_group DESC, home_position ASC, vod_type ASC, title ASC, original_title ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    // group_name = NULL is never true in SQL, so a null groupName yields an empty list rather than
    // the movies without a group.
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Movie(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Movie> getMoviesInWatch() {
    // A movie counts as in progress only when last_play_time is set and positive; 0 or a negative
    // value leaves it out. No ORDER BY, so the list order is not fixed.
    final String _sql = "SELECT * FROM tb_movies WHERE last_play_time IS NOT NULL AND last_play_time > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Movie(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Movie findOne(final String movieUrl) {
    // Looks movies up by stream_url; if several share it, only the first row the cursor yields is
    // mapped.
    final String _sql = "SELECT * FROM tb_movies WHERE stream_url = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    // A null movieUrl binds NULL, which stream_url = ? never matches, so the method returns null.
    if (movieUrl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, movieUrl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Movie _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_Movie(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Movie findMovieBy(final int movieId) {
    final String _sql = "SELECT * FROM tb_movies WHERE movieId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    _statement.bindLong(_argIndex, movieId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Movie _result;
      // At most one movie is mapped; with no row for the id the method returns null.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_Movie(_cursor);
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
  private Movie __entityCursorConverter_Movie(@NonNull final Cursor _cursor) {
    // Each lookup throws if its column is absent from the result, and all 22 indices are looked up
    // again for every row the caller maps.
    final int _cursorIndexOfMovieId = CursorUtil.getColumnIndexOrThrow(_cursor, "movieId");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfOriginalTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "original_title");
    final int _cursorIndexOfPlayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_url");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
    final int _cursorIndexOfCastMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
    final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
    final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
    final int _cursorIndexOfTrailerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer_url");
    final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_url");
    final int _cursorIndexOfSmallPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sm_poster_url");
    final int _cursorIndexOfVodGroupCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
    final int _cursorIndexOfLastPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time");
    final int _cursorIndexOfAgeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "age_rating");
    final int _cursorIndexOfVodHomeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "home_group");
    final int _cursorIndexOfHomePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "home_position");
    final int _cursorIndexOfVodContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_type");
    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
    final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
    final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
    // Nullable columns go through isNull and become null, while movieId, last_play_time,
    // home_group, favorite and watched are read directly without that check.
    final int _tmpMovieId = _cursor.getInt(_cursorIndexOfMovieId);
    final String _tmpTitle;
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
    final String _tmpPlayUrl;
    if (_cursor.isNull(_cursorIndexOfPlayUrl)) {
      _tmpPlayUrl = null;
    } else {
      _tmpPlayUrl = _cursor.getString(_cursorIndexOfPlayUrl);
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
    final String _tmpCastMembers;
    if (_cursor.isNull(_cursorIndexOfCastMembers)) {
      _tmpCastMembers = null;
    } else {
      _tmpCastMembers = _cursor.getString(_cursorIndexOfCastMembers);
    }
    final Integer _tmpYear;
    if (_cursor.isNull(_cursorIndexOfYear)) {
      _tmpYear = null;
    } else {
      _tmpYear = _cursor.getInt(_cursorIndexOfYear);
    }
    final String _tmpRating;
    if (_cursor.isNull(_cursorIndexOfRating)) {
      _tmpRating = null;
    } else {
      _tmpRating = _cursor.getString(_cursorIndexOfRating);
    }
    final Integer _tmpLength;
    if (_cursor.isNull(_cursorIndexOfLength)) {
      _tmpLength = null;
    } else {
      _tmpLength = _cursor.getInt(_cursorIndexOfLength);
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
    final String _tmpSmallPosterUrl;
    if (_cursor.isNull(_cursorIndexOfSmallPosterUrl)) {
      _tmpSmallPosterUrl = null;
    } else {
      _tmpSmallPosterUrl = _cursor.getString(_cursorIndexOfSmallPosterUrl);
    }
    final String _tmpGroupName;
    if (_cursor.isNull(_cursorIndexOfVodGroupCategory)) {
      _tmpGroupName = null;
    } else {
      _tmpGroupName = _cursor.getString(_cursorIndexOfVodGroupCategory);
    }
    // A NULL group_name reaches toVodGroupCategory as null, so that converter decides what a
    // missing category becomes.
    final VodGroupCategory _tmpVodGroupCategory = converters.toVodGroupCategory(_tmpGroupName);
    final long _tmpLastPlayTime = _cursor.getLong(_cursorIndexOfLastPlayTime);
    final Integer _tmpAgeRating;
    if (_cursor.isNull(_cursorIndexOfAgeRating)) {
      _tmpAgeRating = null;
    } else {
      _tmpAgeRating = _cursor.getInt(_cursorIndexOfAgeRating);
    }
    // home_group is read as a string and passed straight to the converter, which builds the
    // VodHomeGroup value.
    final VodHomeGroup _tmpVodHomeGroup = converters.toVodHomeGroup(_cursor.getString(_cursorIndexOfVodHomeGroup));
    final Integer _tmpHomePosition;
    if (_cursor.isNull(_cursorIndexOfHomePosition)) {
      _tmpHomePosition = null;
    } else {
      _tmpHomePosition = _cursor.getInt(_cursorIndexOfHomePosition);
    }
    final Integer _tmpVodType;
    if (_cursor.isNull(_cursorIndexOfVodContentType)) {
      _tmpVodType = null;
    } else {
      _tmpVodType = _cursor.getInt(_cursorIndexOfVodContentType);
    }
    // vod_type is boxed, so a NULL column reaches toVodContentType as a null Integer.
    final VodContentType _tmpVodContentType = converters.toVodContentType(_tmpVodType);
    // Any nonzero int reads as true, e.g. 1 or 2, and only 0 as false; watched below follows the
    // same rule.
    final boolean _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite) != 0;
    final String _tmpLogoUrl;
    if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
      _tmpLogoUrl = null;
    } else {
      _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
    }
    final boolean _tmpWatched = _cursor.getInt(_cursorIndexOfWatched) != 0;
    // Arguments are positional and must match the Movie constructor's order; swapping two of the
    // same type, such as title and original_title, would still compile but store values in the
    // wrong fields.
    return new Movie(_tmpMovieId, _tmpTitle, _tmpOriginalTitle, _tmpPlayUrl, _tmpDescription, _tmpDirector, _tmpCastMembers, _tmpYear, _tmpRating, _tmpLength, _tmpTrailerUrl, _tmpPosterUrl, _tmpSmallPosterUrl, _tmpVodGroupCategory, _tmpLastPlayTime, _tmpAgeRating, _tmpVodHomeGroup, _tmpHomePosition, _tmpVodContentType, _tmpFavorite, _tmpLogoUrl, _tmpWatched);
  }

  /**
   * Empty: the only converter used, RoomConverters, is created by the DAO itself.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
