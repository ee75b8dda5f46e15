/*
 * Reads and writes SignUpTopChannelResponse as a JSON object with keys "success" and
 * "message_code", handing each value to an adapter built from the Moshi instance at construction.
 * fromJson gathers the fields in any order and sets a bit in a mask when "success" is absent. If
 * "success" was read, it calls the primary constructor directly. If not, it calls a defaults
 * constructor found by reflection so the class's own default for success applies. That reflective
 * lookup is cached in a volatile field and reused by later calls, and toJson always writes both
 * keys, including a null success.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [SignUpTopChannelResponse].
 */
class SignUpTopChannelResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SignUpTopChannelResponse>() {

  /**
   * selectName returns the index in this list: 0 for "success", 1 for "message_code", and -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message_code")

  /**
   * Uses the boxed Boolean type, so a JSON null for "success" is accepted and kept as null instead
   * of causing an error.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, setOf(), "success")

  private val signUpCodeAdapter: JsonAdapter<SignUpCode> = moshi.adapter(SignUpCode::class.java,
      setOf(), "message")

  /**
   * Holds the reflective defaults constructor after its first lookup; volatile so other threads
   * see it, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SignUpTopChannelResponse>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SignUpTopChannelResponse").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): SignUpTopChannelResponse {
    var success: Boolean? = null
    var message: SignUpCode? = null
    // Bit 0 set means "success" has not been read yet; the mask starts with all bits set. Example:
    // reading "success" turns -1 into 0xfffffffe, which clears bit 0.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // success

          success = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // message must not be null: a JSON null throws at once here, while a missing key only
        // throws after the object is closed.
        1 -> {
          // message
          message = signUpCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message_code", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the unknown key and its whole value, nested content included, so extra fields
          // do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is true only when bit 0 was cleared, meaning "success" appeared (even as null), so no
    // default is needed.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SignUpTopChannelResponse(success, message ?: throw Util.missingProperty("message",
          "message_code", reader))
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var localConstructor: Constructor<SignUpTopChannelResponse>? = this.constructorRef
      if (localConstructor == null) {
        // The parameter list is both fields, then the int mask, then the marker type; Kotlin fills
        // every parameter whose mask bit is set with its default value.
        localConstructor = SignUpTopChannelResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, SignUpCode::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // mask0 still has bit 0 set here, so success takes its default; the trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
          success,
          message ?: throw Util.missingProperty("message", "message_code", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SignUpTopChannelResponse?) {
    if (value_ == null) {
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
