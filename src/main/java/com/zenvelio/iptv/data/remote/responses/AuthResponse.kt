/*
 * Models a JSON reply with optional account details, a sid with its sid_name, or an error; every
 * field defaults to null, so the generated adapter accepts any subset of keys.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthResponse(
    @Json(name = "account") var account: Account? = null,
    @Json(name = "sid_name") var sidName: String? = null,
    @Json(name = "sid") var sid: String? = null,
    @Json(name = "error") var error: Error? = null
) {

    /**
     * Only postpaid is non-nullable, and it defaults to false when absent.
     */
    @JsonClass(generateAdapter = true)
    data class Account(
        @Json(name = "server_time") var serverTime: Long? = null,
        @Json(name = "login") var login: String? = null,
        @Json(name = "partner_id") var partnerId: Int? = null,
        @Json(name = "postpaid") var postpaid: Boolean = false,
        @Json(name = "package_name") var packageName: String? = null,
        @Json(name = "package_expire") var packageExpire: Long? = null
    )
}
