/*
 * Extends ServerBase with an Int servertime read from the servertime key, initialised to -1.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.Json

open class BaseResponse : ServerBase() {
    @Json(name = "servertime")
    val servertime: Int = -1
}
