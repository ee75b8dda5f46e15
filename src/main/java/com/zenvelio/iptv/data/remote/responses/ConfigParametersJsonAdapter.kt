/*
 * Converts ConfigParameters to and from a JSON object holding one required key, items, whose array
 * is decoded element by element by the Config adapter obtained from Moshi. Unknown keys are
 * skipped; a null items value fails while reading and a missing one fails after the object closes.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfigParametersJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigParameters>() {

    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * Built from a parameterized List<Config> type so Moshi supplies a list adapter that delegates
     * each element to Config's adapter.
     */
    private val listOfConfigAdapter: JsonAdapter<List<Config>> = moshi.adapter<List<Config>>(
        Types.newParameterizedType(List::class.java, Config::class.java),
        emptySet(),
        "items"
    )

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ConfigParameters").append(')') }

    override fun fromJson(reader: JsonReader): ConfigParameters {
        var items: List<Config>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = listOfConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "items", "items", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted; only absence or null is rejected.
        return ConfigParameters(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfigParameters?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        this.listOfConfigAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
