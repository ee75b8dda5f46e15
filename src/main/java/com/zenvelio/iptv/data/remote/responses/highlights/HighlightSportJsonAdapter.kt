/*
 * Reads one JSON object into a HighlightSport and writes it back. fromJson loops over the keys in
 * any order, dispatching on the option index to one of three adapters fetched once from Moshi, and
 * ignores keys it does not know. The sport is built after the object is closed, which is where a
 * missing id is detected. toJson writes every key, null ones included.
 */
package com.zenvelio.iptv.data.remote.responses.highlights

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * id is required; every other key may be missing or null.
 */
class HighlightSportJsonAdapter(moshi: Moshi) : JsonAdapter<HighlightSport>() {

    /**
     * Options keeps the key names in encoded form so selectName can match them; their order fixes
     * the branch numbers below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "logo")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableHighlightsLogosAdapter: JsonAdapter<HighlightsLogos?> = moshi.adapter(HighlightsLogos::class.java, emptySet(), "logo")

    override fun toString(): String = "GeneratedJsonAdapter(HighlightSport)"

    override fun fromJson(reader: JsonReader): HighlightSport {
        var id: Int? = null
        var name: String? = null
        var logo: HighlightsLogos? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id throws here at once, while an absent id is caught only when
                // the object is built.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> logo = nullableHighlightsLogosAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys such as "slug" are skipped with their values, so extra server
                    // fields do not break the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HighlightSport(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            logo = logo
        )
    }

    override fun toJson(writer: JsonWriter, value_: HighlightSport?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        // A null name or logo reaches writer.nullValue(); whether the key appears as null or is
        // dropped depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("logo")
        nullableHighlightsLogosAdapter.toJson(writer, value_.logo)
        writer.endObject()
    }
}
