/*
 * Room entity and Parcelable linking a channel id to a group id, with both ids defaulting to 0.
 */
package com.zenvelio.iptv.data.models.channel

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

@Entity(tableName = "tb_favorite_channels")
@Parcelize
data class FavoriteChannel(var channelId: Int = 0, var groupId: Int = 0) : Parcelable {
  override fun toString(): String = "FavoriteChannel(channelId=$channelId, groupId=$groupId)"
}
