/*
 * Stores radio groups, each an int id and a nullable name, in tb_radio_groups through Room. The
 * constructor builds insert, delete and update adapters plus a shared delete-all statement, all on
 * one database. Each write method runs its call inside a transaction that is marked successful
 * only after the call returns, so any failure rolls back the whole call. The two reads run a
 * pooled query and map rows by column name. They close the cursor and release the query in finally
 * blocks.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.radio.RadioGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RadioGroupDao_Impl implements RadioGroupDao {
  // Shared by every adapter and method; all transactions begin and end on it.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<RadioGroup> __insertionAdapterOfRadioGroup;

  public final EntityDeletionOrUpdateAdapter<RadioGroup> __deletionAdapterOfRadioGroup;

  public final EntityDeletionOrUpdateAdapter<RadioGroup> __updateAdapterOfRadioGroup;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RadioGroupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // A null name is bound as SQL NULL and the id as a long. An insert that clashes with a stored
    // row on a unique key replaces that row instead of throwing.
    this.__insertionAdapterOfRadioGroup = new EntityInsertionAdapter<RadioGroup>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `tb_radio_groups` (`id`,`group_name`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final RadioGroup entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
      }
    };
    this.__deletionAdapterOfRadioGroup = new EntityDeletionOrUpdateAdapter<RadioGroup>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `tb_radio_groups` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final RadioGroup entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // The id is bound twice, at 1 for SET and at 3 for WHERE, both from the same entity. The row
    // is therefore found by its current id, and only group_name takes a new value. OR ABORT ends
    // the statement on a constraint failure, and matching zero rows is not an error.
    this.__updateAdapterOfRadioGroup = new EntityDeletionOrUpdateAdapter<RadioGroup>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `tb_radio_groups` SET `id` = ?,`group_name` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final RadioGroup entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getId());
      }
    };
    // SharedSQLiteStatement compiles the DELETE once and hands out the same statement while it is
    // free, which is why deleteAll must release it after use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tb_radio_groups";
        return _query;
      }
    };
  }

  // Empty because no column of this entity needs a type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final RadioGroup data) {
    // Throws if a suspending transaction is active, keeping this blocking call out of
    // coroutine-based transactions.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the written row, or -1 if nothing was inserted.
      final long _result = __insertionAdapterOfRadioGroup.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends RadioGroup> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives one id per input item, in list order. All inserts share the transaction, so an
      // exception in any of them leaves none committed.
      final List<Long> _result = __insertionAdapterOfRadioGroup.insertAndReturnIdsList(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RadioGroup data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is dropped, so deleting a group that is not
      // stored changes nothing and throws nothing.
      __deletionAdapterOfRadioGroup.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends RadioGroup> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each item runs the same compiled statement in turn, all within one transaction.
      __deletionAdapterOfRadioGroup.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RadioGroup data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRadioGroup.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends RadioGroup> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A list update is all-or-nothing: if one row aborts, endTransaction also rolls back the
      // rows already updated.
      __updateAdapterOfRadioGroup.handleMultiple(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally. It is
    // returned to the shared slot even when the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<RadioGroup> getAllRadioGroups() {
    final String _sql = "SELECT * FROM tb_radio_groups";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, and getColumnIndexOrThrow
      // throws if either column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      // Pre-sized from the row count; an empty table gives an empty list, never null.
      final List<RadioGroup> _result = new ArrayList<RadioGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RadioGroup _item;
        _item = new RadioGroup();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        // Keeps a stored NULL name as null on the entity.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query is released, which returns the RoomSQLiteQuery
      // to its pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RadioGroup findOne(final int id) {
    final String _sql = "SELECT * FROM tb_radio_groups WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound to placeholder 1; SQLite argument indexes count from 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final RadioGroup _result;
      // Only the first row is read. With no match, for example findOne(7) when no group has id 7,
      // the method returns null.
      if (_cursor.moveToFirst()) {
        _result = new RadioGroup();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
