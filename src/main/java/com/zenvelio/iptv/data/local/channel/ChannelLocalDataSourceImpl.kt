/*
 * Keeps channel groups, favourites and EPG programmes in the DAOs of one channels database and
 * rebuilds the grouped view on demand. Parsing a downloaded channel JSON array replaces all stored
 * groups and channels. Both that path and the favourite toggle end in getGroupsWithChannels, which
 * adds a synthetic favourites group built from the favourites table. EPG reads and saves go
 * through the sync-data DAO, copying the joined programme rows onto the sync record before
 * wrapping them in a result.
 */
package com.zenvelio.iptv.data.local.channel

import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.local.cache.EpgCacheEntry
import com.zenvelio.iptv.data.local.dbstore.ChannelsDatabase
import com.zenvelio.iptv.data.local.dbstore.dao.ChannelDao
import com.zenvelio.iptv.data.local.dbstore.dao.ChannelEpgProgrammeDao
import com.zenvelio.iptv.data.local.dbstore.dao.ChannelEpgSyncDataDao
import com.zenvelio.iptv.data.local.dbstore.dao.ChannelFavoritesDao
import com.zenvelio.iptv.data.local.dbstore.dao.ChannelGroupsDao
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgSyncData
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.data.models.channel.FavoriteChannel
import com.zenvelio.iptv.data.models.vod.VodGroupCategory
import com.zenvelio.iptv.data.models.vod.VodGroupContentType
import com.zenvelio.iptv.data.remote.RestClientUtil
import com.zenvelio.iptv.data.remote.responses.EpgDataEntry
import com.zenvelio.iptv.shared.utils.getApiLocale
import okhttp3.ResponseBody
import org.json.JSONArray
import java.util.Date

