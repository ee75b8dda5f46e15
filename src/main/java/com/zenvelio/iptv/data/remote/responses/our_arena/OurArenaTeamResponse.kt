/*
 * Holds one team from the server, with JSON keys mapped to properties. It is Parcelable, and
 * favorite is excluded from JSON, so it keeps its default unless set in code.
 */
package com.zenvelio.iptv.data.remote.responses.our_arena

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize data class OurArenaTeamResponse(
    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "sport")
    var sport: String = "",
    @Json(name = "short_name")
    var shortName: String? = null,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "logo_url")
    var logoUrl: String? = null,
    @Json(ignore = true)
    var favorite: Boolean = false
) : Parcelable
