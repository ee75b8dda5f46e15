/*
 * Reads a MasterHighlight from a JSON object and writes it back. Both keys are optional strings,
 * so a single string adapter handles both directions; fromJson ignores unknown keys and never
 * throws for a missing key.
 */
package com.zenvelio.iptv.data.remote.responses.highlights

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Every key may be missing or null.
 */
class MasterHighlightJsonAdapter(moshi: Moshi) : JsonAdapter<MasterHighlight>() {

    private val options: JsonReader.Options = JsonReader.Options.of("video", "preview")

    /**
     * One String? adapter serves both video and preview, since their types are the same.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "video")

    override fun toString(): String = "GeneratedJsonAdapter(MasterHighlight)"

    override fun fromJson(reader: JsonReader): MasterHighlight {
        var video: String? = null
        var preview: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> video = nullableStringAdapter.fromJson(reader)
                // A repeated key overwrites, and a JSON null clears a value read earlier under the
                // same key.
                1 -> preview = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys stay null, e.g. {"video":"a"} gives MasterHighlight(video = "a", preview =
        // null).
        return MasterHighlight(
            video = video,
            preview = preview
        )
    }

    override fun toJson(writer: JsonWriter, value_: MasterHighlight?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("video")
        nullableStringAdapter.toJson(writer, value_.video)
        writer.name("preview")
        nullableStringAdapter.toJson(writer, value_.preview)
        writer.endObject()
    }
}
