/*
 * Declares the local store for live channel groups, favourite toggles and per-channel EPG data.
 * The parse and favourite calls each hand back the full current group list. The EPG calls read,
 * timestamp and save programme data for a single channel.
 */
package com.zenvelio.iptv.data.local.channel

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.local.cache.EpgCacheEntry
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgSyncData
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.data.remote.responses.EpgDataEntry
import okhttp3.ResponseBody
import java.util.Date

interface ChannelLocalDataSource {
    suspend fun parseAndStoreGroups(responseBody: ResponseBody, adultEnabled: Boolean): List<ChannelGroup>
    /**
     * Returns the whole regrouped list after the toggle, not just the changed channel.
     */
    suspend fun updateFavorite(channel: Channel, channelGroup: ChannelGroup, adultEnabled: Boolean): DataResource<List<ChannelGroup>, ResourceError>
    fun getEpgFor(forCast: Boolean, channel: Channel?): DataResource<EpgDataEntry, ResourceError>
    fun getSyncedTimeFor(channelId: Int?): Date?
    fun saveEpgFor(channelEpgSyncData: ChannelEpgSyncData): DataResource<EpgCacheEntry, ResourceError>
}
