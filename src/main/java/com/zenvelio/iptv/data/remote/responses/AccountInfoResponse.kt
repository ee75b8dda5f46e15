/*
 * Holds the account data in the form the screens use. It has no JSON mapping of its own;
 * InfoFullResponse.accountInfo fills it, and the nested fromRow helpers turn the reply's
 * positional rows into typed objects. Every field may be null when the reply lacks that part.
 */
package com.zenvelio.iptv.data.remote.responses

import java.util.Date

/**
 * The account data the info, contact and home screens show, made from InfoFullResponse.
 */
data class AccountInfoResponse(
    val login: String? = null,
    val email: String? = null,
    val region: Int? = null,
    val countries: List<CountrySupport>? = null,
    val packages: List<Package>? = null,
    val payment: Payment? = null,
    val advertisements: List<Advertisement>? = null
) {

    /**
     * A support row is [name, icon, number...]: every value after the icon is a phone number.
     */
    data class CountrySupport(val name: String, val icon: String, val numbersList: List<String>) {
        companion object {
            /**
             * ["Germany", "de.png", "a", "b"] gives name Germany, icon de.png and numbers [a, b];
             * a row of one value gives an empty icon and no numbers. A value Moshi read as a JSON
             * number arrives as a Double, so its text looks like "123.0".
             */
            fun fromRow(row: List<Any>) = CountrySupport(
                row.getOrNull(0)?.toString() ?: "",
                row.getOrNull(1)?.toString() ?: "",
                row.drop(2).map { it.toString() }
            )
        }
    }

    data class Package(
        val remain: Int? = null,
        val price: String? = null,
        val gratis: Boolean? = null,
        val expire: Date? = null,
        val name: String? = null
    )

    data class Payment(
        val account: String? = null,
        val bank: String? = null,
        val blz: String? = null,
        val accountOwner: String? = null,
        val company: String? = null,
        val iban: String? = null,
        val bic: String? = null
    )

    /**
     * A promo row is [id, name, address, phone, imageBig, imageSmall, desc, [link...]].
     */
    data class Advertisement(
        val advertId: Long,
        val name: String,
        val address: String?,
        val phone: String?,
        val imageBig: String,
        val imageSmall: String,
        val desc: String,
        val commercialLinksList: List<String>?
    ) {
        companion object {
            /**
             * The id must be a Number, which Moshi reads as Double and toLong truncates; anything
             * else gives -1. Missing name, images or desc become "", and a non-list eighth value
             * gives a null link list.
             */
            fun fromRow(row: List<Any>) = Advertisement(
                (row.getOrNull(0) as? Number)?.toLong() ?: -1L,
                row.getOrNull(1)?.toString() ?: "",
                row.getOrNull(2)?.toString(),
                row.getOrNull(3)?.toString(),
                row.getOrNull(4)?.toString() ?: "",
                row.getOrNull(5)?.toString() ?: "",
                row.getOrNull(6)?.toString() ?: "",
                (row.getOrNull(7) as? List<*>)?.map { it.toString() }
            )
        }
    }
}
