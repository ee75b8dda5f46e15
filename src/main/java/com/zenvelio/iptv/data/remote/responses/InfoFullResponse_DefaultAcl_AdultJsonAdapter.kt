/*
 * Converts between JSON objects and InfoFullResponse.DefaultAcl.Adult values using two nullable
 * integer keys, "reset" and "password". fromJson records in a bitmask which keys appeared. It then
 * builds Adult with its plain constructor, or, if any key was absent, with a defaults constructor
 * found by reflection and cached in a volatile field after the first lookup.
 */
package com.zenvelio.iptv.data.remote.responses

import com.zenvelio.iptv.data.remote.responses.InfoFullResponse.DefaultAcl.Adult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class InfoFullResponse_DefaultAcl_AdultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Adult>() {
  /**
   * Key order here fixes the indices selectName returns in fromJson: 0 for reset and 1 for
   * password.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reset", "password")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "reset")

  @Volatile
  private var constructorRef: Constructor<Adult>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("InfoFullResponse.DefaultAcl.Adult").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): Adult {
    var reset: Int? = null
    var password: Int? = null
    // A set bit means the matching parameter takes its default. Reading a key clears its bit even
    // when the JSON value is null, so an explicit null overrides the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            reset = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            password = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys read, bits 0 and 1 are clear and mask0 equals 0xfffffffc. Example: a body
    // with only "reset" gives 0xfffffffe, and the set bit 1 makes password take its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Adult(
        reset = reset,
        password = password
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    var localConstructor = constructorRef
    // Concurrent first calls may each look the constructor up; the later write stores an
    // equivalent value.
    if (localConstructor == null) {
        localConstructor =
                Adult::class.java.getDeclaredConstructor(Integer::class.java,
                Integer::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    return localConstructor.newInstance(
      reset,
      password,
      mask0,
      null
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: Adult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reset")
    nullableIntAdapter.toJson(writer, value.reset)
    writer.name("password")
    nullableIntAdapter.toJson(writer, value.password)
    writer.endObject()
  }
}
