/*
 * Reads a VideoType from a JSON object and writes it back. The name is read directly as a string,
 * while the logo is handed to the HighlightsLogos adapter from Moshi, which reads the nested
 * object. Unknown keys are skipped, and nothing is required.
 */
package com.zenvelio.iptv.data.remote.responses.highlights

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Every key may be missing or null.
 */
class VideoTypeJsonAdapter(moshi: Moshi) : JsonAdapter<VideoType>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "logo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The nested logo object is read entirely by this adapter; a JSON null gives a null logo
     * instead of an empty HighlightsLogos.
     */
    private val nullableHighlightsLogosAdapter: JsonAdapter<HighlightsLogos?> = moshi.adapter(HighlightsLogos::class.java, emptySet(), "logo")

    override fun toString(): String = "GeneratedJsonAdapter(VideoType)"

    override fun fromJson(reader: JsonReader): VideoType {
        var name: String? = null
        var logo: HighlightsLogos? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                // The logo adapter must consume exactly its own value so the loop resumes at the
                // next key.
                1 -> logo = nullableHighlightsLogosAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields not seen in the input stay null, e.g. {"logo":null} gives VideoType(name = null,
        // logo = null).
        return VideoType(
            name = name,
            logo = logo
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        // Null values go through writer.nullValue(), so with serializeNulls off the key is left
        // out of the output.
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("logo")
        nullableHighlightsLogosAdapter.toJson(writer, value_.logo)
        writer.endObject()
    }
}
