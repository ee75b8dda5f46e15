/*
 * Declares the channel data contract: channel groups, play URLs, EPG data and channel updates.
 * Every call suspends and returns a DataResource whose error type is ResourceError.
 */
package com.zenvelio.iptv.data.repository

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.data.remote.responses.EpgDataEntry
import com.zenvelio.iptv.data.remote.responses.PlayChannelSuccess
import org.joda.time.DateTime

interface ChannelRepository {

    /**
     * Group listing is filtered by the adult flag; https is an Int and single may be null.
     */
    suspend fun getChannelGroupsBy(
        adultEnabled: Boolean,
        https: Int,
        single: Int?
    ): DataResource<List<ChannelGroup>, ResourceError>

    /**
     * startTime may be null.
     */
    suspend fun getPlayUrlWith(
        forCast: Boolean,
        channelId: Int,
        startTime: DateTime?
    ): DataResource<PlayChannelSuccess, ResourceError>

    /**
     * channel is nullable here, unlike in updateChannel.
     */
    suspend fun loadEPG(
        forCast: Boolean,
        channel: Channel?,
        fullContent: Boolean
    ): DataResource<EpgDataEntry, ResourceError>

    /**
     * The result is the full group list rather than the single updated channel.
     */
    suspend fun updateChannel(
        channel: Channel,
        channelGroup: ChannelGroup,
        adultEnabled: Boolean
    ): DataResource<List<ChannelGroup>, ResourceError>
}
