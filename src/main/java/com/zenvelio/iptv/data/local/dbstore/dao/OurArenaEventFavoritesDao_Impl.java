/*
 * Stores and reads favorite-event rows in tb_pixelot_favorite_event, where each row holds one int
 * eventId. The two read methods take a pooled RoomSQLiteQuery, map the cursor into
 * FavoriteOurArenaEvent objects and close the cursor and release the statement in a finally block.
 * Each write method, for one entity or a list, makes a single adapter call inside its own
 * transaction, so a list is written all or nothing. Every method blocks the calling thread and
 * uses the one RoomDatabase given to the constructor.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zenvelio.iptv.data.models.our_arena.FavoriteOurArenaEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OurArenaEventFavoritesDao_Impl implements OurArenaEventFavoritesDao {
    // Database that every query and transaction here runs against; the three adapters are built on
    // the same instance.
    public final RoomDatabase __db;

    // Used by both insert overloads; it reports the row id of each inserted entity.
    public final FavoriteOurArenaEventInsertionAdapter __insertionAdapterOfFavoriteOurArenaEvent;

    public final FavoriteOurArenaEventDeletionAdapter __deletionAdapterOfFavoriteOurArenaEvent;

    public final FavoriteOurArenaEventUpdateAdapter __updateAdapterOfFavoriteOurArenaEvent;

    // All three adapters are created up front, so any method can be called as soon as the object
    // exists.
    public OurArenaEventFavoritesDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavoriteOurArenaEvent = new FavoriteOurArenaEventInsertionAdapter(__db);
        this.__deletionAdapterOfFavoriteOurArenaEvent = new FavoriteOurArenaEventDeletionAdapter(__db);
        this.__updateAdapterOfFavoriteOurArenaEvent = new FavoriteOurArenaEventUpdateAdapter(__db);
    }

    // Empty because the only column read here is an int, which needs no type converter.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public FavoriteOurArenaEvent findBy(int eventId) {
        final String _sql = "SELECT * FROM tb_pixelot_favorite_event WHERE eventId = ?";
        // Takes a statement with one argument slot from Room's pool; release() in the finally
        // block hands it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Argument slots start at 1; the int id widens to long, so 42 is bound as 42L.
        _statement.bindLong(_argIndex, eventId);
        // Fails fast if a suspending transaction is active, since this blocking query must not run
        // inside one.
        __db.assertNotSuspendingTransaction();
        // false keeps the cursor uncopied and null means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Lookup by name throws IllegalArgumentException if the result has no eventId column,
            // rather than reading a wrong index.
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final FavoriteOurArenaEvent _result;
            // Only the first matching row is read; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                final int _tmpEventId;
                _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                _result = new FavoriteOurArenaEvent(_tmpEventId);
            } else {
                // No match gives null, not an exception, so findBy(7) on an empty table returns
                // null and callers must check for it.
                _result = null;
            }
            return _result;
        } finally {
            // Runs even if mapping throws, so the cursor is not leaked and the pooled statement is
            // returned.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<FavoriteOurArenaEvent> getAllFavorites() {
        final String _sql = "SELECT * FROM tb_pixelot_favorite_event";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            // Pre-sized to the row count; an empty table yields an empty list, never null.
            final List<FavoriteOurArenaEvent> _result = new ArrayList<FavoriteOurArenaEvent>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one;
            // rows come back in SQLite's order, as the query has no ORDER BY.
            while (_cursor.moveToNext()) {
                final FavoriteOurArenaEvent _item;
                final int _tmpEventId;
                _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                _item = new FavoriteOurArenaEvent(_tmpEventId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(final List<? extends FavoriteOurArenaEvent> events) {
        __db.assertNotSuspendingTransaction();
        // One transaction covers the whole list, so the deletes commit together.
        __db.beginTransaction();
        try {
            __deletionAdapterOfFavoriteOurArenaEvent.handleMultiple(events);
            // If handleMultiple throws, this line is skipped and endTransaction rolls back every
            // delete in the list.
            __db.setTransactionSuccessful();
        } finally {
            // Commits when marked successful above, otherwise rolls back.
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insert(final List<? extends FavoriteOurArenaEvent> events) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter returns one id per entity, in the order of the input list.
            final List<Long> _result = __insertionAdapterOfFavoriteOurArenaEvent.insertAndReturnIdsList(events);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final List<? extends FavoriteOurArenaEvent> events) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfFavoriteOurArenaEvent.handleMultiple(events);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final FavoriteOurArenaEvent favorite) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfFavoriteOurArenaEvent.handle(favorite);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final FavoriteOurArenaEvent favorite) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Row id the adapter reports for the inserted favorite; it is returned only after the
            // transaction is marked successful.
            final long _result = __insertionAdapterOfFavoriteOurArenaEvent.insertAndReturnId(favorite);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final FavoriteOurArenaEvent favorite) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfFavoriteOurArenaEvent.handle(favorite);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
