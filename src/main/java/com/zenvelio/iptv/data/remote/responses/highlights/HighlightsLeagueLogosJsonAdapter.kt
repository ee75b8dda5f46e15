/*
 * Converts HighlightsLeagueLogos to and from a JSON object with "light" and "dark" keys. fromJson
 * matches each key against options, stores its string and clears that key's bit in a mask. When
 * both keys were read, it calls the constructor directly; otherwise it uses the cached
 * default-argument constructor. toJson always names both keys.
 */
package com.zenvelio.iptv.data.remote.responses.highlights

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HighlightsLeagueLogosJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HighlightsLeagueLogos>() {
  /**
   * Indexes 0 and 1 map to light and dark; unknown keys give -1 and are skipped with their values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("light", "dark")

  /**
   * One String adapter serves both fields; "light" only labels it in error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "light")

  @Volatile
  private var constructorRef: Constructor<HighlightsLeagueLogos>? = null

  /**
   * The capacity of 43 is 21 for "GeneratedJsonAdapter(", 21 for the name and 1 for ")".
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("HighlightsLeagueLogos").append(')') }


  override fun fromJson(reader: JsonReader): HighlightsLeagueLogos {
    var light: String? = null
    var dark: String? = null
    // Bit 0 tracks light and bit 1 tracks dark; a set bit means the default is still needed.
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
    // Both bits cleared gives 0xfffffffc. With only "light" present, mask0 is 0xfffffffe, so the
    // reflective call passes bit 1 set and dark gets its default.
    if (mask0 == (0xfffffffc).toInt()) {
      return HighlightsLeagueLogos(
          light = light,
          dark = dark)
    }
    val localConstructor: Constructor<HighlightsLeagueLogos> = this.constructorRef ?:
        HighlightsLeagueLogos::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        light,
        dark,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: HighlightsLeagueLogos?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("light")
    nullableStringAdapter.toJson(writer, value_.light)
    // A null field is emitted only if the writer serializes nulls.
    writer.name("dark")
    nullableStringAdapter.toJson(writer, value_.dark)
    writer.endObject()
  }
}
