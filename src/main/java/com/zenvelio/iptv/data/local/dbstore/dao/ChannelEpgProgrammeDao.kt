/*
 * Reads tb_channel_epg programme rows in three ways: all of them sorted by channelId, one
 * channel's rows unsorted, or one row by contentId. It also deletes a channel's rows.
 */
package com.zenvelio.iptv.data.local.dbstore.dao

import androidx.room.Dao
import androidx.room.Query

import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme

@Dao
interface ChannelEpgProgrammeDao : BaseDao<ChannelEpgProgramme> {
    /**
     * deleteEpgFor removes only rows matching both channelId and channelName and returns how many
     * it deleted, so 0 means no row matched that pair.
     */
    @get:Query("SELECT * FROM tb_channel_epg ORDER BY channelId ASC")
    val allProgrammes: List<ChannelEpgProgramme>?

    @Query("SELECT * FROM tb_channel_epg WHERE channelId = :channelId")
    fun getProgrammesForChannel(channelId: Int): List<ChannelEpgProgramme>?

    @Query("SELECT * FROM tb_channel_epg WHERE contentId = :programmeId")
    fun findOne(programmeId: Int): ChannelEpgProgramme?

    @Query("DELETE FROM tb_channel_epg WHERE channelId = :channelId AND channelName = :name")
    fun deleteEpgFor(channelId: Int, name: String): Int
}
