/*
 * Room-stored, parcelable named group that holds its radios in a mutable list, empty by default.
 */
package com.zenvelio.iptv.data.models.radio

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

@Entity(tableName = "tb_radio_groups")
@Parcelize
data class RadioGroup(
    var id: Int = 0,
    var name: String? = null,
    var radios: MutableList<Radio> = mutableListOf()
) : Parcelable
