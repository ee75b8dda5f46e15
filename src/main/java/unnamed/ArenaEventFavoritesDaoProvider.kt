/*
 * Zero-argument provider that fetches the arena event favorites DAO from the channels database on
 * every call.
 */
package unnamed

import com.zenvelio.iptv.data.local.dbstore.ChannelsDatabase
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ArenaEventFavoritesDaoProvider(
    private val database: ChannelsDatabase,
): Lambda<Any>(0), Function0<Any>{
    override operator fun invoke(): Any = database.getOurArenaEventFavoritesDao()
}
