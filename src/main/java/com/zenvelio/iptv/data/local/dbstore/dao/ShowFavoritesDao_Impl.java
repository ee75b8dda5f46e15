/*
 * Keeps favorite shows, each just a show id, in tb_favorite_show through Room. The constructor
 * builds insert, delete and update adapters on the shared database. Each write method runs its
 * adapter inside a transaction that commits only if the call returns normally. getAllFavorites and
 * findBy run pooled queries and build each FavoriteShow from its showId column. They close the
 * cursor and release the query in finally blocks.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.vod.FavoriteShow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShowFavoritesDao_Impl implements ShowFavoritesDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<FavoriteShow> __insertionAdapterOfFavoriteShow;

  public final EntityDeletionOrUpdateAdapter<FavoriteShow> __deletionAdapterOfFavoriteShow;

  public final EntityDeletionOrUpdateAdapter<FavoriteShow> __updateAdapterOfFavoriteShow;

  public ShowFavoritesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // An insert that clashes with a stored row on a unique key overwrites that row instead of
    // throwing.
    this.__insertionAdapterOfFavoriteShow = new EntityInsertionAdapter<FavoriteShow>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `tb_favorite_show` (`showId`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final FavoriteShow entity) {
        statement.bindLong(1, entity.getShowId());
      }
    };
    // Rows are matched on showId alone.
    this.__deletionAdapterOfFavoriteShow = new EntityDeletionOrUpdateAdapter<FavoriteShow>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `tb_favorite_show` WHERE `showId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final FavoriteShow entity) {
        statement.bindLong(1, entity.getShowId());
      }
    };
    // Both placeholders take the same showId, so the statement finds the row by that id and writes
    // the same value back. OR ABORT ends the statement on a constraint failure.
    this.__updateAdapterOfFavoriteShow = new EntityDeletionOrUpdateAdapter<FavoriteShow>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `tb_favorite_show` SET `showId` = ? WHERE `showId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final FavoriteShow entity) {
        statement.bindLong(1, entity.getShowId());
        statement.bindLong(2, entity.getShowId());
      }
    };
  }

  // Empty because showId needs no type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final FavoriteShow data) {
    // Throws when a suspending transaction is active on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the SQLite row id of the written row, or -1 if nothing was inserted.
      final long _result = __insertionAdapterOfFavoriteShow.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends FavoriteShow> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives one id per input item, in order. An exception part-way through rolls back every
      // earlier insert in the batch.
      final List<Long> _result = __insertionAdapterOfFavoriteShow.insertAndReturnIdsList(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavoriteShow data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is discarded, so deleting a show that is not
      // stored passes silently.
      __deletionAdapterOfFavoriteShow.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends FavoriteShow> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All the deletes share one transaction, so a failure undoes the whole list.
      __deletionAdapterOfFavoriteShow.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FavoriteShow data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoriteShow.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends FavoriteShow> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Zero matching rows is not an error, and a failure rolls back the entire list.
      __updateAdapterOfFavoriteShow.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FavoriteShow> getAllFavorites() {
    final String _sql = "SELECT * FROM tb_favorite_show";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory, and there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
      // Pre-sized by row count; an empty table yields an empty list.
      final List<FavoriteShow> _result = new ArrayList<FavoriteShow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavoriteShow _item;
        final int _tmpShowId;
        _tmpShowId = _cursor.getInt(_cursorIndexOfShowId);
        // FavoriteShow takes the id in its constructor, so no setter is called.
        _item = new FavoriteShow(_tmpShowId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FavoriteShow findBy(final int showId) {
    final String _sql = "SELECT * FROM tb_favorite_show WHERE showId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // showId goes to placeholder 1, the only one in the query.
    _statement.bindLong(_argIndex, showId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
      final FavoriteShow _result;
      // Only the first matching row is used; findBy(42) with no row for 42 returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpShowId;
        _tmpShowId = _cursor.getInt(_cursorIndexOfShowId);
        _result = new FavoriteShow(_tmpShowId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released even if reading the column throws, returning the query object to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
