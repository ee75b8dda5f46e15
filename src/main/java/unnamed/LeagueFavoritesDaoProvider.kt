/*
 * Supplies, on each call, the league favorites DAO from ChannelsDatabase, typed as Any?.
 */
package unnamed

import com.zenvelio.iptv.data.local.dbstore.ChannelsDatabase

class LeagueFavoritesDaoProvider(private val database: ChannelsDatabase) : () -> Any? {
    override fun invoke(): Any? =
        database.getOurArenaLeagueFavoritesDao()
}
