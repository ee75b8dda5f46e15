/*
 * Lists tb_channels rows sorted by position, either all of them or for one group, looks rows up by
 * channel id with or without the group, and clears the table.
 */
package com.zenvelio.iptv.data.local.dbstore.dao

import androidx.room.Dao
import androidx.room.Query

import com.zenvelio.iptv.data.models.channel.Channel

@Dao
interface ChannelDao : BaseDao<Channel> {
    /**
     * If several rows share a channel_id, findOne returns whichever row SQLite yields first,
     * because it has no ORDER BY; findBy narrows the match with group_id.
     */
    @get:Query("SELECT * FROM tb_channels ORDER BY position ASC")
    val allChannels: List<Channel>?

    @Query("SELECT * FROM tb_channels WHERE group_id = :groupId ORDER BY position ASC")
    fun findChannelsForGroup(groupId: Int): List<Channel>?

    @Query("SELECT * FROM tb_channels WHERE channel_id = :channelId AND group_id = :groupId")
    fun findBy(channelId: Int, groupId: Int): Channel?

    @Query("SELECT * FROM tb_channels WHERE channel_id = :channelId")
    fun findOne(channelId: Int): Channel?

    @Query("DELETE FROM tb_channels")
    fun deleteAllChannels()
}
