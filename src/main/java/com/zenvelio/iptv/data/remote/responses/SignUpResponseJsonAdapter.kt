/*
 * Converts SignUpResponse to and from a JSON object, handing the "message" and "msg" values to
 * adapters for the nested types that are fetched from Moshi at construction. fromJson skips
 * unknown keys and records which known keys it saw. toJson always writes both keys.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignUpResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignUpResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "msg")

  private val nullableMessageAdapter: JsonAdapter<SignUpResponse.Message?> =
      moshi.adapter(SignUpResponse.Message::class.java, emptySet(), "message")

  private val nullableMsgAdapter: JsonAdapter<SignUpResponse.Msg?> =
      moshi.adapter(SignUpResponse.Msg::class.java, emptySet(), "msg")

  @Volatile
  private var constructorRef: Constructor<SignUpResponse>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SignUpResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): SignUpResponse {
    var message: SignUpResponse.Message? = null
    var msg: SignUpResponse.Msg? = null
    // Every bit starts set. Reading "message" clears bit 0 and reading "msg" clears bit 1, so both
    // keys give -4 and only "message" gives -2.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = nullableMessageAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          msg = nullableMsgAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // When either key was missing, Kotlin's default-argument constructor is reached by reflection
    // with the mask, so each absent field takes its declared default of null.
    if (mask == -4) {
      return SignUpResponse(
          message = message,
          msg = msg
      )
    }
    // The reflected constructor is cached in the volatile field, so only the first partial reply
    // pays for the lookup.
    var constructorRef = constructorRef
    return (
        constructorRef
            ?: SignUpResponse::class.java.getDeclaredConstructor(SignUpResponse.Message::class.java,
                SignUpResponse.Msg::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        ).newInstance(message, msg, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: SignUpResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("message")
    nullableMessageAdapter.toJson(writer, value.message)

    writer.name("msg")
    nullableMsgAdapter.toJson(writer, value.msg)

    writer.endObject()
  }
}
