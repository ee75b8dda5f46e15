/*
 * Converts SignUpResponse.Msg, the twin of Message, between JSON and Kotlin using the same
 * "sr"/"en" options table and one shared nullable string adapter. Unknown keys are skipped. A bit
 * mask tracks which keys were read, so incomplete objects go through the default-argument
 * constructor.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignUpResponse_MsgJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignUpResponse.Msg>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sr", "en")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "sr")

  @Volatile
  private var constructorRef: Constructor<SignUpResponse.Msg>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SignUpResponse.Msg").append(')')
    }

  override fun fromJson(reader: JsonReader): SignUpResponse.Msg {
    var serbianText: String? = null
    var englishText: String? = null
    // Bit 0 marks "sr" missing and bit 1 marks "en" missing. An empty object {} keeps -1, so both
    // fields fall back to null defaults.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          serbianText = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          englishText = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // -4 means both bits were cleared, so every argument is known.
    if (mask == -4) {
      return SignUpResponse.Msg(
          sr = serbianText,
          en = englishText
      )
    }
    // Reflection runs only for partial objects, and the constructor it finds is cached for later
    // calls.
    var constructorRef = constructorRef
    return (
        constructorRef
            ?: SignUpResponse.Msg::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        ).newInstance(serbianText, englishText, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: SignUpResponse.Msg?) {
    // Callers that need to write null must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("sr")
    nullableStringAdapter.toJson(writer, value.sr)

    writer.name("en")
    nullableStringAdapter.toJson(writer, value.en)

    writer.endObject()
  }
}
