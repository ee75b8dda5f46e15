/*
 * Room entity for tb_groups that is also Parcelable, holding a group id, a name, an optional VOD
 * content type and a mutable channel list. equals and hashCode compare all four fields, so
 * mutating channels changes both. An instance used as a hash key must not be modified afterward.
 */
package com.zenvelio.iptv.data.models.channel

import android.os.Parcelable
import androidx.room.Entity
import com.zenvelio.iptv.data.models.vod.VodGroupContentType
import com.zenvelio.iptv.shared.utils.Text
import kotlinx.parcelize.Parcelize

@Entity(tableName = "tb_groups")
@Parcelize
data class ChannelGroup(
  var id: Int = -1,
  var name: String = Text.EMPTY,
  var typeVodContent: VodGroupContentType? = VodGroupContentType.NORMAL,
  var channels: MutableList<Channel> = mutableListOf()
) : Parcelable {
  override fun hashCode(): Int {
    var result = id
    result = 31 * result + name.hashCode()
    // A null typeVodContent contributes 0 to the hash.
    result = 31 * result + (typeVodContent?.hashCode() ?: 0)
    result = 31 * result + channels.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChannelGroup) return false

    if (id != other.id) return false
    if (name != other.name) return false
    if (typeVodContent != other.typeVodContent) return false
    if (channels != other.channels) return false

    return true
  }
}
