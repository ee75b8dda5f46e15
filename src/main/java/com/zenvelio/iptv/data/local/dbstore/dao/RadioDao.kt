/*
 * Lists tb_radios rows (all, by playing flag, or by group), looks rows up by id with or without
 * group, and clears the table.
 */
package com.zenvelio.iptv.data.local.dbstore.dao

import androidx.room.Dao
import androidx.room.Query

import com.zenvelio.iptv.data.models.radio.Radio

@Dao
interface RadioDao : BaseDao<Radio> {
    /**
     * Room binds the playing Boolean as 1 or 0, so passing true returns rows stored with 1. If an
     * id occurs in several groups, findOne returns whichever row SQLite yields first.
     */
    @get:Query("SELECT * FROM tb_radios")
    val allRadios: List<Radio>?

    @Query("SELECT * FROM tb_radios WHERE playing = :playing")
    fun playingRadios(playing: Boolean): List<Radio>?

    @Query("SELECT * FROM tb_radios WHERE group_id = :groupId")
    fun findRadiosForGroup(groupId: Int): List<Radio>?

    @Query("SELECT * FROM tb_radios WHERE id = :radioId AND group_id = :groupId")
    fun findBy(radioId: Int, groupId: Int): Radio?

    @Query("SELECT * FROM tb_radios WHERE id = :radioId")
    fun findOne(radioId: Int): Radio?

    @Query("DELETE FROM tb_radios")
    fun deleteAll()
}
