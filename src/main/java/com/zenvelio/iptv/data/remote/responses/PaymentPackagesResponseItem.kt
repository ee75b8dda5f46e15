/*
 * Models one payment package entry that Moshi decodes from JSON and that Android can pass between
 * components as a Parcelable. Any field missing from the JSON keeps its default: null, false, or
 * an INACTIVE status. The nested Adapter turns the integer status into a SubscriptionStatus when
 * reading and back into an integer when writing.
 */
package com.zenvelio.iptv.data.remote.responses

import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property into the Parcel, including the mutable flags.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PaymentPackagesResponseItem(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "serviceId") val serviceId: Int? = null,
    @Json(name = "billingAccountId") val billingAccountId: Int? = null,
    @Json(name = "packageId") val packageId: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "status") val status: SubscriptionStatus = SubscriptionStatus.INACTIVE,
    @Json(name = "price") val price: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "one_time") var oneTimePackage: Boolean = false,
    @Json(name = "can_deactivate") var canDeactivate: Boolean = false,
    @Json(name = "can_activate") var canActivate: Boolean = false,
    @Json(name = "next_charge_at") val nextChargeDate: Long? = null,
    @Json(name = "change_after") val changePossibleAfter: Long? = null,
    @Json(name = "expires_at") val expirationDate: Long? = null,
    @Json(name = "subscription") val subscription: Boolean? = null,
    @Json(name = "duration") val duration: Int? = null
) : Parcelable {
    // Maps the numeric status value used in JSON to and from SubscriptionStatus.
    class Adapter {
        /**
         * How an unrecognised integer is mapped is left to SubscriptionStatus.Companion.valueOf.
         */
        @FromJson
        fun fromJson(value: Int): SubscriptionStatus = SubscriptionStatus.Companion.valueOf(value)

        /**
         * Writes the status back as an integer, so a decode and re-encode keeps the same numeric
         * form.
         */
        @ToJson
        fun toJson(status: SubscriptionStatus): Int = status.toValue()
    }
}
