package com.zenvelio.iptv.data.repository

import com.zenvelio.iptv.data.dispatchers.AppDispatchers
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.local.channel.ChannelLocalDataSource
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.data.remote.api.NetworkDataSource
import com.zenvelio.iptv.data.remote.responses.EpgDataEntry
import com.zenvelio.iptv.data.remote.responses.PlayChannelSuccess
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

class ChannelRepositoryImpl (
    private val dispatchers: AppDispatchers,
    private val networkDataSource: NetworkDataSource,
    private val localDataSource: ChannelLocalDataSource
) : ChannelRepository {

    override suspend fun getChannelGroupsBy(
        adultEnabled: Boolean,
        https: Int,
        single: Int?
    ): DataResource<List<ChannelGroup>, ResourceError>  = withContext(dispatchers.io) {
        // The local fetch runs before the network fetch because arguments are evaluated in order.
        // The mapper is handed both results and a persistence callback on the database dispatcher.
        return@withContext NetworkDataResourceMapper.mapToDataResource(
            localDataResource = localDataSource.fetchChannelGroups(adultEnabled),
            networkDataResource = networkDataSource.fetchAllChannelsAndGroups(https),
            databaseDispatcher = dispatchers.database,
            loadLocalData = {  if (single == null) localDataSource.saveAll(it) else localDataSource.saveGroups(it)  }
        )
    }

    override suspend fun getPlayUrlWith(
        forCast: Boolean,
        channelId: Int,
        startTime: DateTime?
    ): DataResource<PlayChannelSuccess, ResourceError> = withContext(dispatchers.io) {
        return@withContext networkDataSource.getPlayUrlWith(forCast, channelId, startTime)
    }

    override suspend fun loadEPG(
        forCast: Boolean,
        channel: Channel?,
        fullContent: Boolean
    ): DataResource<EpgDataEntry, ResourceError> = withContext(dispatchers.io) {
        return@withContext getEpgDataViaNetwork(forCast, channel, fullContent)
    }

    /**
     * When reached from loadEPG this already runs on io, so the inner withContext does not switch
     * threads.
     */
    private suspend fun getEpgDataViaNetwork(
        forCast: Boolean,
        channel: Channel?,
        fullContent: Boolean
    ): DataResource<EpgDataEntry, ResourceError> = withContext(dispatchers.io) {
        return@withContext networkDataSource.loadEPGNow(forCast, channel, fullContent)
    }

    override suspend fun updateChannel(
        channel: Channel,
        channelGroup: ChannelGroup,
        adultEnabled: Boolean
    ): DataResource<List<ChannelGroup>, ResourceError> = withContext(dispatchers.io) {
        // Both saves run before the fetch so that the returned list includes this channel and
        // group.
        localDataSource.saveChannel(channel)
        localDataSource.saveGroup(channelGroup)
        return@withContext localDataSource.fetchChannelGroups(adultEnabled)
    }
}
