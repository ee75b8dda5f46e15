/*
 * Supplies Room with two-way column mappings: Date to and from an epoch-millisecond Long, and four
 * VOD enum types to and from the Int or String code that toReceivedInt or toReceivedString gives,
 * read back through valueOf, getCategoryBy or getHomeGroupBy.
 */
package com.zenvelio.iptv.data.local.dbstore.converters

import androidx.room.TypeConverter

import com.zenvelio.iptv.data.models.vod.VodContentType
import com.zenvelio.iptv.data.models.vod.VodGroupCategory
import com.zenvelio.iptv.data.models.vod.VodGroupContentType
import com.zenvelio.iptv.data.models.vod.VodHomeGroup
import com.zenvelio.iptv.shared.utils.cetNowTime

import java.util.Date

class RoomConverters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let {
            // The Date from cetNowTime only serves as a carrier, because assigning time replaces
            // its instant: 1700000000000L yields the same instant as Date(1700000000000L), and
            // null in gives null out.
            cetNowTime().toDate().apply {
                time = value
            }
        }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun toVodContentType(type: Int?): VodContentType {
        return VodContentType.valueOf(type)
    }

    @TypeConverter
    fun toVodGroupCategory(type: String?): VodGroupCategory {
        return VodGroupCategory.getCategoryBy(type)
    }

    @TypeConverter
    fun toVodGroupType(type: Int): VodGroupContentType {
        return VodGroupContentType.valueOf(type)
    }

    @TypeConverter
    fun toVodHomeGroup(type: String): VodHomeGroup {
        return VodHomeGroup.getHomeGroupBy(type)
    }

    /**
     * A null enum is written as a NULL column, since the safe call skips the code lookup.
     */
    @TypeConverter
    fun fromVodContentType(typeVod: VodContentType?): Int? {
        return typeVod?.toReceivedInt()
    }

    @TypeConverter
    fun fromVodGroupCategory(typeVodGroup: VodGroupCategory?): String? {
        return typeVodGroup?.toReceivedString()
    }

    @TypeConverter
    fun fromVodGroupType(typeVodContent: VodGroupContentType?): Int? {
        return typeVodContent?.toReceivedInt()
    }

    @TypeConverter
    fun fromVodHomeGroup(typeVod: VodHomeGroup?): String? {
        return typeVod?.toReceivedString()
    }
}
