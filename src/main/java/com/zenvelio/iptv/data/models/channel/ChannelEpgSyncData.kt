/*
 * Row of tb_channel_epg_sync pairing a channel id and name with a sync Date and a programme list.
 * Moshi maps the JSON key "channel" onto channelName. equals and hashCode both cover all four
 * properties, so equal rows hash alike.
 */
package com.zenvelio.iptv.data.models.channel

import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@Entity(tableName = "tb_channel_epg_sync")
@JsonClass(generateAdapter = true)
data class ChannelEpgSyncData(
	@Json(name = "channelId") var channelId: Int = -1,
	@Json(name = "channel") var channelName: String? = null,
	@Json(name = "synced") var synced: Date? = null,
	@Json(name = "programme") var programme:List<ChannelEpgProgramme>? = null
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ChannelEpgSyncData) return false
		
		if (channelId != other.channelId) return false
		if (channelName != other.channelName) return false
		if (synced != other.synced) return false
		if (programme != other.programme) return false
		
		return true
	}

	/**
	 * Folds the fields with multiplier 31 in declaration order, and each null field contributes 0.
	 * For example, a row with only channelId set hashes to 29791 * channelId.
	 */
	override fun hashCode(): Int {
		var result = channelId
		result = 31 * result + (channelName?.hashCode() ?: 0)
		result = 31 * result + (synced?.hashCode() ?: 0)
		result = 31 * result + (programme?.hashCode() ?: 0)
		return result
	}
}
