/*
 * Reads and writes MobAdvertsResponse as an object with one required key, "rows", and delegates
 * the list to an adapter for List<Row> obtained from Moshi. Because rows has no default, fromJson
 * needs no mask or reflective constructor, and unknown keys are skipped.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class MobAdvertsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MobAdvertsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rows")

  private val listOfRowAdapter: JsonAdapter<List<Row>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Row::class.java), emptySet(),
      "rows")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MobAdvertsResponse").append(')') }

  override fun fromJson(reader: JsonReader): MobAdvertsResponse {
    var rows: List<Row>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A rows key that is present but null fails here with an unexpected-null error, which
            // is separate from the missing-key error below.
            rows = listOfRowAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rows", "rows",
                    reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the rows key is absent, this throws a missing-property error instead of building an
    // object with no list.
    return MobAdvertsResponse(
      rows = rows ?: throw Util.missingProperty("rows", "rows", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: MobAdvertsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rows")
    listOfRowAdapter.toJson(writer, value.rows)
    writer.endObject()
  }
}
