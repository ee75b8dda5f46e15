/*
 * Reads and writes VerifyResponse as a JSON object with keys "username" and "newuser", using
 * String and Int adapters taken from Moshi at construction. fromJson accepts the keys in any order
 * and skips unknown keys. After closing the object, it requires both values to be present. toJson
 * writes both keys in a fixed order and rejects a null value.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [VerifyResponse].
 */
class VerifyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyResponse>() {

  /**
   * selectName returns 0 for "username", 1 for "newuser", and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("username", "newuser")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "username")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(),
      "newuser")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("VerifyResponse").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): VerifyResponse {
    var username: String? = null
    // Nullable locals record presence: a value still null after the loop means its key never
    // appeared, and missingProperty is thrown naming that key.
    var newuser: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key throws unexpectedNull right away instead of being stored.
        0 -> {
          // username
          username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
        }
        1 -> {
          // newuser
          newuser = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newuser", "newuser", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips both the unknown key and its full value, so extra fields are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VerifyResponse(
        username = username ?: throw Util.missingProperty("username", "username", reader),
        newuser = newuser ?: throw Util.missingProperty("newuser", "newuser", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VerifyResponse?) {
    // A null value throws here; wrapping the adapter with nullSafe handles null before this method
    // is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("newuser")
    intAdapter.toJson(writer, value_.newuser)
    writer.endObject()
  }
}
