/*
 * Stores and reads Radio rows in tb_radios for Room. Insert, update and delete calls hand their
 * entities to adapters built once in the constructor. Each of those calls runs in its own
 * transaction on the shared RoomDatabase, so a failure rolls it back. Queries bind their arguments
 * into a pooled RoomSQLiteQuery, walk the cursor and turn each row into a Radio through the
 * private row mapper. deleteAll instead reuses a prepared statement held by deleteAllStatement.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zenvelio.iptv.data.models.radio.Radio;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO over tb_radios. Each write runs in its own transaction; reads map whole rows.
 */
public final class RadioDao_Impl implements RadioDao {
  /**
   * The database that every method and helper works against; the constructor passes this same
   * instance to all four helpers.
   */
  public final RoomDatabase __db;

  public final RadioInsertionAdapter insertionAdapter;

  public final RadioUpdateAdapter updateAdapter;

  public final RadioDeletionAdapter deletionAdapter;

  public final RadioDeleteAllStatement deleteAllStatement;


  public RadioDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new RadioInsertionAdapter(__db);
    this.updateAdapter = new RadioUpdateAdapter(__db);
    this.deletionAdapter = new RadioDeletionAdapter(__db);
    this.deleteAllStatement = new RadioDeleteAllStatement(__db);
  }

  /**
   * Returns the id that the insertion adapter reports for the new row. setTransactionSuccessful
   * runs only after that call returns, so if the insert throws, the finally block ends the
   * transaction without marking it successful and the change is rolled back.
   */
  @Override
  public long insert(final Radio radio) {
    // Throws if this thread is inside a suspending Room transaction, which a blocking call like
    // this must not be mixed with.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = insertionAdapter.insertAndReturnId(radio);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All elements go in through one transaction, so a failure on any element rolls back every row
   * inserted before it; an empty list still opens and commits a transaction.
   */
  @Override
  public List<Long> insert(final List<? extends Radio> radio) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = insertionAdapter.insertAndReturnIdsList(radio);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Radio radio) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handle(radio);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the whole list in one transaction, so either every update is kept or none is.
   */
  @Override
  public void update(final List<? extends Radio> radio) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handleMultiple(radio);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Radio radio) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      deletionAdapter.handle(radio);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends Radio> radio) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      deletionAdapter.handleMultiple(radio);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No ORDER BY, so the list order is whatever SQLite yields; an empty table gives an empty list,
   * not null.
   */
  @Override
  public List<Radio> getAllRadios() {
    final String _sql = "SELECT * FROM tb_radios";
    // The second argument is the number of ? placeholders; the pooled query must be released
    // afterwards, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Radio> _result = new ArrayList<Radio>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Radio(_cursor));
      }
      return _result;
    } finally {
      // Runs even when mapping a row throws, so neither the cursor nor the pooled query is left
      // open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Radio> playingRadios(final boolean playing) {
    final String _sql = "SELECT * FROM tb_radios WHERE playing = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    // Bind positions are 1-based, so 1 targets the first ? in the SQL.
    _argIndex = 1;
    // playing is bound as 1 or 0. The row mapper reads any nonzero value as true, but this filter
    // matches only the exact value bound, so a stored 2 maps to true yet is not returned for
    // playing = true.
    _statement.bindLong(_argIndex, playing ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Radio> _result = new ArrayList<Radio>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Radio(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Radio> findRadiosForGroup(final int groupId) {
    final String _sql = "SELECT * FROM tb_radios WHERE group_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Radio> _result = new ArrayList<Radio>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Radio(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Both id and group_id must match. When no row matches the result is null; if several did, only
   * the first one the cursor yields is mapped.
   */
  @Override
  public Radio findBy(final int radioId, final int groupId) {
    final String _sql = "SELECT * FROM tb_radios WHERE id = ? AND group_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex;
    _argIndex = 1;
    _statement.bindLong(_argIndex, radioId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Radio _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_Radio(_cursor);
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
   * Matches on id alone, whatever the group, and returns null when no row has that id.
   */
  @Override
  public Radio findOne(final int radioId) {
    final String _sql = "SELECT * FROM tb_radios WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    _statement.bindLong(_argIndex, radioId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Radio _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_Radio(_cursor);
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
   * The statement is acquired before the transaction opens and handed back in the outer finally,
   * so deleteAllStatement gets it back even when beginTransaction or the delete throws.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Maps the cursor's current row by column name, so the column order of SELECT * does not matter.
   */
  private Radio __entityCursorConverter_Radio(@NonNull final Cursor _cursor) {
    // Indexes are looked up again for every row; getColumnIndexOrThrow throws if the cursor lacks
    // any of these seven columns.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
    final int _cursorIndexOfRadioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_url");
    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
    final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
    final int _cursorIndexOfPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "playing");
    // id and group_id are read without a null check, so they always yield a primitive int.
    final int _tmpId = _cursor.getInt(_cursorIndexOfId);
    final String _tmpName;
    // Text columns check isNull first, so SQL NULL becomes Java null.
    if (_cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = _cursor.getString(_cursorIndexOfName);
    }
    final String _tmpRadioUrl;
    if (_cursor.isNull(_cursorIndexOfRadioUrl)) {
      _tmpRadioUrl = null;
    } else {
      _tmpRadioUrl = _cursor.getString(_cursorIndexOfRadioUrl);
    }
    final int _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
    final String _tmpIconUrl;
    if (_cursor.isNull(_cursorIndexOfIconUrl)) {
      _tmpIconUrl = null;
    } else {
      _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
    }
    // Stored integers map to booleans by a nonzero test: 0 gives false, and 1 or any other value
    // gives true.
    final boolean _tmpFavorite = _cursor.getInt(_cursorIndexOfFavorite) != 0;
    final boolean _tmpPlaying = _cursor.getInt(_cursorIndexOfPlaying) != 0;
    // Arguments follow Radio's constructor order: id, name, stream URL, group id, icon URL,
    // favorite, playing.
    return new Radio(_tmpId, _tmpName, _tmpRadioUrl, _tmpGroupId, _tmpIconUrl, _tmpFavorite, _tmpPlaying);
  }

  /**
   * Empty: the only converter used, RoomConverters, is created by the DAO itself.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
