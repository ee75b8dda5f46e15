/*
 * Room-stored, parcelable radio station with stream and icon URLs, a group id and UI flags.
 */
package com.zenvelio.iptv.data.models.radio

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

@Entity(tableName = "tb_radios")
@Parcelize
data class Radio(
    var id: Int = 0,
    var name: String? = null,
    var radioUrl: String? = null,
    var groupId: Int = 0,
    var iconUrl: String? = null,
    var favorite: Boolean = false,
    var playing: Boolean = false
) : Parcelable{
    /**
     * Copies every field except favorite and playing, which always start false in the copy.
     */
    constructor(radio: Radio) : this(radio.id, radio.name, radio.radioUrl, radio.groupId, radio.iconUrl, false, false)
}
