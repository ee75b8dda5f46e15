/*
 * Implements ChannelRepository by moving each call onto the IO dispatcher and handing the work to
 * a helper from the unnamed package. Most helpers receive this repository as an argument, which
 * lets them reach the network and local data sources through the internal properties. Each result
 * is cast, without a check, to the interface's DataResource type. loadEPG and the extra
 * getEpgDataViaNetwork both take the same three inputs but delegate to different helpers.
 */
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
import unnamed.ChannelEpgLoader
import unnamed.ChannelGroupsLoader2
import unnamed.FavoriteUpdater
import unnamed.channelPlaySuspend
import unnamed.loadChannelEpg
import org.joda.time.DateTime

/**
 * Suppresses the warnings from the unchecked DataResource casts in every method.
 */
@Suppress("UNCHECKED_CAST")
class ChannelRepositoryImpl (
    private val dispatchers: AppDispatchers,
    internal val networkDataSource: NetworkDataSource,
    internal val localDataSource: ChannelLocalDataSource
) : ChannelRepository {

    override suspend fun getChannelGroupsBy(
        adultEnabled: Boolean,
        https: Int,
        single: Int?
    ): DataResource<List<ChannelGroup>, ResourceError>  = withContext(dispatchers.io) {
        // The helper's arguments come in a different order from this method's parameters: https
        // and single come before adultEnabled.
        return@withContext ChannelGroupsLoader2(this@ChannelRepositoryImpl, https, single, adultEnabled) as DataResource<List<ChannelGroup>, ResourceError>
    }

    override suspend fun getPlayUrlWith(
        forCast: Boolean,
        channelId: Int,
        startTime: DateTime?
    ): DataResource<PlayChannelSuccess, ResourceError> = withContext(dispatchers.io) {
        // This is the only helper here that does not receive the repository. The arguments are
        // passed in reverse order compared with the method signature.
        return@withContext channelPlaySuspend(startTime, channelId, forCast) as DataResource<PlayChannelSuccess, ResourceError>
    }

    override suspend fun loadEPG(
        forCast: Boolean,
        channel: Channel?,
        fullContent: Boolean
    ): DataResource<EpgDataEntry, ResourceError> = withContext(dispatchers.io) {
        // Builds a ChannelEpgLoader and then invokes it; the trailing parentheses call the object,
        // and that call's result is what gets cast.
        return@withContext ChannelEpgLoader(this@ChannelRepositoryImpl, fullContent, channel, forCast)() as DataResource<EpgDataEntry, ResourceError>
    }

    /**
     * Not part of the interface. It takes the same inputs as loadEPG but goes straight to
     * loadChannelEpg instead of through ChannelEpgLoader.
     */
    internal suspend fun getEpgDataViaNetwork(
        forCast: Boolean,
        channel: Channel?,
        fullContent: Boolean
    ): DataResource<EpgDataEntry, ResourceError> = withContext(dispatchers.io) {
        return@withContext loadChannelEpg(this@ChannelRepositoryImpl, fullContent, channel, forCast) as DataResource<EpgDataEntry, ResourceError>
    }

    override suspend fun updateChannel(
        channel: Channel,
        channelGroup: ChannelGroup,
        adultEnabled: Boolean
    ): DataResource<List<ChannelGroup>, ResourceError> = withContext(dispatchers.io) {
        // Builds a FavoriteUpdater for this channel and group, and returns the group list produced
        // by update().
        return@withContext FavoriteUpdater(this@ChannelRepositoryImpl, channel, channelGroup, adultEnabled).update() as DataResource<List<ChannelGroup>, ResourceError>
    }
}
