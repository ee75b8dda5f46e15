/*
 * Reads a HighlightsChannel from a JSON object and writes it back, with no required keys. fromJson
 * dispatches each known key to a nullable adapter, skips the rest, and builds the channel from
 * whatever was found; toJson writes id then name.
 */
package com.zenvelio.iptv.data.remote.responses.highlights

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Every key may be missing or null.
 */
class HighlightsChannelJsonAdapter(moshi: Moshi) : JsonAdapter<HighlightsChannel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * javaObjectType asks for the boxed Integer adapter, which turns JSON null into Kotlin null
     * instead of failing as a primitive int read would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(HighlightsChannel)"

    override fun fromJson(reader: JsonReader): HighlightsChannel {
        var id: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate id replaces an earlier one; null is kept as null.
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With nothing required, an empty object {} gives HighlightsChannel(id = null, name =
        // null).
        return HighlightsChannel(
            id = id,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: HighlightsChannel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
