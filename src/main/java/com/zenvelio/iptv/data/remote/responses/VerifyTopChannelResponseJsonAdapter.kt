/*
 * Converts VerifyTopChannelResponse to and from a JSON object keyed "success" and "message_code",
 * using adapters obtained from Moshi when constructed. fromJson takes keys in any order, ignores
 * unknown ones, and tracks the absence of "success" in one mask bit. When "success" was present,
 * it calls the constructor directly. Otherwise it calls a defaults constructor, looked up by
 * reflection and cached across calls, so the declared default of false applies. toJson always
 * emits both keys.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [VerifyTopChannelResponse].
 */
class VerifyTopChannelResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyTopChannelResponse>() {

  /**
   * Indexes returned by selectName: 0 for "success", 1 for "message_code", and -1 for unknown
   * keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message_code")

  /**
   * The boxed Boolean adapter lets a JSON null for "success" be stored as null, matching the
   * nullable property.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, setOf(), "success")

  private val signUpCodeAdapter: JsonAdapter<SignUpCode> = moshi.adapter(SignUpCode::class.java,
      setOf(), "message")

  /**
   * Stores the defaults constructor once found; volatile makes it visible across threads, and
   * concurrent first calls just repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<VerifyTopChannelResponse>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("VerifyTopChannelResponse").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): VerifyTopChannelResponse {
    var success: Boolean? = null
    var message: SignUpCode? = null
    // Starts as all ones; bit 0 stays set while "success" is missing. Example: -1 and 0xfffffffe
    // equals 0xfffffffe, so reading "success" clears bit 0.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // success

          success = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // A JSON null for message_code throws immediately; a missing key throws later, when the
        // object is built.
        1 -> {
          // message
          message = signUpCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message_code", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the unknown key and its entire value, so the reader stays positioned at the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A match means "success" was read, possibly as null, so the direct constructor receives it as
    // is.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VerifyTopChannelResponse(success, message ?: throw Util.missingProperty("message",
          "message_code", reader))
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var localConstructor: Constructor<VerifyTopChannelResponse>? = this.constructorRef
      if (localConstructor == null) {
        // The parameters are success, message, the int mask, then the marker class; each parameter
        // whose mask bit is set gets its declared default.
        localConstructor = VerifyTopChannelResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
            SignUpCode::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Bit 0 is still set here, so success becomes false by default; null fills the marker
      // parameter.
      return localConstructor.newInstance(
          success,
          message ?: throw Util.missingProperty("message", "message_code", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VerifyTopChannelResponse?) {
    if (value_ == null) {
      // Null is refused; callers that need to write null should wrap the adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value_.success)
    writer.name("message_code")
    signUpCodeAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
