/*
 * Reads and writes ErrorResponse.Error as a JSON object whose keys message_code, servertime and
 * message fill serverErrorCode, servertime and message through nullable adapters from the shared
 * Moshi instance. fromJson records in a bitmask which keys appeared, then uses the plain
 * constructor when all three did, or else the reflective defaults constructor so Kotlin defaults
 * fill the gaps. toJson writes all three keys in that fixed order.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorResponse_ErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorResponse.Error>() {
  /**
   * The order of these keys fixes the indices 0, 1 and 2 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message_code", "servertime",
      "message")

  private val nullableErrorCodeAdapter: JsonAdapter<ErrorCode?> =
      moshi.adapter(ErrorCode::class.java, emptySet(), "serverErrorCode")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "servertime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<ErrorResponse.Error>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ErrorResponse.Error").append(')')
  }

  override fun fromJson(reader: JsonReader): ErrorResponse.Error {
    var serverErrorCode: ErrorCode? = null
    var servertime: Long? = null
    var message: String? = null
    reader.beginObject()
    // Bit i stays set while key i is absent; an explicit JSON null still clears it, so null is
    // passed instead of the default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          serverErrorCode = nullableErrorCodeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          servertime = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Keys not in options are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only message present gives 0xfffffffb here, so bits 0 and 1 stay set and the defaults
    // constructor runs.
    if (mask0 == 0xfffffff8.toInt()) {
      return ErrorResponse.Error(
        serverErrorCode = serverErrorCode,
        servertime = servertime,
        message = message
      )
    } else {
      val localConstructor = this.constructorRef ?:
          ErrorResponse.Error::class.java.getDeclaredConstructor(ErrorCode::class.java,
          Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter, and mask0 tells the constructor which
      // arguments to replace with defaults.
      return localConstructor.newInstance(
        serverErrorCode,
        servertime,
        message,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ErrorResponse.Error?) {
    if (value_ == null) {
      // A null value is rejected here, so callers that may pass null need nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message_code")
    nullableErrorCodeAdapter.toJson(writer, value_.serverErrorCode)
    writer.name("servertime")
    nullableLongAdapter.toJson(writer, value_.servertime)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
