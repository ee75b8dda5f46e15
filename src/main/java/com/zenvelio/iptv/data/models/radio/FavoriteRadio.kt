/*
 * Room entity and Parcelable record that pairs a radio id with a group id in the favorites table.
 */
package com.zenvelio.iptv.data.models.radio

import androidx.room.Entity
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Entity(tableName = "tb_favorite_radios")
@Parcelize
data class FavoriteRadio(
    var radioId: Int = 0,
    var groupId: Int = 0
) : Parcelable
