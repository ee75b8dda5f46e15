/*
 * Converts SignUpTopChannelRequest to and from a JSON object with the keys phone and provider,
 * both nullable. fromJson skips unknown keys and passes whatever it read to the constructor. A
 * missing key, an explicit null and an empty object all produce null fields, and no exception is
 * raised for missing data. toJson writes both keys in a fixed order.
 */
package com.zenvelio.iptv.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignUpTopChannelRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SignUpTopChannelRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "provider")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        kotlin.collections.emptySet(), "phone")

    /**
     * 45 is 21 for "GeneratedJsonAdapter(", plus 23 for "SignUpTopChannelRequest", plus 1 for ")".
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("SignUpTopChannelRequest").append(')') }

    override fun fromJson(reader: JsonReader): SignUpTopChannelRequest {
        var phone: String? = null
        var provider: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Duplicate keys are accepted; the last value read wins.
                0 -> phone = nullableStringAdapter.fromJson(reader)
                1 -> provider = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SignUpTopChannelRequest(
            phone = phone,
            provider = provider
        )
    }

    override fun toJson(writer: JsonWriter, value_: SignUpTopChannelRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("provider")
        nullableStringAdapter.toJson(writer, value_.provider)
        writer.endObject()
    }
}
