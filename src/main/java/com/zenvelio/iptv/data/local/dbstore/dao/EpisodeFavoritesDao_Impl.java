/*
 * Stores and reads favorite episodes through Room. Each write method wraps one of three adapters
 * in its own transaction. The two queries map rows of the favorite episode table to
 * FavoriteEpisode objects by column name. Every method blocks the calling thread and uses the
 * single RoomDatabase given to the constructor, which also backs each adapter. A lookup must match
 * all three ids at once, and it gives null when nothing matches.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zenvelio.iptv.data.models.vod.FavoriteEpisode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EpisodeFavoritesDao_Impl implements EpisodeFavoritesDao {
  public final RoomDatabase __db;

  public final FavoriteEpisodeInsertAdapter __insertionAdapterOfFavoriteEpisode;

  public final FavoriteEpisodeDeleteAdapter __deletionAdapterOfFavoriteEpisode;

  public final FavoriteEpisodeUpdateAdapter __updateAdapterOfFavoriteEpisode;

  public EpisodeFavoritesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteEpisode = new FavoriteEpisodeInsertAdapter(__db);
    this.__deletionAdapterOfFavoriteEpisode = new FavoriteEpisodeDeleteAdapter(__db);
    this.__updateAdapterOfFavoriteEpisode = new FavoriteEpisodeUpdateAdapter(__db);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No column of this entity needs a type converter, so the list of converters Room must supply
    // is empty.
    return Collections.emptyList();
  }

  @Override
  public long insert(final FavoriteEpisode item) {
    // Room checks that this blocking call is not made while a coroutine holds a suspending
    // transaction on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row; the insert adapter's own SQL decides what
      // happens on a key conflict.
      final long _result = __insertionAdapterOfFavoriteEpisode.insertAndReturnId(item);
      // Marking success before endTransaction is what commits the change; if the insert throws,
      // this line is skipped and the finally block rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends FavoriteEpisode> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in inside one transaction, so a failure on any element undoes the whole list;
      // an empty list gives an empty id list.
      final List<Long> _result = __insertionAdapterOfFavoriteEpisode.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavoriteEpisode item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of deleted rows, which is discarded here; deleting an episode
      // that is not stored changes nothing and raises no error.
      __deletionAdapterOfFavoriteEpisode.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends FavoriteEpisode> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per item inside this one transaction, so either every
      // delete commits or none does.
      __deletionAdapterOfFavoriteEpisode.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FavoriteEpisode item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoriteEpisode.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends FavoriteEpisode> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoriteEpisode.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FavoriteEpisode findBy(final int episodeId, final int seasonId, final int showId) {
    // Placeholders bind in the order written here: episodeId, then season_id, then show_id; the
    // bindLong calls below must follow this order.
    final String _sql = "SELECT * FROM tb_favorite_episode WHERE episodeId = ? AND season_id = ? AND show_id = ?";
    // Takes a pooled query object sized for three arguments; the finally block must release it so
    // that it returns to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, episodeId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, seasonId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, showId);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory and null gives no cancellation signal, so the
    // live cursor is read directly and closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, not position, so a renamed column makes this throw.
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      final FavoriteEpisode _result;
      // Only the first matching row is read; with no match the result is null rather than an
      // exception.
      if(_cursor.moveToFirst()) {
        final int _tmpEpisodeId;
        _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
        final int _tmpShowId;
        _tmpShowId = _cursor.getInt(_cursorIndexOfShowId);
        final int _tmpSeasonId;
        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        // The constructor takes episode, show, then season, which differs from the bind order; a
        // row with episodeId 7, season_id 2 and show_id 40 becomes FavoriteEpisode(7, 40, 2).
        _result = new FavoriteEpisode(_tmpEpisodeId,_tmpShowId,_tmpSeasonId);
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
  public List<FavoriteEpisode> getAllFavorites() {
    final String _sql = "SELECT * FROM tb_favorite_episode";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
      final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<FavoriteEpisode> _result = new ArrayList<FavoriteEpisode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteEpisode _item;
        final int _tmpEpisodeId;
        _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
        final int _tmpShowId;
        _tmpShowId = _cursor.getInt(_cursorIndexOfShowId);
        final int _tmpSeasonId;
        _tmpSeasonId = _cursor.getInt(_cursorIndexOfSeasonId);
        _item = new FavoriteEpisode(_tmpEpisodeId,_tmpShowId,_tmpSeasonId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
