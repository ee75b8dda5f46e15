/*
 * Implements the channel DAO on a Room database by turning each call into SQL on the tb_channels
 * table. Every write (update, delete, insert and deleteAllChannels) runs inside its own
 * transaction. It goes through adapter objects that the constructor builds once and all calls
 * share, so each write either commits whole or rolls back. Reads bind their arguments into a
 * pooled query and open a cursor. They then look up the fifteen column indexes by name and build a
 * Channel from each row, turning integer flags into booleans and keeping NULL text as null.
 * Cursors and pooled queries are given back in finally blocks, even when mapping throws.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenvelio.iptv.data.models.channel.Channel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every field is final and set in the constructor; per-call state lives only in the local cursors
 * and statements of each method.
 */
public final class ChannelDao_Impl implements ChannelDao {
  /**
   * The database that every adapter and query here runs against, and the source of the begin/end
   * transaction calls that wrap each write.
   */
  public final RoomDatabase database;

  /**
   * Writes new channel rows and hands back their ids; both insert overloads use it.
   */
  public final ChannelInsertAdapter insertionAdapter;

  /**
   * Removes channel rows described by Channel objects; the single and list delete both use it.
   */
  public final ChannelDeletionAdapter deletionAdapter;

  /**
   * Writes Channel values over existing rows; the single and list update both use it.
   */
  public final ChannelUpdateAdapter updateAdapter;

  /**
   * Reusable statement run by deleteAllChannels; each use pairs acquire with release so the
   * statement can be handed out again.
   */
  public final ChannelDeleteAllStatement deleteAllStatement;