class ChannelLocalDataSourceImpl(channelsDatabase: ChannelsDatabase, val prefs: Prefs) :
    ChannelLocalDataSource {
    /**
     * DAO handles are fetched once at construction and shared by every method.
     */
    private val channelDao: ChannelDao = channelsDatabase.getChannelDao()
    private val channelGroupsDao: ChannelGroupsDao = channelsDatabase.getChannelGroupsDao()
    private val favoriteChannelDao: ChannelFavoritesDao = channelsDatabase.getFavoriteChannelDao()
    private val channelEpgProgrammeDao: ChannelEpgProgrammeDao = channelsDatabase.getChannelEpgProgrammeDao()
    private val channelEpgSyncDataDao: ChannelEpgSyncDataDao = channelsDatabase.getChannelEpgSyncDataDao()

    override suspend fun parseAndStoreGroups(
        responseBody: ResponseBody,
        adultEnabled: Boolean
    ): List<ChannelGroup> {

        // Any failure while reading the body or parsing the JSON yields null, so stored data is
        // left untouched.
        val channelGroupsList = try {
            RestClientUtil.parseChannels(prefs.locale.getApiLocale(), JSONArray(responseBody.string()))
        } catch (e: Exception) {
            null
        }

        if (!channelGroupsList.isNullOrEmpty()) {
            val newGroups: MutableList<ChannelGroup> = mutableListOf()
            channelGroupsList.apply {
                if (isNotEmpty()) {
                    // Groups and channels are wiped only when parsing produced at least one group,
                    // so a failed or empty download keeps the old data.
                    channelGroupsDao.deleteAllGroups()
                    channelDao.deleteAllChannels()
                    forEach {
                        // Channels are inserted group by group, while the groups themselves go in
                        // as one batch after the loop.
                        channelDao.insert(it.channels)
                        newGroups.add(it)
                    }
                    channelGroupsDao.insert(newGroups)
                }
            }
        }
        // Runs even when parsing failed, so callers then get the previously stored groups.
        return getGroupsWithChannels(adultEnabled)
    }

    override fun getEpgFor(forCast: Boolean, channel: Channel?): DataResource<EpgDataEntry, ResourceError> {
        // A null channel gives a null id for the lookup, and only the first matching sync record
        // is used.
        val channels = channelEpgSyncDataDao.getChannelEpgSyncWithProgrammes(channel?.id)
        val epgSyncData = channels?.firstOrNull()
        epgSyncData?.data?.apply {
            // Copies the joined programme rows onto the sync data so the returned entry carries
            // them.
            programme = epgSyncData.playlists
        }
        return if (epgSyncData == null || epgSyncData.data == null) {
            DataResource.Error(ResourceError("no epg data"))
        } else {
            DataResource.Success(EpgDataEntry(forCast, EpgCacheEntry(epgSyncData.data?.programme)))
        }
    }

    /**
     * Null when no sync record exists for the id or the query returns nothing.
     */
    override fun getSyncedTimeFor(channelId: Int?): Date? = channelEpgSyncDataDao.getSyncFor(channelId)?.firstOrNull()?.synced

    override fun saveEpgFor(channelEpgSyncData: ChannelEpgSyncData): DataResource<EpgCacheEntry, ResourceError> {
        // The sync record is written before its programmes, then read back through the join, so
        // the result reflects what is stored rather than the argument; a null programme list
        // inserts nothing.
        channelEpgSyncDataDao.insert(channelEpgSyncData)

        channelEpgProgrammeDao.insert(channelEpgSyncData.programme ?: emptyList())

        val epgSyncData = channelEpgSyncDataDao.getChannelEpgSyncWithProgrammes(channelEpgSyncData.channelId)?.firstOrNull()
        epgSyncData?.data?.apply {
            programme = epgSyncData.playlists
        }
        return if (epgSyncData == null || epgSyncData.data == null) {
            DataResource.Error(ResourceError("no epg data"))
        } else {
            DataResource.Success(EpgCacheEntry(epgSyncData.data?.programme))
        }
    }

    override suspend fun updateFavorite(
        channel: Channel,
        channelGroup: ChannelGroup,
        adultEnabled: Boolean
    ): DataResource<List<ChannelGroup>, ResourceError> {
        with(channelDao) {
            // The stored row is matched by both id and group id, the same pair that keys
            // FavoriteChannel.
            val updatedFavChannel = channelDao.findBy(channel.id, channel.groupId)
            updatedFavChannel?.let {
                // Flips the stored row's flag, not the flag on the passed-in channel.
                it.favorite = !it.favorite
                this.update(it)
            }

            val favorite = FavoriteChannel(channel.id, channel.groupId)
            // If no stored row matched, the favourite entry is deleted, so an unknown channel ends
            // up not favourited.
            if (updatedFavChannel != null && updatedFavChannel.favorite)
                favoriteChannelDao.insert(favorite)
            else
                favoriteChannelDao.delete(favorite)
        }
        return DataResource.Success(getGroupsWithChannels(adultEnabled))
    }

    private fun getGroupsWithChannels(adultEnabled: Boolean): MutableList<ChannelGroup> {
        // The adult setting picks which group query runs; a null result becomes an empty list.
        val groups: MutableList<ChannelGroup> = (if (adultEnabled) channelGroupsDao.allGroups else channelGroupsDao.allButAdult)?.toMutableList() ?: mutableListOf()
        // Int.MAX_VALUE marks this group below, so it keeps the channels gathered here instead of
        // a per-group lookup.
        val favoriteChannelGroup =
            ChannelGroup(Int.MAX_VALUE, VodGroupCategory.FAVORITES.toReceivedString() ?: "", VodGroupContentType.FAVORITES)

        with(favoriteChannelGroup) {
            val allFavorites = favoriteChannelDao.allFavorites ?: mutableListOf()

            // Each stored channel with a favourites row matching both id and group is flagged,
            // added here and written back; two matching rows give two channels in this group.
            channelDao.allChannels?.forEach { channel ->
                allFavorites.find {
                    it.channelId == channel.id && it.groupId == channel.groupId
                }?.let {
                    channel.favorite = true
                    this.channels.add(channel)
                    channelDao.insert(channel)
                }
            }
        }
        groups.add(favoriteChannelGroup)

        groups.forEach {
            if (it.id != Int.MAX_VALUE) {
                // Other groups load their channels by group id, with a null result becoming empty.
                it.channels = channelDao.findChannelsForGroup(it.id)?.toMutableList() ?: mutableListOf()
            }
        }
        // favorites group goes first
        if (groups.size > 1)
            // Sorting on a Boolean puts false first, so the favourites group moves to the front
            // while the stable sort keeps the other groups in query order.
            groups.sortBy {
                it.typeVodContent != VodGroupContentType.FAVORITES
            }
        return groups
    }
}
