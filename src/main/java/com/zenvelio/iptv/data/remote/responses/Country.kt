/*
 * Holds a country's name, code, IMSI and ISO2 code, all nullable, plus an isSelected flag
 * defaulting to false.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import java.lang.reflect.Type

data class Country(

    val name: String?,
    var code: String?,
    val imsi: String?,
    val isSelected: Boolean = false,
    val iso2Code: String?
) {
    val adapter: JsonAdapter<Any> = Moshi.Builder().build().adapter<Any>(Any::class.java as Type)
}
