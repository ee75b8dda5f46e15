/*
 * Lists, finds by id and clears tb_groups rows.
 */
package com.zenvelio.iptv.data.local.dbstore.dao

import androidx.room.Dao
import androidx.room.Query

import com.zenvelio.iptv.data.models.channel.ChannelGroup

@Dao
interface ChannelGroupsDao : BaseDao<ChannelGroup> {
    /**
     * allButAdult drops rows with group_type 1. Because NOT applied to a NULL comparison stays
     * NULL, it also drops rows whose group_type is NULL.
     */
    @get:Query("SELECT * FROM tb_groups")
    val allGroups: List<ChannelGroup>?


    @get:Query("SELECT * FROM tb_groups WHERE NOT tb_groups.group_type = 1")
    val allButAdult: List<ChannelGroup>?

    @Query("SELECT * FROM tb_groups WHERE id = :groupId")
    fun findOne(groupId: Int): ChannelGroup?

    @Query("DELETE FROM tb_groups")
    fun deleteAllGroups()
}
