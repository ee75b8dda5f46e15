/*
 * Converts PasswordChangeResponse to and from JSON. fromJson reads "success", "response" and
 * "error" in any order and skips other keys. Only success has a default, so one mask bit records
 * whether it was read and chooses between the plain constructor and a cached reflective one.
 * toJson writes all three keys in a fixed order.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PasswordChangeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PasswordChangeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "response", "error")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "response")

  @Volatile
  private var constructorRef: Constructor<PasswordChangeResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PasswordChangeResponse").append(')') }

  override fun fromJson(reader: JsonReader): PasswordChangeResponse {
    // Starts as false rather than null so that the reflective call can pass it to the primitive
    // boolean parameter when the key is absent; the constructor ignores it because bit 0 stays
    // set.
    var success: Boolean? = false
    var responseValue: String? = null
    var error: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          success = booleanAdapter.fromJson(reader)
          // A JSON null for success fails here, unlike response and error, which accept null.
          if (success == null) {
            throw Util.unexpectedNull("success", "success", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // No mask bit is cleared because this parameter has no default; a missing key leaves it
          // null.
          responseValue = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          error = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"success":true} bit 0 is cleared and mask0 equals 0xfffffffe, so the direct call runs;
    // for {"error":"x"} mask0 stays -1 and the defaults constructor supplies false.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PasswordChangeResponse(
          success = success!!,
          response = responseValue,
          error = error
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PasswordChangeResponse> = this.constructorRef ?:
          PasswordChangeResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          success,
          responseValue,
          error,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PasswordChangeResponse?) {
    // A null value is refused rather than written; writing JSON null needs a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("response")
    nullableStringAdapter.toJson(writer, value_.response)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
