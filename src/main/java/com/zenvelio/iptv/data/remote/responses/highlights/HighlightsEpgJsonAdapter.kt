/*
 * Converts HighlightsEpg to and from a JSON object with a single "id" key. fromJson matches keys
 * against options and records which were seen in a bit mask. It then builds the object either
 * directly or through Kotlin's default-argument constructor. toJson writes the id back.
 */
package com.zenvelio.iptv.data.remote.responses.highlights

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HighlightsEpgJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HighlightsEpg>() {
  /**
   * selectName returns 0 for "id" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<HighlightsEpg>? = null

  /**
   * The capacity of 35 is the exact length: 21 for "GeneratedJsonAdapter(", 13 for the class name
   * and 1 for ")".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("HighlightsEpg").append(')') }


  override fun fromJson(reader: JsonReader): HighlightsEpg {
    var id: Int? = null
    // A set bit means that parameter still takes its default; reading "id", even as an explicit
    // null, clears bit 0.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means "id" was present, so the plain constructor is enough; when "id" is absent,
    // mask0 stays -1 and the reflective path lets the default apply.
    if (mask0 == (0xfffffffe).toInt()) {
      return HighlightsEpg(
          id = id)
    }
    val localConstructor: Constructor<HighlightsEpg> = this.constructorRef ?:
        HighlightsEpg::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        id,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: HighlightsEpg?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // Whether a null id actually appears depends on the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
