/*
 * Wraps one favourite update so it can run later as a suspend call, passing the channel, its group
 * and the adult flag to the repository's local data source.
 */
package unnamed

import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.data.repository.ChannelRepositoryImpl

class FavoriteUpdater(
    private val repository: ChannelRepositoryImpl,
    private val channel: Channel,
    private val channelGroup: ChannelGroup,
    private val adultEnabled: Boolean,
) {
    suspend fun update(): Any? {
        return repository.localDataSource.updateFavorite(
            channel,
            channelGroup,
            adultEnabled,
        )
    }
}
