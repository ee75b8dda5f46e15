/*
 * Room queries over tb_vod_groups: find a group by its vodGroupCategory, list all groups, or list
 * those whose group_type is not 1.
 */
package com.zenvelio.iptv.data.local.dbstore.dao

import androidx.room.Dao
import androidx.room.Query

import com.zenvelio.iptv.data.models.vod.VodGroup

@Dao
interface VodGroupDao : BaseDao<VodGroup> {

    @Query("SELECT * FROM tb_vod_groups WHERE vodGroupCategory = :name")
    fun findOne(name: String?): VodGroup?

    @Query("SELECT * FROM tb_vod_groups WHERE NOT tb_vod_groups.group_type = 1")
    fun getAllButAdult(): List<VodGroup>?

    @Query("SELECT * FROM tb_vod_groups")
    fun getAllGroups(): List<VodGroup>?

}
