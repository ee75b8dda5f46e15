/*
 * Reads one JSON object into a HighlightLeague and writes it back. fromJson walks the keys in
 * whatever order they arrive, matches each against options by position, holds the values in
 * locals, and builds the league only after endObject. toJson always writes id, name and logo in
 * that order, and each value goes through an adapter fetched once from the shared Moshi instance.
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
class HighlightLeagueJsonAdapter(moshi: Moshi) : JsonAdapter<HighlightLeague>() {

    /**
     * The index of each name is what selectName returns: 0 id, 1 name, 2 logo; reordering this
     * list means reordering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "logo")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableHighlightsLeagueLogosAdapter: JsonAdapter<HighlightsLeagueLogos?> = moshi.adapter(HighlightsLeagueLogos::class.java, emptySet(), "logo")

    override fun toString(): String = "GeneratedJsonAdapter(HighlightLeague)"

    override fun fromJson(reader: JsonReader): HighlightLeague {
        var id: Int? = null
        var name: String? = null
        var logo: HighlightsLeagueLogos? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so {"id":1,"id":2} yields id 2.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> logo = nullableHighlightsLeagueLogosAdapter.fromJson(reader)
                -1 -> {
                    // selectName gives -1 for a key not in options; both the name and its value
                    // must be skipped to keep the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The id check runs only after the whole object is consumed, so {"name":"A"} reads to its
        // closing brace and then throws for the missing id.
        return HighlightLeague(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            logo = logo
        )
    }

    override fun toJson(writer: JsonWriter, value_: HighlightLeague?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("logo")
        nullableHighlightsLeagueLogosAdapter.toJson(writer, value_.logo)
        writer.endObject()
    }
}
