/*
 * Lists tb_radio_groups rows unsorted, finds one by id (null if absent), or deletes every row.
 */
package com.zenvelio.iptv.data.local.dbstore.dao

import androidx.room.Dao
import androidx.room.Query

import com.zenvelio.iptv.data.models.radio.RadioGroup

@Dao
interface RadioGroupDao : BaseDao<RadioGroup> {
    @get:Query("SELECT * FROM tb_radio_groups")
    val allRadioGroups: List<RadioGroup>?

    @Query("SELECT * FROM tb_radio_groups WHERE id = :groupId")
    fun findOne(groupId: Int): RadioGroup?

    @Query("DELETE FROM tb_radio_groups")
    fun deleteAll()
}
