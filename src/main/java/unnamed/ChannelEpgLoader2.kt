/*
 * Loads EPG data for one channel and uses the local copy only when that channel was synced on the
 * current day. A full-content request skips the local check and goes to the network with the third
 * flag set to true. Every other network call passes false.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.repository.ChannelRepositoryImpl
import org.joda.time.LocalDate

class ChannelEpgLoader(
    private val  channelRepository: ChannelRepositoryImpl,
    private val  fullContent: Boolean,
    private val  channel: Channel?,
    private val  forCast: Boolean
) {
    suspend operator fun invoke(): DataResource<*, *>{
        if (fullContent) {
            return channelRepository.getEpgDataViaNetwork(forCast, channel, true)
        }

        val lastSyncDate = channelRepository.localDataSource.getSyncedTimeFor(channel?.id)
        if (lastSyncDate != null){

            val lastSyncLocalDate = LocalDate(lastSyncDate)
            val currentLocalDate = LocalDate()

            // The two dates are compared by calendar day in the default time zone, so a sync at
            // 23:50 is already stale at 00:10. A missing sync time, an older day or a local Error
            // all go to the network.
            return if (lastSyncLocalDate.isEqual(currentLocalDate)){
                val epgFetchResponse = channelRepository.localDataSource.getEpgFor(forCast, channel)
                if (epgFetchResponse is DataResource.Error){
                    channelRepository.getEpgDataViaNetwork(forCast, channel, false)
                } else{
                    epgFetchResponse
                }
            } else{
                channelRepository.getEpgDataViaNetwork(forCast, channel, false)
            }
        } else{
            return channelRepository.getEpgDataViaNetwork(forCast, channel, false)
        }
    }
}
