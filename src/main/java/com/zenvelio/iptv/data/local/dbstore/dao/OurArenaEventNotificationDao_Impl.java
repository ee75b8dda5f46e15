/*
 * Keeps the set of events that have a notification in tb_pixelot_notification_event, one int
 * eventId per row. Reads go through a pooled RoomSQLiteQuery whose cursor is turned into
 * NotificationOurArenaEvent objects and then closed, with the statement released, inside finally.
 * Writes hand the entity or list to one of three adapters built on the shared RoomDatabase, each
 * call wrapped in its own transaction that commits only when the adapter returns normally. All
 * calls are blocking and must not be made inside a suspending transaction.
 */
package com.zenvelio.iptv.data.local.dbstore.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zenvelio.iptv.data.models.our_arena.NotificationOurArenaEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OurArenaEventNotificationDao_Impl implements OurArenaEventNotificationDao {
    // Shared database; the adapters and both queries depend on this single instance.
    public final RoomDatabase __db;

    public final NotificationOurArenaEventInsertionAdapter __insertionAdapterOfNotificationOurArenaEvent;

    public final NotificationOurArenaEventDeletionAdapter __deletionAdapterOfNotificationOurArenaEvent;

    public final NotificationOurArenaEventUpdateAdapter __updateAdapterOfNotificationOurArenaEvent;

    // Creates the insert, delete and update adapters once, tied to the given database.
    public OurArenaEventNotificationDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationOurArenaEvent = new NotificationOurArenaEventInsertionAdapter(__db);
        this.__deletionAdapterOfNotificationOurArenaEvent = new NotificationOurArenaEventDeletionAdapter(__db);
        this.__updateAdapterOfNotificationOurArenaEvent = new NotificationOurArenaEventUpdateAdapter(__db);
    }

    // No converters are needed: eventId is the only column mapped and it is a plain int.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public NotificationOurArenaEvent findBy(int eventId) {
        final String _sql = "SELECT * FROM tb_pixelot_notification_event WHERE eventId = ?";
        // One bind slot for the eventId placeholder; the pooled statement must be released after
        // use.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binds at index 1, the first and only placeholder; an int id such as 15 is bound as 15L.
        _statement.bindLong(_argIndex, eventId);
        // Rejects the call while a suspending transaction is open, because this query blocks the
        // thread.
        __db.assertNotSuspendingTransaction();
        // The cursor is not copied to memory and no cancellation signal is given.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Throws if the eventId column is absent, so a table change shows up at once instead
            // of as wrong data.
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final NotificationOurArenaEvent _result;
            // Reads only the first row; a second matching row, if any, is never looked at.
            if (_cursor.moveToFirst()) {
                final int _tmpEventId;
                _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                _result = new NotificationOurArenaEvent(_tmpEventId);
            } else {
                // Null means no notification is stored for that eventId; callers must handle it.
                _result = null;
            }
            return _result;
        } finally {
            // Closing here also covers the case where getInt or the constructor throws.
            _cursor.close();
            // Returns the statement to Room's pool for reuse.
            _statement.release();
        }
    }

    @Override
    public List<NotificationOurArenaEvent> getAllNotifications() {
        final String _sql = "SELECT * FROM tb_pixelot_notification_event";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            // Capacity equals the cursor's row count; with no rows the method returns an empty
            // list rather than null.
            final List<NotificationOurArenaEvent> _result = new ArrayList<NotificationOurArenaEvent>(_cursor.getCount());
            // Each pass reads one row; the loop ends when moveToNext returns false after the last
            // row.
            while (_cursor.moveToNext()) {
                final NotificationOurArenaEvent _item;
                final int _tmpEventId;
                _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                _item = new NotificationOurArenaEvent(_tmpEventId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(final List<? extends NotificationOurArenaEvent> events) {
        __db.assertNotSuspendingTransaction();
        // The list is deleted in one transaction so a failure partway leaves no row deleted.
        __db.beginTransaction();
        try {
            __deletionAdapterOfNotificationOurArenaEvent.handleMultiple(events);
            // Reached only if the adapter did not throw; without it endTransaction discards the
            // deletes.
            __db.setTransactionSuccessful();
        } finally {
            // Ends the transaction in every case, committing or rolling back.
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insert(final List<? extends NotificationOurArenaEvent> events) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Ids come back in the same order as the events passed in.
            final List<Long> _result = __insertionAdapterOfNotificationOurArenaEvent.insertAndReturnIdsList(events);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final List<? extends NotificationOurArenaEvent> events) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Applies every update in one transaction, so they commit together or not at all.
            __updateAdapterOfNotificationOurArenaEvent.handleMultiple(events);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final NotificationOurArenaEvent event) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfNotificationOurArenaEvent.handle(event);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final NotificationOurArenaEvent event) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The returned value is the row id the adapter reports for this event.
            final long _result = __insertionAdapterOfNotificationOurArenaEvent.insertAndReturnId(event);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final NotificationOurArenaEvent event) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Single-entity update, wrapped in a transaction like the list overload.
            __updateAdapterOfNotificationOurArenaEvent.handle(event);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
