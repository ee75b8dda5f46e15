/*
 * Converts ConfigurationRequest to and from a JSON object with the string keys platform and
 * version. fromJson gathers both values in locals and builds the request only after the object
 * closes, because the constructor has no defaults.
 */
package com.zenvelio.iptv.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Both fields are required; a missing or null one fails the parse.
 */
class ConfigurationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigurationRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("platform", "version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "platform")

    override fun toString(): String = "GeneratedJsonAdapter(ConfigurationRequest)"

    override fun fromJson(reader: JsonReader): ConfigurationRequest {
        var platform: String? = null
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull; an absent key gets
                // through the loop and fails below with missingProperty. A key given twice keeps
                // its last value.
                0 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                1 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConfigurationRequest(
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    /**
     * Both values are non-null strings, so each key is always written.
     */
    override fun toJson(writer: JsonWriter, value_: ConfigurationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
