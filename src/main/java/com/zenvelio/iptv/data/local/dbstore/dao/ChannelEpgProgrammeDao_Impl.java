/*
 * Implements ChannelEpgProgrammeDao over tb_channel_epg with Room. Each write opens its own
 * transaction and hands the work to an adapter or to the shared delete statement created in the
 * constructor. Each read binds its arguments into a fixed SQL query and turns the cursor's rows
 * into ChannelEpgProgramme through one private row mapper; the cursor and the query are released
 * in finally. Every interface method first asserts that it is not running inside a suspending
 * transaction, so these methods are meant for blocking callers.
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
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Room DAO over tb_channel_epg. start and stop are stored as epoch milliseconds.
 */
public final class ChannelEpgProgrammeDao_Impl implements ChannelEpgProgrammeDao {
  /**
   * The database all queries and transactions run on.
   */
  public final RoomDatabase __db;

  /**
   * Shared by this DAO's adapters and row readers for the columns that need converting.
   */
  public final RoomConverters converters = new RoomConverters();

  /**
   * The insert and update adapters are handed this DAO as well as the database; converters is
   * initialised in its declaration, which runs before the constructor body passes this to them.
   */
  public final ChannelEpgInsertAdapter insertAdapter;

  public final ChannelEpgUpdateAdapter updateAdapter;

  public final ChannelEpgDeleteAdapter deleteAdapter;

  /**
   * One prepared statement reused by deleteEpgFor, acquired and released on each call.
   */
  public final ChannelEpgDeleteByChannelStatement deleteByChannelStatement;


