/*
 * Keeps FavoriteRadio rows in tb_favorite_radios, each holding only a radioId and a group_id.
 * Writes hand entities to three adapters built once in the constructor. Each write runs in its own
 * transaction on __db and rolls back if the adapter throws. Reads bind int keys into pooled
 * queries and map each row through the private row mapper, closing the cursor and releasing the
 * query in finally blocks. Every database-touching method first checks that it is not inside a
 * suspending Room transaction.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.zenvelio.iptv.data.models.radio.FavoriteRadio;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO over tb_favorite_radios.
 */
public final class RadioFavoritesDao_Impl implements RadioFavoritesDao {
  /**
   * Shared by all three adapters, which the constructor builds against this same database.
   */
  public final RoomDatabase __db;

  public final FavoriteRadioInsertionAdapter insertionAdapter;

  public final FavoriteRadioUpdateAdapter updateAdapter;

  public final FavoriteRadioDeletionAdapter deletionAdapter;


  public RadioFavoritesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new FavoriteRadioInsertionAdapter(__db);
    this.updateAdapter = new FavoriteRadioUpdateAdapter(__db);
    this.deletionAdapter = new FavoriteRadioDeletionAdapter(__db);
  }

  /**
   * Returns the id the insertion adapter reports; the commit happens only after that call returns
   * without throwing.
   */
  @Override
  public long insert(final FavoriteRadio favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = insertionAdapter.insertAndReturnId(favorite);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * One transaction covers the whole list, so a failure on any element discards the rows added
   * before it.
   */
  @Override
  public List<Long> insert(final List<? extends FavoriteRadio> favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = insertionAdapter.insertAndReturnIdsList(favorite);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FavoriteRadio favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handle(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The list is updated all at once or not at all.
   */
  @Override
  public void update(final List<? extends FavoriteRadio> favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handleMultiple(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavoriteRadio favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      deletionAdapter.handle(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deleting a list is atomic in the same way as the batch update.
   */
  @Override
  public void delete(final List<? extends FavoriteRadio> favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      deletionAdapter.handleMultiple(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every favorite in no defined order; an empty table yields an empty list rather than
   * null.
   */
  @Override
  public List<FavoriteRadio> getAllFavorites() {
    final String _sql = "SELECT * FROM tb_favorite_radios";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FavoriteRadio> _result = new ArrayList<FavoriteRadio>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_FavoriteRadio(_cursor));
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, so the cursor and the pooled query never leak.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters on group_id only; a group with no favorites gives an empty list.
   */
  @Override
  public List<FavoriteRadio> findRadiosForGroup(final int groupId) {
    final String _sql = "SELECT * FROM tb_favorite_radios WHERE group_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FavoriteRadio> _result = new ArrayList<FavoriteRadio>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_FavoriteRadio(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns null when the pair is absent; with several matches only the first row the cursor
   * returns is mapped.
   */
  @Override
  public FavoriteRadio findBy(final int radioId, final int groupId) {
    // This table keys radios by a radioId column, unlike tb_radios, which uses id.
    final String _sql = "SELECT * FROM tb_favorite_radios WHERE radioId = ? AND group_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex;
    _argIndex = 1;
    _statement.bindLong(_argIndex, radioId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final FavoriteRadio _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_FavoriteRadio(_cursor);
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
   * Matches radioId regardless of group, so if the same radio is a favorite in several groups,
   * whichever row the cursor yields first is returned.
   */
  @Override
  public FavoriteRadio findOne(final int radioId) {
    final String _sql = "SELECT * FROM tb_favorite_radios WHERE radioId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    _statement.bindLong(_argIndex, radioId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final FavoriteRadio _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_FavoriteRadio(_cursor);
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
  private FavoriteRadio __entityCursorConverter_FavoriteRadio(@NonNull final Cursor _cursor) {
    // Only these two columns are read; getColumnIndexOrThrow throws if either is missing from the
    // cursor.
    final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(_cursor, "radioId");
    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
    // Both are read as plain ints with no null check.
    final int _tmpRadioId = _cursor.getInt(_cursorIndexOfRadioId);
    final int _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
    // Constructor order is radio id first, then group id.
    return new FavoriteRadio(_tmpRadioId, _tmpGroupId);
  }

  /**
   * Empty: the only converter used, RoomConverters, is created by the DAO itself.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
