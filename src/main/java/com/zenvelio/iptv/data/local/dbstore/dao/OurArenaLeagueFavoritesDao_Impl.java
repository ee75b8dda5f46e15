/*
 * Persists favorite leagues in tb_pixelot_favorite_league, where each row is one int leagueId. The
 * two queries bind arguments to a pooled RoomSQLiteQuery, turn each cursor row into a
 * FavoriteOurArenaLeague and, in finally, close the cursor and release the statement. Insert,
 * delete and update each pass the entity or list to a matching adapter inside a transaction,
 * marked successful only once the adapter returns, so a failing list call leaves the table
 * untouched. All methods run synchronously on the caller's thread against the single RoomDatabase
 * held here.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zenvelio.iptv.data.models.our_arena.FavoriteOurArenaLeague;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OurArenaLeagueFavoritesDao_Impl implements OurArenaLeagueFavoritesDao {
    // The one database used by both queries and by all three adapters.
    public final RoomDatabase __db;

    public final FavoriteOurArenaLeagueInsertionAdapter __insertionAdapterOfFavoriteOurArenaLeague;

    public final FavoriteOurArenaLeagueDeletionAdapter __deletionAdapterOfFavoriteOurArenaLeague;

    public final FavoriteOurArenaLeagueUpdateAdapter __updateAdapterOfFavoriteOurArenaLeague;

    // Adapters are built eagerly on the same database so writes and reads see the same store.
    public OurArenaLeagueFavoritesDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavoriteOurArenaLeague = new FavoriteOurArenaLeagueInsertionAdapter(__db);
        this.__deletionAdapterOfFavoriteOurArenaLeague = new FavoriteOurArenaLeagueDeletionAdapter(__db);
        this.__updateAdapterOfFavoriteOurArenaLeague = new FavoriteOurArenaLeagueUpdateAdapter(__db);
    }

    // Returns an empty list; leagueId is an int and maps without a converter.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public FavoriteOurArenaLeague findBy(int leagueId) {
        final String _sql = "SELECT * FROM tb_pixelot_favorite_league WHERE leagueId = ?";
        // Pooled statement with a single argument slot for leagueId; release() returns it to the
        // pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Index 1 is the only placeholder; leagueId 3 is bound as 3L.
        _statement.bindLong(_argIndex, leagueId);
        // Throws if the caller is inside a suspending transaction, where this blocking query must
        // not run.
        __db.assertNotSuspendingTransaction();
        // No copy of the cursor is made and the query has no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Resolves the column by name and throws if leagueId is missing from the result.
            final int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueId");
            final FavoriteOurArenaLeague _result;
            // Only the first row counts; an empty result falls through to null.
            if (_cursor.moveToFirst()) {
                final int _tmpLeagueId;
                _tmpLeagueId = _cursor.getInt(_cursorIndexOfLeagueId);
                _result = new FavoriteOurArenaLeague(_tmpLeagueId);
            } else {
                // A league that is not a favorite yields null, so callers must check before use.
                _result = null;
            }
            return _result;
        } finally {
            // Closed in finally so an exception while mapping cannot leak the cursor.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<FavoriteOurArenaLeague> getAllFavorites() {
        final String _sql = "SELECT * FROM tb_pixelot_favorite_league";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLeagueId = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueId");
            // Sized from getCount(); no rows produce an empty list, not null.
            final List<FavoriteOurArenaLeague> _result = new ArrayList<FavoriteOurArenaLeague>(_cursor.getCount());
            // Walks every row from the first; order is whatever SQLite yields, since there is no
            // ORDER BY.
            while (_cursor.moveToNext()) {
                final FavoriteOurArenaLeague _item;
                final int _tmpLeagueId;
                _tmpLeagueId = _cursor.getInt(_cursorIndexOfLeagueId);
                _item = new FavoriteOurArenaLeague(_tmpLeagueId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(final List<? extends FavoriteOurArenaLeague> leagues) {
        __db.assertNotSuspendingTransaction();
        // A single transaction covers all leagues in the list.
        __db.beginTransaction();
        try {
            __deletionAdapterOfFavoriteOurArenaLeague.handleMultiple(leagues);
            // Skipped if the adapter throws, so endTransaction then rolls back the partial delete.
            __db.setTransactionSuccessful();
        } finally {
            // Always closes the transaction, committing only when marked successful.
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insert(final List<? extends FavoriteOurArenaLeague> leagues) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Holds one id per league, matching the order of the input list.
            final List<Long> _result = __insertionAdapterOfFavoriteOurArenaLeague.insertAndReturnIdsList(leagues);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final List<? extends FavoriteOurArenaLeague> favorites) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Updates in the list commit together or are all rolled back.
            __updateAdapterOfFavoriteOurArenaLeague.handleMultiple(favorites);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final FavoriteOurArenaLeague favorite) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfFavoriteOurArenaLeague.handle(favorite);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final FavoriteOurArenaLeague favorite) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Id of the inserted row as reported by the adapter, returned after the commit is
            // marked.
            final long _result = __insertionAdapterOfFavoriteOurArenaLeague.insertAndReturnId(favorite);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final FavoriteOurArenaLeague favorite) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Single update inside its own transaction, same pattern as the list overload.
            __updateAdapterOfFavoriteOurArenaLeague.handle(favorite);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
