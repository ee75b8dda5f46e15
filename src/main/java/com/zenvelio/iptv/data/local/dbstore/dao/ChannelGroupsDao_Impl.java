/*
 * Stores channel groups (id, name and an optional content type) in a Room database and reads them
 * back as ChannelGroup objects. Writes hand the entity to insert, update or delete adapters, or
 * run a pooled prepared statement for deleteAllGroups, each inside its own transaction. Reads bind
 * arguments to a pooled query and map every row in __entityCursorConverter_ChannelGroup, which
 * turns the stored group_type int into a VodGroupContentType through the shared RoomConverters.
 * Every ChannelGroup read here starts with an empty channel list.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zenvelio.iptv.data.local.dbstore.converters.RoomConverters;
import com.zenvelio.iptv.data.models.channel.Channel;
import com.zenvelio.iptv.data.models.channel.ChannelGroup;
import com.zenvelio.iptv.data.models.vod.VodGroupContentType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO over tb_groups. The channels of a group are not stored here; they come from tb_channels.
 */
public final class ChannelGroupsDao_Impl implements ChannelGroupsDao {
  public final RoomDatabase __db;

  /**
   * Shared by this DAO's adapters and row readers for the columns that need converting.
   */
  public final RoomConverters converters = new RoomConverters();

  public final ChannelGroupInsertAdapter insertAdapter;

  public final ChannelGroupUpdateAdapter updateAdapter;

  public final ChannelGroupDeleteAdapter deleteAdapter;

  public final ChannelGroupDeleteAllStatement deleteAllStatement;


  public ChannelGroupsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insert and update adapters receive this DAO as well as the database; the delete adapter
    // and the delete-all statement get only the database.
    this.insertAdapter = new ChannelGroupInsertAdapter(this, __db);
    this.updateAdapter = new ChannelGroupUpdateAdapter(this, __db);
    this.deleteAdapter = new ChannelGroupDeleteAdapter(__db);
    this.deleteAllStatement = new ChannelGroupDeleteAllStatement(__db);
  }

  @Override
  public long insert(final ChannelGroup group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the id the insert adapter reports for the new row; the value is handed back only
      // after the transaction is marked successful.
      final long _result = insertAdapter.insertAndReturnId(group);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends ChannelGroup> group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All groups are inserted in one transaction, so one failing row rolls back the whole list;
      // ids come back in input order.
      final List<Long> _result = insertAdapter.insertAndReturnIdsList(group);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ChannelGroup group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handle(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends ChannelGroup> group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is updated under the one transaction, so a failure leaves every group as it
      // was.
      updateAdapter.handleMultiple(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChannelGroup group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      deleteAdapter.handle(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends ChannelGroup> group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes share one transaction; if any delete throws, none of them is kept.
      deleteAdapter.handleMultiple(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChannelGroup> getAllGroups() {
    final String _sql = "SELECT * FROM tb_groups";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor must be closed and the statement released in that order, which the finally block
    // guarantees even if mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ChannelGroup> _result = new ArrayList<ChannelGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ChannelGroup(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChannelGroup> getAllButAdult() {
    // NOT group_type = 1 drops rows whose group_type is 1 and, because any comparison with NULL is
    // NULL, also rows with a NULL group_type; e.g. rows typed 0, 1 and NULL yield only the row
    // typed 0.
    final String _sql = "SELECT * FROM tb_groups WHERE NOT tb_groups.group_type = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ChannelGroup> _result = new ArrayList<ChannelGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ChannelGroup(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChannelGroup findOne(final int groupId) {
    final String _sql = "SELECT * FROM tb_groups WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ChannelGroup _result;
      // At most one group is returned; with no row for the id the result is null.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_ChannelGroup(_cursor);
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
  public void deleteAllGroups() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the pool before the transaction begins and released in the outer
    // finally, so it goes back to the pool even when the transaction throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    try {
      __db.beginTransaction();
      try {
        // The affected-row count returned by executeUpdateDelete is discarded, so callers cannot
        // tell how many groups were removed.
        _stmt.executeUpdateDelete();
        // Marked successful only after the statement ran without throwing; otherwise
        // endTransaction rolls the change back.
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
  private ChannelGroup __entityCursorConverter_ChannelGroup(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
    final int _cursorIndexOfTypeVodContent = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
    final int _tmpId = _cursor.getInt(_cursorIndexOfId);
    final String _tmpName = _cursor.getString(_cursorIndexOfName);
    final Integer _tmpType;
    if (_cursor.isNull(_cursorIndexOfTypeVodContent)) {
      _tmpType = null;
    } else {
      _tmpType = _cursor.getInt(_cursorIndexOfTypeVodContent);
    }
    // A NULL group_type stays null instead of reaching the converter, which takes a non-null int.
    final VodGroupContentType _tmpTypeVodContent = _tmpType == null ? null : converters.toVodGroupType(_tmpType);
    // A fresh empty ArrayList is created for every row, so groups never share a channel list and
    // callers fill it themselves.
    return new ChannelGroup(_tmpId, _tmpName, _tmpTypeVodContent, new ArrayList<Channel>());
  }

  /**
   * Empty: the only converter used, RoomConverters, is created by the DAO itself.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
