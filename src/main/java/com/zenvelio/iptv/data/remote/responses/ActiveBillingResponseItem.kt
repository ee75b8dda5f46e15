/*
 * Billing account entry read from JSON, with each field optional and defaulting to null; JSON key
 * id maps to billingAccountId.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveBillingResponseItem(
    @Json(name = "address")
    val address: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "serviceparameter")
    val serviceparameter: String? = null,
    @Json(name = "id")
    val billingAccountId: Int? = null,
) {
    /**
     * Null values print as the text null, e.g. type TV with null serviceparameter gives "TV -
     * null".
     */
    fun getSpinnerName(): String = String.format("%s - %s", type, serviceparameter)
}
