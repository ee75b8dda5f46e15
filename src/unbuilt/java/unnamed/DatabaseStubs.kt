package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseStubs {
    // Fallback behaviour for SupportSQLiteDatabase operations that are not supported.
    @JvmStatic
    fun isInTransaction(database: SupportSQLiteDatabase?): Boolean = false

    /**
     * Always throws, so callers must never rely on SQL running.
     */
    @JvmStatic
    fun execSQL(database: SupportSQLiteDatabase?, sql: String, bindArgs: Array<Any?>?) =
        throw UnsupportedOperationException()
}
