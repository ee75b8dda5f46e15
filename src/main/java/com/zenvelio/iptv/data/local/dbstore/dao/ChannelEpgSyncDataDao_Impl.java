/*
 * Implements ChannelEpgSyncDataDao over tb_channel_epg_sync with Room, and also reads
 * tb_channel_epg to attach programmes to sync rows. Writes go through the adapters built in the
 * constructor, each inside its own transaction. getSyncFor maps rows straight from the cursor.
 * getChannelEpgSyncWithProgrammes reads the sync rows and collects their channel ids into a
 * LongSparseArray of empty lists. __fetchRelationshiptbChannelEpgAsChannelEpgProgramme then fills
 * those lists with one IN query, and each sync row is paired with the list for its channel. The
 * programme mapper at the end maps columns by name in the same way as the programme DAO's mapper.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import com.zenvelio.iptv.data.local.dbstore.converters.RoomConverters;
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme;
import com.zenvelio.iptv.data.models.channel.ChannelEpgSyncData;
import com.zenvelio.iptv.data.models.channel.ChannelEpgSyncWithProgrammes;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import kotlin.Unit;

/**
 * Room DAO over tb_channel_epg_sync, the day each channel's EPG was last stored.
 */
public final class ChannelEpgSyncDataDao_Impl implements ChannelEpgSyncDataDao {
  /**
   * The database for every query and transaction here, including the programme reads.
   */
  public final RoomDatabase __db;

  /**
   * Shared by this DAO's adapters and row readers for the columns that need converting.
   */
  public final RoomConverters converters = new RoomConverters();

  /**
   * Built with this DAO, so it sees converters, which is initialised before the constructor body
   * runs.
   */
  public final ChannelEpgSyncInsertAdapter insertAdapter;

  public final ChannelEpgSyncDataUpdateAdapter updateAdapter;

  /**
   * Built from the database alone, unlike the insert and update adapters.
   */
  public final ChannelEpgSyncDeleteAdapter deleteAdapter;


