/*
 * Koin definition that builds the Room channels database from the Android context under the name
 * app-channels-db. Because of fallbackToDestructiveMigration, a schema version change with no
 * migration drops and recreates the tables, so stored data is lost.
 */
package unnamed

import androidx.room.Room
import com.zenvelio.iptv.data.local.dbstore.ChannelsDatabase
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChannelsDatabaseProvider: Lambda<ChannelsDatabase>(2), Function2<Scope, ParametersHolder, ChannelsDatabase> {
    override operator fun invoke(scope: Scope, provide: ParametersHolder): ChannelsDatabase {
        return Room.databaseBuilder(scope.androidContext(), ChannelsDatabase::class.java, "app-channels-db")
                .fallbackToDestructiveMigration()
                .build()
    }
}