  /**
   * Builds each adapter once from the given database, so later calls reuse the same adapter
   * objects instead of creating new ones.
   */
  public ChannelDao_Impl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new ChannelInsertAdapter(database);
    this.deletionAdapter = new ChannelDeletionAdapter(database);
    this.updateAdapter = new ChannelUpdateAdapter(database);
    this.deleteAllStatement = new ChannelDeleteAllStatement(database);
  }

  @Override
  public void update(final Channel channel) {
    // Fails fast when called from inside a suspending Room transaction, which this blocking call
    // cannot take part in.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // If the adapter throws, the next line is skipped and endTransaction in the finally block
      // rolls the update back.
      this.updateAdapter.handle(channel);
      // Marking success before endTransaction is what makes the commit happen; without it every
      // write here would be rolled back.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(final Channel channel) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Same transaction pattern as update: an exception from the adapter skips
      // setTransactionSuccessful, so the delete is undone.
      this.deletionAdapter.handle(channel);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends Channel> channel) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // All channels in the list are written in one transaction, so a failure on, say, the third
      // of five also rolls back the first two.
      this.updateAdapter.handleMultiple(channel);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends Channel> channel) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // As with the list update, the whole batch of deletes commits together or not at all.
      this.deletionAdapter.handleMultiple(channel);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public long insert(final Channel channel) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The id is kept in a local so setTransactionSuccessful can run before the method returns
      // it.
      final long _result = this.insertionAdapter.insertAndReturnId(channel);
      this.database.setTransactionSuccessful();
      // Returning from inside try still runs endTransaction in finally, so the commit finishes
      // before the caller receives the id.
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends Channel> channel) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // One transaction covers every insert; if any insert throws, the method throws instead of
      // returning a partial list of ids.
      final List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(channel);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAllChannels() {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the outer finally,
    // so it goes back even when beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    try {
      this.database.beginTransaction();
      try {
        // Runs the shared statement once; the count of affected rows is ignored.
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      // Releasing lets the next deleteAllChannels call reuse the same statement.
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public List<Channel> findChannelsForGroup(final int groupId) {
    // Rows come back sorted by position, lowest first; a groupId with no rows yields an empty
    // list, never null.
    final String _sql = "SELECT * FROM tb_channels WHERE group_id = ? ORDER BY position ASC";
    // Takes a query from Room's pool sized for one argument; the finally block must release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are 1-based, so index 1 is the only ? in the SQL; the int is widened to long
    // for binding.
    _statement.bindLong(_argIndex, groupId);
    this.database.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is attached.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException, so renaming a column without changing these strings breaks every
      // read.
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfIconUrlDark = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_dark");
      final int _cursorIndexOfChannelUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_url");
      final int _cursorIndexOfXmlTvId = CursorUtil.getColumnIndexOrThrow(_cursor, "xml_tv_id");
      final int _cursorIndexOfHasEpg = CursorUtil.getColumnIndexOrThrow(_cursor, "has_epg");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video");
      final int _cursorIndexOfHasHls = CursorUtil.getColumnIndexOrThrow(_cursor, "has_hls");
      final int _cursorIndexOfMaxDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "max_delay");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      // Unlike the other columns this name is camelCase; the string has to match the table's
      // column exactly.
      final int _cursorIndexOfHasBets = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBets");
      // getCount presizes the list, so adding every row never has to grow it.
      final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // returns false after the last.
      while (_cursor.moveToNext()) {
        final Channel _item;
        final int _tmpChannelId;
        // channel_id is read as a plain int, with no NULL check.
        _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
        final String _tmpChannelName;
        // Each text column is tested with isNull first, and a NULL becomes a Java null in the
        // Channel.
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpIconUrlDark;
        if (_cursor.isNull(_cursorIndexOfIconUrlDark)) {
          _tmpIconUrlDark = null;
        } else {
          _tmpIconUrlDark = _cursor.getString(_cursorIndexOfIconUrlDark);
        }
        final String _tmpChannelUrl;
        if (_cursor.isNull(_cursorIndexOfChannelUrl)) {
          _tmpChannelUrl = null;
        } else {
          _tmpChannelUrl = _cursor.getString(_cursorIndexOfChannelUrl);
        }
        final String _tmpXmlTvId;
        if (_cursor.isNull(_cursorIndexOfXmlTvId)) {
          _tmpXmlTvId = null;
        } else {
          _tmpXmlTvId = _cursor.getString(_cursorIndexOfXmlTvId);
        }
        final boolean _tmpHasEpg;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasEpg);
        // Flags are stored as integers: 0 becomes false and any other value, such as 1 or 2,
        // becomes true.
        _tmpHasEpg = _tmp != 0;
        final boolean _tmpIsVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideo);
        _tmpIsVideo = _tmp_1 != 0;
        final boolean _tmpHasHls;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasHls);
        _tmpHasHls = _tmp_2 != 0;
        final int _tmpMaxDelay;
        // max_delay, group_id and position are read as ints without NULL checks.
        _tmpMaxDelay = _cursor.getInt(_cursorIndexOfMaxDelay);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_3 != 0;
        final boolean _tmpHasBets;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasBets);
        _tmpHasBets = _tmp_4 != 0;
        // Arguments follow Channel's constructor order; swapping two values of the same type, such
        // as groupId and position, would still compile but mix up fields.
        _item = new Channel(_tmpChannelId,_tmpChannelName,_tmpIconUrl,_tmpIconUrlDark,_tmpChannelUrl,_tmpXmlTvId,_tmpHasEpg,_tmpIsVideo,_tmpHasHls,_tmpMaxDelay,_tmpGroupId,_tmpGroupName,_tmpPosition,_tmpFavorite,_tmpHasBets);
        _result.add(_item);
      }
      // The list is fully built before finally runs, so closing the cursor afterwards does not
      // affect it.
      return _result;
    } finally {
      // The cursor is closed first, then the query goes back to the pool; both happen even if
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Channel findOne(final int channelId) {
    // Looks up by channel_id only; if several rows share that id, only the first row the cursor
    // returns is used.
    final String _sql = "SELECT * FROM tb_channels WHERE channel_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds channelId into the single placeholder; for example, findOne(42) runs the query with
    // channel_id = 42.
    _statement.bindLong(_argIndex, channelId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Same by-name index lookup as findChannelsForGroup; a missing column throws before any row
      // is read.
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfIconUrlDark = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_dark");
      final int _cursorIndexOfChannelUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_url");
      final int _cursorIndexOfXmlTvId = CursorUtil.getColumnIndexOrThrow(_cursor, "xml_tv_id");
      final int _cursorIndexOfHasEpg = CursorUtil.getColumnIndexOrThrow(_cursor, "has_epg");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video");
      final int _cursorIndexOfHasHls = CursorUtil.getColumnIndexOrThrow(_cursor, "has_hls");
      final int _cursorIndexOfMaxDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "max_delay");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfHasBets = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBets");
      final Channel _result;
      // moveToFirst returns false on an empty result, which leads to the null branch, so callers
      // must handle null.
      if (_cursor.moveToFirst()) {
        final int _tmpChannelId;
        _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
        final String _tmpChannelName;
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpIconUrlDark;
        if (_cursor.isNull(_cursorIndexOfIconUrlDark)) {
          _tmpIconUrlDark = null;
        } else {
          _tmpIconUrlDark = _cursor.getString(_cursorIndexOfIconUrlDark);
        }
        final String _tmpChannelUrl;
        if (_cursor.isNull(_cursorIndexOfChannelUrl)) {
          _tmpChannelUrl = null;
        } else {
          _tmpChannelUrl = _cursor.getString(_cursorIndexOfChannelUrl);
        }
        final String _tmpXmlTvId;
        if (_cursor.isNull(_cursorIndexOfXmlTvId)) {
          _tmpXmlTvId = null;
        } else {
          _tmpXmlTvId = _cursor.getString(_cursorIndexOfXmlTvId);
        }
        final boolean _tmpHasEpg;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasEpg);
        // Each flag column follows the same 0-is-false, non-zero-is-true rule as the list query.
        _tmpHasEpg = _tmp != 0;
        final boolean _tmpIsVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideo);
        _tmpIsVideo = _tmp_1 != 0;
        final boolean _tmpHasHls;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasHls);
        _tmpHasHls = _tmp_2 != 0;
        final int _tmpMaxDelay;
        _tmpMaxDelay = _cursor.getInt(_cursorIndexOfMaxDelay);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_3 != 0;
        final boolean _tmpHasBets;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasBets);
        _tmpHasBets = _tmp_4 != 0;
        // Built only from the first row; any further rows are never read.
        _result = new Channel(_tmpChannelId,_tmpChannelName,_tmpIconUrl,_tmpIconUrlDark,_tmpChannelUrl,_tmpXmlTvId,_tmpHasEpg,_tmpIsVideo,_tmpHasHls,_tmpMaxDelay,_tmpGroupId,_tmpGroupName,_tmpPosition,_tmpFavorite,_tmpHasBets);
      } else {
        // No matching row yields null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs in both the found case and the null case.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Channel findBy(final int channelId, final int groupId) {
    // Both conditions must hold, so a channel that exists only in another group gives null here.
    final String _sql = "SELECT * FROM tb_channels WHERE channel_id = ? AND group_id = ?";
    // The pool slot is sized for two arguments, matching the two placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding follows placeholder order: findBy(7, 3) sets channel_id = 7 at index 1 and group_id
    // = 3 at index 2, and swapping them would quietly query a different row.
    _statement.bindLong(_argIndex, channelId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfIconUrlDark = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_dark");
      final int _cursorIndexOfChannelUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_url");
      final int _cursorIndexOfXmlTvId = CursorUtil.getColumnIndexOrThrow(_cursor, "xml_tv_id");
      final int _cursorIndexOfHasEpg = CursorUtil.getColumnIndexOrThrow(_cursor, "has_epg");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video");
      final int _cursorIndexOfHasHls = CursorUtil.getColumnIndexOrThrow(_cursor, "has_hls");
      final int _cursorIndexOfMaxDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "max_delay");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfHasBets = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBets");
      final Channel _result;
      // Only the first matching row is mapped; with no match the else branch sets null.
      if (_cursor.moveToFirst()) {
        final int _tmpChannelId;
        _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
        final String _tmpChannelName;
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpIconUrlDark;
        if (_cursor.isNull(_cursorIndexOfIconUrlDark)) {
          _tmpIconUrlDark = null;
        } else {
          _tmpIconUrlDark = _cursor.getString(_cursorIndexOfIconUrlDark);
        }
        final String _tmpChannelUrl;
        if (_cursor.isNull(_cursorIndexOfChannelUrl)) {
          _tmpChannelUrl = null;
        } else {
          _tmpChannelUrl = _cursor.getString(_cursorIndexOfChannelUrl);
        }
        final String _tmpXmlTvId;
        if (_cursor.isNull(_cursorIndexOfXmlTvId)) {
          _tmpXmlTvId = null;
        } else {
          _tmpXmlTvId = _cursor.getString(_cursorIndexOfXmlTvId);
        }
        final boolean _tmpHasEpg;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasEpg);
        _tmpHasEpg = _tmp != 0;
        final boolean _tmpIsVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideo);
        _tmpIsVideo = _tmp_1 != 0;
        final boolean _tmpHasHls;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasHls);
        _tmpHasHls = _tmp_2 != 0;
        final int _tmpMaxDelay;
        _tmpMaxDelay = _cursor.getInt(_cursorIndexOfMaxDelay);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_3 != 0;
        final boolean _tmpHasBets;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasBets);
        _tmpHasBets = _tmp_4 != 0;
        _result = new Channel(_tmpChannelId,_tmpChannelName,_tmpIconUrl,_tmpIconUrlDark,_tmpChannelUrl,_tmpXmlTvId,_tmpHasEpg,_tmpIsVideo,_tmpHasHls,_tmpMaxDelay,_tmpGroupId,_tmpGroupName,_tmpPosition,_tmpFavorite,_tmpHasBets);
      } else {
        _result = null;
      }
      // The caller gets null when the channel and group pair matches no row.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Channel> getAllChannels() {
    // No filter is applied: every row in tb_channels, across all groups, is ordered by position,
    // and rows with equal positions come in whatever order SQLite returns.
    final String _sql = "SELECT * FROM tb_channels ORDER BY position ASC";
    // With zero arguments, nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfIconUrlDark = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url_dark");
      final int _cursorIndexOfChannelUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_url");
      final int _cursorIndexOfXmlTvId = CursorUtil.getColumnIndexOrThrow(_cursor, "xml_tv_id");
      final int _cursorIndexOfHasEpg = CursorUtil.getColumnIndexOrThrow(_cursor, "has_epg");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "is_video");
      final int _cursorIndexOfHasHls = CursorUtil.getColumnIndexOrThrow(_cursor, "has_hls");
      final int _cursorIndexOfMaxDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "max_delay");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfHasBets = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBets");
      // An empty table yields an empty list, not null.
      final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Channel _item;
        final int _tmpChannelId;
        _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
        final String _tmpChannelName;
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpIconUrlDark;
        if (_cursor.isNull(_cursorIndexOfIconUrlDark)) {
          _tmpIconUrlDark = null;
        } else {
          _tmpIconUrlDark = _cursor.getString(_cursorIndexOfIconUrlDark);
        }
        final String _tmpChannelUrl;
        if (_cursor.isNull(_cursorIndexOfChannelUrl)) {
          _tmpChannelUrl = null;
        } else {
          _tmpChannelUrl = _cursor.getString(_cursorIndexOfChannelUrl);
        }
        final String _tmpXmlTvId;
        if (_cursor.isNull(_cursorIndexOfXmlTvId)) {
          _tmpXmlTvId = null;
        } else {
          _tmpXmlTvId = _cursor.getString(_cursorIndexOfXmlTvId);
        }
        final boolean _tmpHasEpg;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasEpg);
        _tmpHasEpg = _tmp != 0;
        final boolean _tmpIsVideo;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVideo);
        _tmpIsVideo = _tmp_1 != 0;
        final boolean _tmpHasHls;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasHls);
        _tmpHasHls = _tmp_2 != 0;
        final int _tmpMaxDelay;
        _tmpMaxDelay = _cursor.getInt(_cursorIndexOfMaxDelay);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final boolean _tmpFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_3 != 0;
        final boolean _tmpHasBets;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasBets);
        _tmpHasBets = _tmp_4 != 0;
        // Each row becomes a new Channel; no row is skipped or merged, so duplicate rows stay
        // duplicates in the list.
        _item = new Channel(_tmpChannelId,_tmpChannelName,_tmpIconUrl,_tmpIconUrlDark,_tmpChannelUrl,_tmpXmlTvId,_tmpHasEpg,_tmpIsVideo,_tmpHasHls,_tmpMaxDelay,_tmpGroupId,_tmpGroupName,_tmpPosition,_tmpFavorite,_tmpHasBets);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to Room's pool only after the cursor is closed.
      _statement.release();
    }
  }

  /**
   * Empty because every column here is read directly as an int or a String, so no type converter
   * class is needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
