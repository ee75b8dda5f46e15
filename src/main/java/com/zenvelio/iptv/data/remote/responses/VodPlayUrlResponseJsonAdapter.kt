/*
 * Converts JSON objects to VodPlayUrlResponse and back with Moshi, mapping the keys url_type,
 * stream_url, subtitles and error onto type, url, subtitlesList and error. fromJson gathers each
 * value into a local and records in a bit mask which of subtitles and error appeared. It then
 * builds the result through the plain constructor or through a cached reflective defaults
 * constructor. toJson writes the four keys back in a fixed order.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class VodPlayUrlResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VodPlayUrlResponse>() {
  /**
   * Each name's index is the number selectName returns, so this order must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url_type", "stream_url",
      "subtitles", "error")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "subtitlesList")

  private val nullableErrorAdapter: JsonAdapter<Error?> = moshi.adapter(Error::class.java,
      emptySet(), "error")

  @Volatile
  private var constructorRef: Constructor<VodPlayUrlResponse>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VodPlayUrlResponse").append(')') }

  public override fun fromJson(reader: JsonReader): VodPlayUrlResponse {
    var type: Int? = null
    var url: String? = null
    var subtitlesList: Map<String, String>? = null
    var error: Error? = null
    // A cleared bit marks a parameter with a default value that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, while a key that never appears
        // fails after the loop with missingProperty.
        0 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "url_type",
            reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "stream_url",
            reader)
        2 -> {
          subtitlesList = nullableMapOfStringStringAdapter.fromJson(reader)
          // Clearing bit 2, the position of subtitlesList, makes the defaults constructor keep the
          // parsed value even when it is null.
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          error = nullableErrorAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
      // Unknown name, skip it.
      reader.skipName()
      reader.skipValue()
    }
      }
    }
    reader.endObject()
    // -13 is -1 with bits 2 and 3 cleared (-1 & ~4 & ~8), so both subtitles and error were read
    // and every value can go straight to the constructor.
    if (mask0 == -13) {
      return VodPlayUrlResponse(
          type = type ?: throw Util.missingProperty("type", "url_type", reader),
          url = url ?: throw Util.missingProperty("url", "stream_url", reader),
          subtitlesList = subtitlesList,
          error = error,
      )
    } else {
      // Use the synthetic defaults constructor so that absent values take their defaults.
      val localConstructor: Constructor<VodPlayUrlResponse> = this.constructorRef
          ?: VodPlayUrlResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Map::class.java, Error::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each bit still set in the mask makes the constructor ignore that argument and use the
      // declared default; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "url_type", reader),
          url ?: throw Util.missingProperty("url", "stream_url", reader),
          subtitlesList,
          error,
          mask0,
          null,
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: VodPlayUrlResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url_type")
    intAdapter.toJson(writer, value_.type)
    writer.name("stream_url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("subtitles")
    nullableMapOfStringStringAdapter.toJson(writer, value_.subtitlesList)
    writer.name("error")
    nullableErrorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
