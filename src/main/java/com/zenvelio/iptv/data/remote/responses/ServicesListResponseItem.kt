/*
 * Describes one entry in a list of services: optional numeric and text identifiers that stay null
 * when missing, and two flags for a one-time package and an active subscription that default to
 * false.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServicesListResponseItem(
    @Json(name = "id")
    val id: Int? = null,

    @Json(name = "billingAccountId")
    val billingAccountId: Int? = null,

    @Json(name = "packageId")
    val packageId: String? = null,

    @Json(name = "packageName")
    val packageName: String? = null,

    @Json(name = "one_time")
    var oneTimePackage: Boolean = false,

    @Json(name = "sub_active")
    var subscriptionActive: Boolean = false
)
