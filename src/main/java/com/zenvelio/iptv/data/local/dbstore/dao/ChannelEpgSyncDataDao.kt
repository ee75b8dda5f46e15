/*
 * Reads tb_channel_epg_sync rows for one channel, either bare or together with their programmes.
 */
package com.zenvelio.iptv.data.local.dbstore.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.zenvelio.iptv.data.models.channel.ChannelEpgSyncData
import com.zenvelio.iptv.data.models.channel.ChannelEpgSyncWithProgrammes

@Dao
interface ChannelEpgSyncDataDao : BaseDao<ChannelEpgSyncData> {
    @Transaction
    @Query("SELECT * FROM tb_channel_epg_sync WHERE channelId = :channelId")
    fun getChannelEpgSyncWithProgrammes(channelId: Int?): List<ChannelEpgSyncWithProgrammes>?

    @Query("SELECT * FROM tb_channel_epg_sync WHERE channelId = :channelId")
    fun getSyncFor(channelId: Int?): List<ChannelEpgSyncData>?
}
