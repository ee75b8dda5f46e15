/*
 * Reads and writes Row objects with Moshi over the keys adverts, position and title, all of which
 * are required. The adverts list is parsed by an adapter Moshi builds for List<Advert>, which
 * passes each element to the adapter Moshi has for Advert. Unknown keys are skipped, and a
 * repeated key keeps its last value.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RowJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Row>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "adverts",
        "position",
        "title"
    )

    /**
     * Types.newParameterizedType keeps the Advert element type, which the plain List class alone
     * would lose.
     */
    private val listOfAdvertAdapter: JsonAdapter<List<Advert>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Advert::class.java),
        emptySet(), "adverts"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType ?: Int::class.java,
        emptySet(), "position"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Row").append(')')
    }

    override fun fromJson(reader: JsonReader): Row {
        var adverts: List<Advert>? = null
        var position: Int? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch rejects an explicit JSON null with unexpectedNull; a key that never
            // appears is caught only after endObject.
            when (reader.selectName(options)) {
                0 -> adverts = listOfAdvertAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "adverts", "adverts", reader
                )
                1 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "position", "position", reader
                )
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys are checked in the order adverts, position, title, so when both adverts and
        // title are absent the error names adverts. Example: {"position":2,"title":"News"} fails
        // here because adverts is still null.
        return Row(
            adverts = adverts ?: throw Util.missingProperty("adverts", "adverts", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    /**
     * Writes the three keys in declaration order, and throws on a null Row instead of writing JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: Row?) {
        if (value_ == null)
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )

        writer.beginObject()
        writer.name("adverts")
        listOfAdvertAdapter.toJson(writer, value_.adverts)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
