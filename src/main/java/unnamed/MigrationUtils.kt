/*
 * Holds a Room auto-migration hook whose body does nothing with the spec or the database.
 */
package unnamed

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationUtils {
    fun validateMigration(spec: AutoMigrationSpec, db: SupportSQLiteDatabase) {
        /* no-op*/
    }

}
