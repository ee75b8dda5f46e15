/*
 * Records favorite teams in tb_pixelot_favorite_team, one int teamId per row. Lookups bind to a
 * pooled RoomSQLiteQuery, turn cursor rows into FavoriteOurArenaTeam objects, then close the
 * cursor and release the statement in finally whether or not mapping succeeds. Writes pass one
 * entity or a list to the insert, delete or update adapter inside a transaction that commits only
 * when the adapter call returns. Every method blocks, and all share the RoomDatabase handed to the
 * constructor.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zenvelio.iptv.data.models.our_arena.FavoriteOurArenaTeam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OurArenaTeamFavoritesDao_Impl implements OurArenaTeamFavoritesDao {
    // Database behind both queries and the three write adapters.
    public final RoomDatabase __db;

    public final FavoriteOurArenaTeamInsertionAdapter __insertionAdapterOfFavoriteOurArenaTeam;

    public final FavoriteOurArenaTeamDeletionAdapter __deletionAdapterOfFavoriteOurArenaTeam;

    public final FavoriteOurArenaTeamUpdateAdapter __updateAdapterOfFavoriteOurArenaTeam;

    // The three adapters are created once here and reused by every write call.
    public OurArenaTeamFavoritesDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavoriteOurArenaTeam = new FavoriteOurArenaTeamInsertionAdapter(__db);
        this.__deletionAdapterOfFavoriteOurArenaTeam = new FavoriteOurArenaTeamDeletionAdapter(__db);
        this.__updateAdapterOfFavoriteOurArenaTeam = new FavoriteOurArenaTeamUpdateAdapter(__db);
    }

    // No converters are listed because the only mapped column is an int.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public FavoriteOurArenaTeam findBy(int teamId) {
        final String _sql = "SELECT * FROM tb_pixelot_favorite_team WHERE teamId = ?";
        // Takes a pooled statement with one slot for teamId; it must be released after the cursor
        // is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Slot numbering starts at 1; teamId 9 is bound as 9L.
        _statement.bindLong(_argIndex, teamId);
        // Guards against a blocking query from within a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // Cursor is used as returned, without copying, and cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Fails with IllegalArgumentException if teamId is not among the result columns.
            final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
            final FavoriteOurArenaTeam _result;
            // Reads the first matching row only.
            if (_cursor.moveToFirst()) {
                final int _tmpTeamId;
                _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId);
                _result = new FavoriteOurArenaTeam(_tmpTeamId);
            } else {
                // Null signals the team is not a favorite; callers must test for it.
                _result = null;
            }
            return _result;
        } finally {
            // Ensures the cursor is closed even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<FavoriteOurArenaTeam> getAllFavorites() {
        final String _sql = "SELECT * FROM tb_pixelot_favorite_team";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
            // Starts with capacity equal to the row count; an empty table gives an empty list.
            final List<FavoriteOurArenaTeam> _result = new ArrayList<FavoriteOurArenaTeam>(_cursor.getCount());
            // Moves from before the first row through the last, one favorite per row, in SQLite's
            // unspecified order.
            while (_cursor.moveToNext()) {
                final FavoriteOurArenaTeam _item;
                final int _tmpTeamId;
                _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId);
                _item = new FavoriteOurArenaTeam(_tmpTeamId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(final List<? extends FavoriteOurArenaTeam> teams) {
        __db.assertNotSuspendingTransaction();
        // The whole list is deleted inside one transaction.
        __db.beginTransaction();
        try {
            __deletionAdapterOfFavoriteOurArenaTeam.handleMultiple(teams);
            // Only reached when the adapter returns normally; otherwise the deletes are rolled
            // back.
            __db.setTransactionSuccessful();
        } finally {
            // Finishes the transaction either way, committing only if marked successful.
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insert(final List<? extends FavoriteOurArenaTeam> teams) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One id per team, in the order the teams were passed.
            final List<Long> _result = __insertionAdapterOfFavoriteOurArenaTeam.insertAndReturnIdsList(teams);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final List<? extends FavoriteOurArenaTeam> teams) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All updates in the list commit or roll back together.
            __updateAdapterOfFavoriteOurArenaTeam.handleMultiple(teams);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final FavoriteOurArenaTeam team) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfFavoriteOurArenaTeam.handle(team);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final FavoriteOurArenaTeam team) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Row id reported by the adapter for the inserted team.
            final long _result = __insertionAdapterOfFavoriteOurArenaTeam.insertAndReturnId(team);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final FavoriteOurArenaTeam team) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Updates one team in its own transaction, like the list overload.
            __updateAdapterOfFavoriteOurArenaTeam.handle(team);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
