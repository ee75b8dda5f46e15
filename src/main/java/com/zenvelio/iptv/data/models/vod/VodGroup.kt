/*
 * Room row for a VOD group, holding its genre category, access kind and content kind; the category
 * defaults to UNKNOWN.
 */
package com.zenvelio.iptv.data.models.vod

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "tb_vod_groups")
class VodGroup(

    var vodGroupCategory: VodGroupCategory = VodGroupCategory.UNKNOWN,
    var vodGroupContentType: VodGroupContentType? = null,
    var vodContentType: VodContentType? = null,
): Parcelable
