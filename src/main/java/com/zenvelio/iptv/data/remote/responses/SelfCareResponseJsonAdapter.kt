/*
 * Converts SelfCareResponse to and from JSON through Moshi. fromJson reads the one known key,
 * skips the rest, and records in a bitmask whether the key was seen. That mask picks between the
 * plain constructor and Kotlin's default-argument constructor, which is found by reflection once
 * and cached. toJson always writes the key with the stored URL.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SelfCareResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SelfCareResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("selfcare_portal_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "selfCareUrl")

    @Volatile
    private var constructorRef: Constructor<SelfCareResponse>? = null

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("SelfCareResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SelfCareResponse {
        var selfCareUrl: String? = null
        // Every bit starts set; a set bit means the matching constructor parameter was absent and
        // must take its Kotlin default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null here throws instead of falling back to the empty
                    // default; a repeated key overwrites the earlier value.
                    selfCareUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "selfCareUrl", "selfcare_portal_url", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All bits but bit 0 set means the URL was read, so the primary constructor is called
        // directly.
        if (mask0 == 0xfffffffe.toInt()) {
            return SelfCareResponse(
                    selfCareUrl = selfCareUrl!!
            )
        } else {
            // When the key is missing, the synthetic constructor (String, Int mask, marker) is
            // looked up once and cached in the volatile field; parallel first calls may each look
            // it up and store the same result.
            val localConstructor: Constructor<SelfCareResponse>? = this.constructorRef
                    ?: SelfCareResponse::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // With mask -1 the null URL is ignored and the constructor fills in its default empty
            // string.
            val result = localConstructor!!.newInstance(selfCareUrl, mask0, null)
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: SelfCareResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("selfcare_portal_url")
        stringAdapter.toJson(writer, value_.selfCareUrl)
        writer.endObject()
    }
}
