/*
 * Converts HighlightsLogos to and from a JSON object with "light" and "dark" keys. fromJson
 * records in a bit mask which keys appeared. A complete object goes straight to the constructor,
 * while a partial one goes through the cached default-argument constructor. toJson writes both
 * keys in a fixed order.
 */
package com.zenvelio.iptv.data.remote.responses.highlights

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HighlightsLogosJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HighlightsLogos>() {
  /**
   * selectName yields 0 for light, 1 for dark and -1 for any other key, which is then skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("light", "dark")

  /**
   * Shared by both fields; the "light" label only appears in error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "light")

  @Volatile
  private var constructorRef: Constructor<HighlightsLogos>? = null

  /**
   * The capacity of 37 is 21 for "GeneratedJsonAdapter(", 15 for the name and 1 for ")".
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("HighlightsLogos").append(')') }


  override fun fromJson(reader: JsonReader): HighlightsLogos {
    var light: String? = null
    var dark: String? = null
    // Starts with every bit set; reading a key clears its bit, even when the value is an explicit
    // null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          light = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x1).inv()
        }
        1 -> {
          dark = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both keys were read. If only "dark" arrived, mask0 is 0xfffffffd and the
    // reflective constructor fills light from its default.
    if (mask0 == (0xfffffffc).toInt()) {
      return HighlightsLogos(
          light = light,
          dark = dark)
    }
    val localConstructor: Constructor<HighlightsLogos> = this.constructorRef ?:
        HighlightsLogos::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        light,
        dark,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: HighlightsLogos?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("light")
    nullableStringAdapter.toJson(writer, value_.light)
    // Whether null values appear depends on the writer's serializeNulls setting.
    writer.name("dark")
    nullableStringAdapter.toJson(writer, value_.dark)
    writer.endObject()
  }
}
