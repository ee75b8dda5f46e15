/*
 * Returns the team favorites DAO from the channels database on each call, typed as Any.
 */
package unnamed

import com.zenvelio.iptv.data.local.dbstore.ChannelsDatabase

internal class TeamFavoritesDaoProvider(private val channelsDatabase: ChannelsDatabase) : Function0<Any> {

	override fun invoke(): Any = channelsDatabase.getOurArenaTeamFavoritesDao()
}
