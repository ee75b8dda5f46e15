/*
 * Models the reply of control/info/info.json as Moshi reads it. Every property is nullable with a
 * null default, so an absent key and a JSON null give the same value. Keys match the property
 * names except where @Json renames them. The nested classes mirror the reply's sub-objects.
 * accountInfo copies the part the screens use into AccountInfoResponse.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The reply of control/info/info.json. countries and advertisements come as positional rows;
 * accountInfo turns the reply into the account data the screens show.
 */
@JsonClass(generateAdapter = true)
data class InfoFullResponse(
    val countries: List<List<Any>>? = null,
    val defaultAcl: DefaultAcl? = null,
    val remain: String? = null,
    val price: String? = null,
    val account: String? = null,
    val platform: String? = null,
    val skype: String? = null,
    val infoplayPauseInterval: Int? = null,
    @Json(name = "has_phone_account") val hasPhoneAccount: Boolean? = null,
    val www: String? = null,
    val login: String? = null,
    val myInfoplay: MyInfoplay? = null,
    val ticker: String? = null,
    val statusInterval: Int? = null,
    val region: Int? = null,
    val vod: String? = null,
    val fwVersion: String? = null,
    val payment: Payment? = null,
    val background: String? = null,
    val bg: String? = null,
    val messageInterval: Int? = null,
    val advertisements: List<List<Any>>? = null,
    val defaultEpgImage: String? = null,
    @Json(name = "fw_url") val fwUrl: String? = null,
    @Json(name = "background_android") val backgroundAndroid: String? = null,
    val support: String? = null,
    val reloadInterval: Int? = null,
    val email: String? = null,
    val expire: String? = null,
    val logo: String? = null,
    val packages: List<Package?>? = null,
    val logo2: String? = null,
    val infoplayInterval: Int? = null
) {

    /**
     * Rebuilt on each read from login, email, region, countries, packages, payment and
     * advertisements; everything else in the reply is left out. A missing list stays null instead
     * of becoming empty.
     */
    val accountInfo: AccountInfoResponse
        get() = AccountInfoResponse(
            login = login,
            email = email,
            region = region,
            countries = countries?.map { AccountInfoResponse.CountrySupport.fromRow(it) },
            packages = packages?.filterNotNull()?.map {
                // filterNotNull drops null entries of the packages array, so [null, {...}] yields
                // one package.
                AccountInfoResponse.Package(it.remain, it.price, it.gratis, it.expire, it.name)
            },
            payment = payment?.let {
                // A field-by-field copy; the JSON key account_owner has already become
                // accountOwner here.
                AccountInfoResponse.Payment(it.account, it.bank, it.blz, it.accountOwner, it.company, it.iban, it.bic)
            },
            advertisements = advertisements?.map { AccountInfoResponse.Advertisement.fromRow(it) }
        )

    /**
     * The adult entry of defaultAcl, with its reset and password values read as whole numbers.
     */
    @JsonClass(generateAdapter = true)
    data class DefaultAcl(val adult: Adult? = null) {

        @JsonClass(generateAdapter = true)
        data class Adult(val reset: Int? = null, val password: Int? = null)
    }

    /**
     * No field of it is read; it is kept so that the key parses.
     */
    @JsonClass(generateAdapter = true)
    class MyInfoplay

    /**
     * expire needs a Date adapter registered on the Moshi instance that parses this reply.
     */
    @JsonClass(generateAdapter = true)
    data class Package(
        val remain: Int? = null,
        val price: String? = null,
        val gratis: Boolean? = null,
        val expire: Date? = null,
        val name: String? = null
    )

    /**
     * Same fields as AccountInfoResponse.Payment; only the owner's key is renamed from
     * account_owner.
     */
    @JsonClass(generateAdapter = true)
    data class Payment(
        val account: String? = null,
        val bank: String? = null,
        val blz: String? = null,
        @Json(name = "account_owner") val accountOwner: String? = null,
        val company: String? = null,
        val iban: String? = null,
        val bic: String? = null
    )

    @JsonClass(generateAdapter = true)
    data class Advertisement(val size: List<Any>? = null)
}
