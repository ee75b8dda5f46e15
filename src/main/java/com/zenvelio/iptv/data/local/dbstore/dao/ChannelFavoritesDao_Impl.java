/*
 * Reads and writes favorite-channel rows, each a channel id paired with a group id, in a Room
 * database, and every call runs synchronously on the calling thread. Each write method passes the
 * entity or list to a prebuilt insert, update or delete adapter inside a transaction of its own.
 * Each read binds its int arguments to a pooled query, walks the cursor and turns rows into
 * FavoriteChannel objects through the single row reader at the end of the class.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.zenvelio.iptv.data.models.channel.FavoriteChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO over tb_favorite_channels.
 */
public final class ChannelFavoritesDao_Impl implements ChannelFavoritesDao {
  /**
   * Database that every method runs against; the constructor builds all three adapters on it.
   */
  public final RoomDatabase __db;

  public final FavoriteChannelInsertAdapter insertAdapter;

  public final FavoriteChannelUpdateAdapter updateAdapter;

  public final FavoriteChannelDeleteAdapter deleteAdapter;


  public ChannelFavoritesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new FavoriteChannelInsertAdapter(__db);
    this.updateAdapter = new FavoriteChannelUpdateAdapter(__db);
    this.deleteAdapter = new FavoriteChannelDeleteAdapter(__db);
  }

  @Override
  public long insert(final FavoriteChannel favorite) {
    // Room's check that this blocking call is not made from inside a suspending (coroutine)
    // transaction; it runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = insertAdapter.insertAndReturnId(favorite);
      // Reached only if the adapter returns normally; if it throws, endTransaction in the finally
      // block rolls the insert back and the exception propagates to the caller.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends FavoriteChannel> favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure partway through also undoes the rows
      // inserted before it; the returned ids follow the order of the input list.
      final List<Long> _result = insertAdapter.insertAndReturnIdsList(favorite);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FavoriteChannel favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handle(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends FavoriteChannel> favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the list is updated inside the single transaction opened above, so the
      // batch commits or rolls back as a whole.
      updateAdapter.handleMultiple(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavoriteChannel favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      deleteAdapter.handle(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends FavoriteChannel> favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with the batch update, all deletes share one transaction and stand or fall together.
      deleteAdapter.handleMultiple(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FavoriteChannel> getAllFavorites() {
    final String _sql = "SELECT * FROM tb_favorite_channels";
    // Pooled statement declared with zero bind arguments; it must go back to the pool through
    // release, which the finally block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Capacity comes from the row count so the list never regrows; an empty table gives an empty
      // list, not null.
      final List<FavoriteChannel> _result = new ArrayList<FavoriteChannel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_FavoriteChannel(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavoriteChannel> findRadiosForGroup(final int groupId) {
    // No ORDER BY, so rows come back in whatever order SQLite yields them.
    final String _sql = "SELECT * FROM tb_favorite_channels WHERE group_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    // Bind positions are 1-based; the int group id is widened to a long for binding.
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FavoriteChannel> _result = new ArrayList<FavoriteChannel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_FavoriteChannel(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FavoriteChannel findBy(final int radioId, final int groupId) {
    final String _sql = "SELECT * FROM tb_favorite_channels WHERE channelId = ? AND group_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex;
    _argIndex = 1;
    _statement.bindLong(_argIndex, radioId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final FavoriteChannel _result;
      // Only the first matching row is used; with no match the method returns null instead of
      // throwing.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_FavoriteChannel(_cursor);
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
  public FavoriteChannel findOne(final int radioId) {
    // If several rows share this channelId, only the first the cursor yields is returned, and
    // without ORDER BY which one that is isn't fixed.
    final String _sql = "SELECT * FROM tb_favorite_channels WHERE channelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    _statement.bindLong(_argIndex, radioId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final FavoriteChannel _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_FavoriteChannel(_cursor);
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
  private FavoriteChannel __entityCursorConverter_FavoriteChannel(@NonNull final Cursor _cursor) {
    // A column missing from the result makes getColumnIndexOrThrow throw rather than read from a
    // wrong position.
    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
    final int _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
    final int _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
    return new FavoriteChannel(_tmpChannelId, _tmpGroupId);
  }

  /**
   * Empty: the only converter used, RoomConverters, is created by the DAO itself.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
