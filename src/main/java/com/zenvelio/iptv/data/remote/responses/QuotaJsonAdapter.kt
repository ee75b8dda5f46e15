/*
 * Reads and writes Quota objects with Moshi, mapping the label and value keys to the matching
 * nullable properties through one shared nullable String adapter. fromJson never fails for a
 * missing or null key; it just leaves that property null.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QuotaJsonAdapter(moshi: Moshi) : JsonAdapter<Quota>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "label",
        "value"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "label"
    )

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Quota").append(')')
    }

    override fun fromJson(reader: JsonReader): Quota {
        var label: String? = null
        var value: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and keys other than label and value are
            // skipped along with their values.
            when (reader.selectName(this.options)) {
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Quota(label, value)
    }

    override fun toJson(writer: JsonWriter, value_: Quota?) {
        // Both keys are always written, even when null; whether a null then appears in the output
        // depends on the writer's null settings.
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
