/*
 * Implements VodGroupDao on top of Room for the tb_vod_groups table. Writes go through three
 * adapters built in the constructor, and each write runs in its own transaction. That transaction
 * commits only if the adapter call returns normally. Reads bind a RoomSQLiteQuery and walk a
 * cursor, turning the three stored columns back into enum values with the shared RoomConverters.
 * Each read then builds a VodGroup from them. Cursors and pooled statements are always released in
 * finally blocks.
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
import com.zenvelio.iptv.data.models.vod.VodGroup;
import com.zenvelio.iptv.data.models.vod.VodGroupCategory;
import com.zenvelio.iptv.data.models.vod.VodGroupContentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VodGroupDao_Impl implements VodGroupDao {
  /**
   * Database every method runs against; writes open and end transactions on it directly.
   */
  public final RoomDatabase __db;

  /**
   * Builds and binds insert statements for VodGroup; created once in the constructor and reused by
   * both insert overloads.
   */
  public final VodGroupInsertAdapter __insertionAdapterOfVodGroup;

  public final VodGroupDeleteAdapter __deletionAdapterOfVodGroup;

  public final VodGroupUpdateAdapter __updateAdapterOfVodGroup;

  /**
   * Converts stored text and integers back into VodGroupCategory, VodGroupContentType and
   * VodContentType when reading rows.
   */
  public final RoomConverters __roomConverters = new RoomConverters();

  /**
   * Each adapter is given this DAO as well as the database, and all three are built before any
   * method can run.
   */
  public VodGroupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVodGroup = new VodGroupInsertAdapter(this, __db);
    this.__deletionAdapterOfVodGroup = new VodGroupDeleteAdapter(this, __db);
    this.__updateAdapterOfVodGroup = new VodGroupUpdateAdapter(this, __db);
  }

  /**
   * Returns an empty list because RoomConverters is created inside this class instead of being
   * supplied from outside.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insert(final List<? extends VodGroup> groups) {
    // Room's guard against running this blocking call while a suspending transaction is in
    // progress on the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned list holds one row id per input group in the same order. An empty input
      // inserts nothing and yields an empty list.
      final List<Long> _result = __insertionAdapterOfVodGroup.insertAndReturnIdsList(groups);
      // Marking success before the finally block is what commits. If the adapter throws,
      // endTransaction runs without it and every row in this batch is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final VodGroup vodGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replaced row.
      final long _result = __insertionAdapterOfVodGroup.insertAndReturnId(vodGroup);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends VodGroup> groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions share one transaction, so a failure midway leaves none of the listed groups
      // deleted.
      __deletionAdapterOfVodGroup.handleMultiple(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VodGroup vodGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVodGroup.handle(vodGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends VodGroup> groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates in the list commit together or not at all, following the same success-then-end
      // pattern.
      __updateAdapterOfVodGroup.handleMultiple(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VodGroup vodGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVodGroup.handle(vodGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row whose vodGroupCategory equals the argument, or null when none does. A
   * null argument binds SQL NULL, and "= NULL" never matches in SQL, so a null category always
   * yields null.
   */
  @Override
  public VodGroup findOne(final String vodGroupcategory) {
    final String _sql = "SELECT * FROM tb_vod_groups WHERE vodGroupCategory = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (vodGroupcategory == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vodGroupcategory);
    }
    __db.assertNotSuspendingTransaction();
    // Room's query helper returns a cursor over the bound statement; no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name and throw if a column is missing. The content type
      // is read from group_category, while the group type comes from group_type.
      final int _cursorIndexOfVodGroupCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "vodGroupCategory");
      final int _cursorIndexOfVodGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
      final int _cursorIndexOfVodContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_category");
      final VodGroup _result;
      // Only the first row is read, even if several share the category.
      if (_cursor.moveToFirst()) {
        final VodGroupCategory _tmpVodGroupCategory;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfVodGroupCategory)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfVodGroupCategory);
        }
        // A NULL column reaches the converter as null, so the converter decides what a missing
        // value becomes.
        _tmpVodGroupCategory = __roomConverters.toVodGroupCategory(_tmp);
        final VodGroupContentType _tmpVodGroupType;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVodGroupType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfVodGroupType);
        }
        _tmpVodGroupType = __roomConverters.toVodGroupType(_tmp_1);
        final VodContentType _tmpVodContentType;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfVodContentType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfVodContentType);
        }
        _tmpVodContentType = __roomConverters.toVodContentType(_tmp_2);
        _result = new VodGroup(_tmpVodGroupCategory,_tmpVodGroupType,_tmpVodContentType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement back to Room's pool happen even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VodGroup> getAllGroups() {
    final String _sql = "SELECT * FROM tb_vod_groups";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVodGroupCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "vodGroupCategory");
      final int _cursorIndexOfVodGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
      final int _cursorIndexOfVodContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_category");
      // Presizes the list to the row count so adding rows never grows it.
      final List<VodGroup> _result = new ArrayList<VodGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodGroup _item;
        final VodGroupCategory _tmpVodGroupCategory;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfVodGroupCategory)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfVodGroupCategory);
        }
        _tmpVodGroupCategory = __roomConverters.toVodGroupCategory(_tmp);
        final VodGroupContentType _tmpVodGroupType;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVodGroupType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfVodGroupType);
        }
        _tmpVodGroupType = __roomConverters.toVodGroupType(_tmp_1);
        final VodContentType _tmpVodContentType;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfVodContentType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfVodContentType);
        }
        _tmpVodContentType = __roomConverters.toVodContentType(_tmp_2);
        _item = new VodGroup(_tmpVodGroupCategory,_tmpVodGroupType,_tmpVodContentType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VodGroup> getAllButAdult() {
    final String _sql = "SELECT * FROM tb_vod_groups WHERE NOT tb_vod_groups.group_type = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVodGroupCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "vodGroupCategory");
      final int _cursorIndexOfVodGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
      final int _cursorIndexOfVodContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_category");
      final List<VodGroup> _result = new ArrayList<VodGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VodGroup _item;
        final VodGroupCategory _tmpVodGroupCategory;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfVodGroupCategory)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfVodGroupCategory);
        }
        _tmpVodGroupCategory = __roomConverters.toVodGroupCategory(_tmp);
        final VodGroupContentType _tmpVodGroupType;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVodGroupType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfVodGroupType);
        }
        _tmpVodGroupType = __roomConverters.toVodGroupType(_tmp_1);
        final VodContentType _tmpVodContentType;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfVodContentType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfVodContentType);
        }
        _tmpVodContentType = __roomConverters.toVodContentType(_tmp_2);
        _item = new VodGroup(_tmpVodGroupCategory,_tmpVodGroupType,_tmpVodContentType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
