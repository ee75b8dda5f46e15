/*
 * Provides a Koin definition that builds the arena repository from four dependencies looked up in
 * the calling scope.
 */
package unnamed

import com.zenvelio.iptv.data.DataExoHelper
import com.zenvelio.iptv.data.dispatchers.AppDispatchers
import com.zenvelio.iptv.data.local.our_arena.OurArenaLocalDataSource
import com.zenvelio.iptv.data.remote.api.our_arena.OurArenaNetworkDataSource
import com.zenvelio.iptv.data.repository.OurArenaRepositoryImpl
import org.koin.core.definition.Definition

/**
 * Each call builds a new repository; whether it is shared depends on how the definition is
 * registered.
 */
val OurArenaRepositoryDefinition:
        Definition<OurArenaRepositoryImpl>
= {
    OurArenaRepositoryImpl(
        get<AppDispatchers>(), get<OurArenaNetworkDataSource>(),
        get<OurArenaLocalDataSource>(), get<DataExoHelper>()
    )
}
