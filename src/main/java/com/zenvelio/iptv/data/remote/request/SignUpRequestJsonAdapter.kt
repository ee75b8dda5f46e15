/*
 * Converts SignUpRequest to and from a JSON object whose MSISDN and platform keys are both
 * required and non-null. fromJson reads the keys in any order and skips unknown ones. It calls the
 * constructor directly, because neither parameter has a default, so no mask or reflection is
 * needed. toJson writes both keys in a fixed order.
 */
package com.zenvelio.iptv.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignUpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SignUpRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("MSISDN", "platform")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "MSISDN")

    /**
     * 35 is 21 for "GeneratedJsonAdapter(", plus 13 for "SignUpRequest", plus 1 for ")".
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("SignUpRequest").append(')') }

    override fun fromJson(reader: JsonReader): SignUpRequest {
        var MSISDN: String? = null
        var platform: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null value throws at once; a missing key throws only after endObject, when the
                // constructor arguments are checked.
                0 -> MSISDN = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("MSISDN", "MSISDN", reader)
                1 -> platform = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("platform", "platform", reader)
            }
        }
        reader.endObject()
        return SignUpRequest(
            MSISDN = MSISDN ?: throw Util.missingProperty("MSISDN", "MSISDN", reader),
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SignUpRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("MSISDN")
        stringAdapter.toJson(writer, value_.MSISDN)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }
}
