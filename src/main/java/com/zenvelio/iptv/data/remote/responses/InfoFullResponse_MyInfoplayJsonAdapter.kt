/*
 * Maps MyInfoplay to and from JSON without reading any of its content: fromJson discards whatever
 * value sits at the reader and returns a new empty instance, and toJson writes an empty object.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * MyInfoplay has no fields: its object is skipped on reading and written empty.
 */
class InfoFullResponse_MyInfoplayJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) :
    JsonAdapter<InfoFullResponse.MyInfoplay>() {

    override fun toString(): String = "GeneratedJsonAdapter(InfoFullResponse.MyInfoplay)"

    override fun fromJson(reader: JsonReader): InfoFullResponse.MyInfoplay {
        // skipValue consumes the whole next value however deeply nested, so a number, an array,
        // null or a populated object all give the same empty MyInfoplay.
        reader.skipValue()
        return InfoFullResponse.MyInfoplay()
    }

    override fun toJson(writer: JsonWriter, value_: InfoFullResponse.MyInfoplay?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
