/*
 * Converts Config to and from a JSON object whose four keys are all required and non-null.
 * fromJson keeps each value in a nullable local so it can tell a missing key from a present one,
 * skips unknown keys, and builds Config only after the object closes. A JSON null raises
 * unexpectedNull at once, while an absent key raises missingProperty at the end. toJson writes the
 * four keys in fixed order.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<Config>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "build",
        "reg",
        "update_available",
        "priority"
    )

    /**
     * Shared by build and priority; booleanAdapter below likewise serves both reg and
     * update_available.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType,
        emptySet(),
        "build"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "reg"
    )

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Config").append(')') }

    override fun fromJson(reader: JsonReader): Config {
        var build: Int? = null
        var reg: Boolean? = null
        var updateAvailable: Boolean? = null
        var priority: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> build = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "build", "build", reader
                )
                1 -> reg = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reg", "reg", reader
                )
                2 -> updateAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "updateAvailable", "update_available", reader
                )
                3 -> priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "priority", "priority", reader
                )
                -1 -> {
                    // selectName returns -1 for names not in options; both the name and its value
                    // must be consumed to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in parameter order, so with several keys absent the error names build before
        // the others.
        return Config(
            build = build ?: throw Util.missingProperty("build", "build", reader),
            reg = reg ?: throw Util.missingProperty("reg", "reg", reader),
            updateAvailable = updateAvailable ?: throw Util.missingProperty("updateAvailable", "update_available", reader),
            priority = priority ?: throw Util.missingProperty("priority", "priority", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Config?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("build")
        this.intAdapter.toJson(writer, value_.build)
        writer.name("reg")
        this.booleanAdapter.toJson(writer, value_.reg)
        writer.name("update_available")
        this.booleanAdapter.toJson(writer, value_.updateAvailable)
        writer.name("priority")
        this.intAdapter.toJson(writer, value_.priority)
        writer.endObject()
    }
}
