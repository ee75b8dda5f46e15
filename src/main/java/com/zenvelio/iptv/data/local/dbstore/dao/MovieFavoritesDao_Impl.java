/*
 * Stores and reads favorite movies through Room. Each write method runs one of three adapters
 * inside its own transaction on the shared RoomDatabase. The two queries turn rows of the favorite
 * movie table into FavoriteMovie objects keyed only by movieId. Every method blocks the calling
 * thread, and a lookup with no match gives null.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zenvelio.iptv.data.models.vod.FavoriteMovie;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MovieFavoritesDao_Impl implements MovieFavoritesDao {
  public final RoomDatabase __db;

  public final FavoriteMovieInsertionAdapter __insertionAdapterOfFavoriteMovie;

  public final FavoriteMovieDeletionAdapter __deletionAdapterOfFavoriteMovie;

  public final FavoriteMovieUpdateAdapter __updateAdapterOfFavoriteMovie;

  public MovieFavoritesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteMovie = new FavoriteMovieInsertionAdapter(__db);
    this.__deletionAdapterOfFavoriteMovie = new FavoriteMovieDeletionAdapter(__db);
    this.__updateAdapterOfFavoriteMovie = new FavoriteMovieUpdateAdapter(__db);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The entity's single int column needs no type converter, so this list is empty.
    return Collections.emptyList();
  }

  @Override
  public long insert(final FavoriteMovie item) {
    // Room checks that this blocking call is not made while a coroutine holds a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives the SQLite row id of the inserted row; conflict handling comes from the insert
      // adapter's SQL.
      final long _result = __insertionAdapterOfFavoriteMovie.insertAndReturnId(item);
      // Success is flagged before endTransaction so the insert commits; if the insert throws, this
      // line is skipped and the change is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends FavoriteMovie> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so one failing item undoes every insert; an
      // empty list yields an empty id list.
      final List<Long> _result = __insertionAdapterOfFavoriteMovie.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavoriteMovie item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is dropped here; a movie that is not
      // stored just deletes nothing.
      __deletionAdapterOfFavoriteMovie.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends FavoriteMovie> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each item is deleted in turn inside this one transaction, so either every delete commits
      // or none does.
      __deletionAdapterOfFavoriteMovie.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FavoriteMovie item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoriteMovie.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends FavoriteMovie> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoriteMovie.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FavoriteMovie findBy(final int movieId) {
    // One placeholder, bound below to movieId at index 1.
    final String _sql = "SELECT * FROM tb_favorite_movie WHERE movieId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, movieId);
    __db.assertNotSuspendingTransaction();
    // Reads the live cursor without copying it and without a cancellation signal, so it must be
    // closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMovieId = CursorUtil.getColumnIndexOrThrow(_cursor, "movieId");
      final FavoriteMovie _result;
      // Only the first row is used; no match returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpMovieId;
        _tmpMovieId = _cursor.getInt(_cursorIndexOfMovieId);
        _result = new FavoriteMovie(_tmpMovieId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavoriteMovie> getAllFavorites() {
    final String _sql = "SELECT * FROM tb_favorite_movie";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMovieId = CursorUtil.getColumnIndexOrThrow(_cursor, "movieId");
      // Presized to the row count; an empty table gives an empty list, not null.
      final List<FavoriteMovie> _result = new ArrayList<FavoriteMovie>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteMovie _item;
        final int _tmpMovieId;
        _tmpMovieId = _cursor.getInt(_cursorIndexOfMovieId);
        _item = new FavoriteMovie(_tmpMovieId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