  public ChannelEpgSyncDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.insertAdapter = new ChannelEpgSyncInsertAdapter(this, __db);
    this.updateAdapter = new ChannelEpgSyncDataUpdateAdapter(this, __db);
    this.deleteAdapter = new ChannelEpgSyncDeleteAdapter(__db);
  }

  @Override
  public long insert(final ChannelEpgSyncData syncData) {
    // Fails fast if called from within a suspending transaction; the insert commits only when no
    // exception occurred before setTransactionSuccessful.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = insertAdapter.insertAndReturnId(syncData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends ChannelEpgSyncData> syncData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole list: one failing row rolls back every insert, and the ids
      // come back in input order.
      final List<Long> _result = insertAdapter.insertAndReturnIdsList(syncData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ChannelEpgSyncData syncData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matched by primary key; with no matching row nothing changes.
      updateAdapter.handle(syncData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends ChannelEpgSyncData> syncData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates commit together, or none are kept.
      updateAdapter.handleMultiple(syncData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChannelEpgSyncData syncData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing row is not an error; nothing is deleted.
      deleteAdapter.handle(syncData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends ChannelEpgSyncData> syncData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is deleted in one transaction, so a failure keeps every row.
      deleteAdapter.handleMultiple(syncData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ChannelEpgSyncData> getSyncFor(final Integer channelId) {
    final String _sql = "SELECT * FROM tb_channel_epg_sync WHERE channelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex;
    _argIndex = 1;
    // A null channelId is bound as SQL NULL, and channelId = NULL matches no row, so null gives an
    // empty list.
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, channelId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No matching row gives an empty list, not null.
      final List<ChannelEpgSyncData> _result = new ArrayList<ChannelEpgSyncData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_ChannelEpgSyncData(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Each sync row comes with the programmes whose channelId equals its channelId. Both queries run
   * in one transaction, so the programmes match the rows read.
   */
  @Override
  public List<ChannelEpgSyncWithProgrammes> getChannelEpgSyncWithProgrammes(final Integer channelId) {
    final String _sql = "SELECT * FROM tb_channel_epg_sync WHERE channelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The same null rule as getSyncFor applies: a null id gives an empty result.
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, channelId);
    }
    __db.assertNotSuspendingTransaction();
    // The transaction keeps the sync rows and the programme query consistent, and it is committed
    // only after both have been read.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
        // One list per distinct channelId, keyed by that id.
        final LongSparseArray<ArrayList<ChannelEpgProgramme>> _collectionPlaylists = new LongSparseArray<ArrayList<ChannelEpgProgramme>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfChannelId);
          // With two sync rows for the same channel, the first list is kept, so both rows later
          // share the same list object.
          if (!_collectionPlaylists.containsKey(_tmpKey)) {
            _collectionPlaylists.put(_tmpKey, new ArrayList<ChannelEpgProgramme>());
          }
        }
        // Rewinds to before the first row so the second loop walks all rows again.
        _cursor.moveToPosition(-1);
        __fetchRelationshiptbChannelEpgAsChannelEpgProgramme(_collectionPlaylists);
        final List<ChannelEpgSyncWithProgrammes> _result = new ArrayList<ChannelEpgSyncWithProgrammes>(_cursor.getCount());
        // Every row finds a list here, because the first pass created one for each key.
        while (_cursor.moveToNext()) {
          final ChannelEpgSyncData _tmpData = __entityCursorConverter_ChannelEpgSyncData(_cursor);
          // The key is read as a long for the map, while the row mapper reads the same column as
          // an int.
          final ArrayList<ChannelEpgProgramme> _tmpPlaylists = _collectionPlaylists.get(_cursor.getLong(_cursorIndexOfChannelId));
          _result.add(new ChannelEpgSyncWithProgrammes(_tmpData, _tmpPlaylists));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills the lists already put in _map, keyed by channel id, with rows of tb_channel_epg. Rows
   * whose channelId has no list are dropped.
   */
  public final void __fetchRelationshiptbChannelEpgAsChannelEpgProgramme(
      @NonNull final LongSparseArray<ArrayList<ChannelEpgProgramme>> _map) {
    // No sync rows means no keys, so no query is run.
    if (_map.isEmpty()) {
      return;
    }
    // When there are more keys than one statement may bind, RelationUtil splits the map into
    // smaller maps and calls this method on each, so no single query exceeds the limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshiptbChannelEpgAsChannelEpgProgramme(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM `tb_channel_epg` WHERE `channelId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key, e.g. three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Keys are bound in map order from index 1, matching the placeholder order.
    for (int i = 0; i < _map.size(); i++) {
      _stmt.bindLong(_argIndex, _map.keyAt(i));
      _argIndex++;
    }
    // Runs without its own assertion or transaction, so it relies on the caller's.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no channelId column, the lists are left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "channelId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // A programme with a NULL channelId cannot belong to any list.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final ArrayList<ChannelEpgProgramme> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          _tmpRelation.add(__entityCursorConverter_ChannelEpgProgramme(_cursor));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * Maps the cursor's current row by column name, so the column order of SELECT * does not matter.
   */
  private ChannelEpgSyncData __entityCursorConverter_ChannelEpgSyncData(@NonNull final Cursor _cursor) {
    // Throws if any of the three columns is missing from the row.
    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
    final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
    final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
    // channelId is read as a primitive int with no null check, unlike the other two columns.
    final int _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
    final String _tmpChannelName;
    if (_cursor.isNull(_cursorIndexOfChannelName)) {
      _tmpChannelName = null;
    } else {
      _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
    }
    final Long _tmpSyncedMillis;
    if (_cursor.isNull(_cursorIndexOfSynced)) {
      _tmpSyncedMillis = null;
    } else {
      _tmpSyncedMillis = _cursor.getLong(_cursorIndexOfSynced);
    }
    // NULL gives null millis, which go to converters.fromTimestamp together with the non-null
    // case.
    final Date _tmpSynced = converters.fromTimestamp(_tmpSyncedMillis);
    // The fourth constructor argument is not read from the cursor and is passed as null.
    return new ChannelEpgSyncData(_tmpChannelId, _tmpChannelName, _tmpSynced, null);
  }

  /**
   * Maps the cursor's current row by column name, so the column order of SELECT * does not matter.
   */
  private ChannelEpgProgramme __entityCursorConverter_ChannelEpgProgramme(@NonNull final Cursor _cursor) {
    // All twelve column indexes are looked up again on each call, and a missing column throws.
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
    // start and stop are stored as millis and converted to Date through the shared converters.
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
      // channelId is read as an int here, but the fetch above reads it as a long to find the list.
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
    // The two trailing arguments are not taken from the row and are passed as null.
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
