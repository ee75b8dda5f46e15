/*
 * Reads and writes Odd as JSON through Moshi. fromJson matches each key to an index in options,
 * sends every known value through one shared String adapter into local variables, then builds an
 * Odd. toJson writes all seven keys in a fixed order through that same adapter.
 */
package com.zenvelio.iptv.data.remote.responses.bet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OddJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Odd>() {
    /**
     * Key order fixes the indexes that selectName returns, so the when branches 0 to 6 depend on
     * it; reordering keys means renumbering branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "label", "prematch_id", "id",
            "active", "value", "url")

    /**
     * One instance serves all seven fields because every Odd property is a String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")

    public override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Odd").append(')')
    }

    public override fun fromJson(reader: JsonReader): Odd {
        // Each local starts as null, so a key missing from the input leaves that Odd property
        // null, and a repeated key overwrites the earlier value.
        var name: String? = null
        var label: String? = null
        var prematchId: String? = null
        var id: String? = null
        var active: String? = null
        var value: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must also be skipped so that the reader is positioned at the next
                    // key.
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    prematchId = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    active = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    value = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    url = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return Odd(
            name = name,
            label = label,
            prematchId = prematchId,
            id = id,
            active = active,
            value = value,
            url = url
        )
    }

    /**
     * A null Odd is rejected here; callers who need null output wrap this adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value: Odd?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("prematch_id")
        nullableStringAdapter.toJson(writer, value.prematchId)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("active")
        nullableStringAdapter.toJson(writer, value.active)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