  public ChannelEpgProgrammeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new ChannelEpgInsertAdapter(this, __db);
    this.updateAdapter = new ChannelEpgUpdateAdapter(this, __db);
    this.deleteAdapter = new ChannelEpgDeleteAdapter(__db);
    this.deleteByChannelStatement = new ChannelEpgDeleteByChannelStatement(__db);
  }

  @Override
  public long insert(final ChannelEpgProgramme programme) {
    // The commit happens only if setTransactionSuccessful was reached, so an exception from the
    // adapter rolls the insert back; the row id comes from insertAndReturnId.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = insertAdapter.insertAndReturnId(programme);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends ChannelEpgProgramme> programme) {
    // The whole list goes in one transaction: a failure on any row rolls back all of them; the
    // returned ids follow the input order.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = insertAdapter.insertAndReturnIdsList(programme);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ChannelEpgProgramme programme) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter matches rows by primary key; a programme with no matching row changes nothing
      // and raises no error.
      updateAdapter.handle(programme);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends ChannelEpgProgramme> programme) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates commit together or not at all.
      updateAdapter.handleMultiple(programme);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChannelEpgProgramme programme) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row whose primary key matches; a missing row is not an error.
      deleteAdapter.handle(programme);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends ChannelEpgProgramme> programme) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole list, so a failure leaves every row in place.
      deleteAdapter.handleMultiple(programme);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChannelEpgProgramme> getAllProgrammes() {
    // Sorted by channel only; the order inside one channel is whatever SQLite returns.
    final String _sql = "SELECT * FROM tb_channel_epg ORDER BY channelId ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table gives an empty list, never null.
      final List<ChannelEpgProgramme> _result = new ArrayList<ChannelEpgProgramme>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ChannelEpgProgramme(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChannelEpgProgramme> getProgrammesForChannel(final int channelId) {
    final String _sql = "SELECT * FROM tb_channel_epg WHERE channelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    // The int id is bound as a long; rows whose channelId is NULL never match the equality.
    _statement.bindLong(_argIndex, channelId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ChannelEpgProgramme> _result = new ArrayList<ChannelEpgProgramme>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ChannelEpgProgramme(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChannelEpgProgramme findOne(final int programmeId) {
    // Looks rows up by contentId, not by the id column; if several rows share a contentId, the
    // first row the cursor returns is used, and no row gives null.
    final String _sql = "SELECT * FROM tb_channel_epg WHERE contentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    _statement.bindLong(_argIndex, programmeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ChannelEpgProgramme _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_ChannelEpgProgramme(_cursor);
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
  public int deleteEpgFor(final int channelId, final String name) {
    __db.assertNotSuspendingTransaction();
    // The SQL lives in deleteByChannelStatement; channelId binds the first placeholder and name
    // the second, with a null name bound as SQL NULL.
    final SupportSQLiteStatement _stmt = deleteByChannelStatement.acquire();
    int _argIndex;
    _argIndex = 1;
    _stmt.bindLong(_argIndex, channelId);
    _argIndex = 2;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows the statement deleted, 0 when nothing matched.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released after the transaction has ended, even on failure, so later calls can acquire the
      // shared statement again.
      deleteByChannelStatement.release(_stmt);
    }
  }

  /**
   * Maps the cursor's current row by column name, so the column order of SELECT * does not matter.
   */
  private ChannelEpgProgramme __entityCursorConverter_ChannelEpgProgramme(@NonNull final Cursor _cursor) {
    // getColumnIndexOrThrow throws if a column is missing, and the twelve lookups are repeated on
    // every row the mapper is called for.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
    final int _cursorIndexOfStop = CursorUtil.getColumnIndexOrThrow(_cursor, "stop");
    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
    final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
    final int _cursorIndexOfHomeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "home_group");
    final int _cursorIndexOfHomeGroupOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "home_group_order");
    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
    final int _cursorIndexOfImageBig = CursorUtil.getColumnIndexOrThrow(_cursor, "imageBig");
    final Long _tmpId;
    if (_cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getLong(_cursorIndexOfId);
    }
    final Long _tmpContentId;
    if (_cursor.isNull(_cursorIndexOfContentId)) {
      _tmpContentId = null;
    } else {
      _tmpContentId = _cursor.getLong(_cursorIndexOfContentId);
    }
    final String _tmpTitle;
    if (_cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
    }
    final Long _tmpStartMillis;
    if (_cursor.isNull(_cursorIndexOfStart)) {
      _tmpStartMillis = null;
    } else {
      _tmpStartMillis = _cursor.getLong(_cursorIndexOfStart);
    }
    // The raw millis, or null when the column is NULL, go through converters.fromTimestamp to
    // become a Date; stop below works the same way.
    final Date _tmpStart = converters.fromTimestamp(_tmpStartMillis);
    final Long _tmpStopMillis;
    if (_cursor.isNull(_cursorIndexOfStop)) {
      _tmpStopMillis = null;
    } else {
      _tmpStopMillis = _cursor.getLong(_cursorIndexOfStop);
    }
    final Date _tmpStop = converters.fromTimestamp(_tmpStopMillis);
    final String _tmpDesc;
    if (_cursor.isNull(_cursorIndexOfDesc)) {
      _tmpDesc = null;
    } else {
      _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
    }
    final String _tmpChannelName;
    if (_cursor.isNull(_cursorIndexOfChannelName)) {
      _tmpChannelName = null;
    } else {
      _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
    }
    final Integer _tmpChannelId;
    if (_cursor.isNull(_cursorIndexOfChannelId)) {
      _tmpChannelId = null;
    } else {
      // channelId is read as an int, unlike the long id and contentId.
      _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
    }
    final String _tmpHomeGroup;
    if (_cursor.isNull(_cursorIndexOfHomeGroup)) {
      _tmpHomeGroup = null;
    } else {
      _tmpHomeGroup = _cursor.getString(_cursorIndexOfHomeGroup);
    }
    final String _tmpHomeGroupOrder;
    if (_cursor.isNull(_cursorIndexOfHomeGroupOrder)) {
      _tmpHomeGroupOrder = null;
    } else {
      _tmpHomeGroupOrder = _cursor.getString(_cursorIndexOfHomeGroupOrder);
    }
    final String _tmpImage;
    if (_cursor.isNull(_cursorIndexOfImage)) {
      _tmpImage = null;
    } else {
      _tmpImage = _cursor.getString(_cursorIndexOfImage);
    }
    final String _tmpImageBig;
    if (_cursor.isNull(_cursorIndexOfImageBig)) {
      _tmpImageBig = null;
    } else {
      _tmpImageBig = _cursor.getString(_cursorIndexOfImageBig);
    }
    // The last two constructor arguments are not read from the cursor and are passed as null.
    return new ChannelEpgProgramme(_tmpId, _tmpContentId, _tmpTitle, _tmpStart, _tmpStop, _tmpDesc, _tmpChannelName, _tmpChannelId, _tmpHomeGroup, _tmpHomeGroupOrder, _tmpImage, _tmpImageBig, null, null);
  }

  /**
   * Empty: the only converter used, RoomConverters, is created by the DAO itself.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
