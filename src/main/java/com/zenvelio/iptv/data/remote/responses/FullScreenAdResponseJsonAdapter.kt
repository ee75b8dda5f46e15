/*
 * Reads and writes FullScreenAdResponse as a JSON object with keys image, channel, type and
 * orientation. One nullable String adapter serves the three text fields and a nullable Int adapter
 * serves channelId. fromJson clears one mask bit per key it meets, then calls the plain
 * constructor when all four appeared and the reflective defaults constructor otherwise. Because
 * every default in FullScreenAdResponse is null, a missing key ends up null, just as an explicit
 * JSON null does.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FullScreenAdResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FullScreenAdResponse>() {
  /**
   * Key order sets the indices 0 to 3 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "channel", "type",
      "orientation")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "gifLink")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "channelId")

  /**
   * Cached defaults constructor, fetched by reflection the first time a key is missing and reused
   * after that.
   */
  @Volatile
  private var constructorRef: Constructor<FullScreenAdResponse>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FullScreenAdResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): FullScreenAdResponse {
    var gifLink: String? = null
    var channelId: Int? = null
    var type: String? = null
    var orientation: String? = null
    reader.beginObject()
    // Starts with all bits set; clearing bit i marks key i as read, even when its value is null.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          gifLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          channelId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          orientation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown keys are dropped with their values instead of causing an error.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading only image and type leaves 0xfffffffa, so the bits for channelId and orientation
    // stay set and the defaults constructor supplies them.
    if (mask0 == 0xfffffff0.toInt()) {
      return FullScreenAdResponse(
        gifLink = gifLink,
        channelId = channelId,
        type = type,
        orientation = orientation
      )
    } else {
      val localConstructor = this.constructorRef ?:
          FullScreenAdResponse::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared constructor order, then the mask and a null marker.
      return localConstructor.newInstance(
        gifLink,
        channelId,
        type,
        orientation,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FullScreenAdResponse?) {
    if (value_ == null) {
      // Throws instead of writing JSON null; wrapping the adapter in nullSafe() allows null
      // values.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are written each time, null or not, in the same order as options.
    writer.beginObject()
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.gifLink)
    writer.name("channel")
    nullableIntAdapter.toJson(writer, value_.channelId)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("orientation")
    nullableStringAdapter.toJson(writer, value_.orientation)
    writer.endObject()
  }
}
