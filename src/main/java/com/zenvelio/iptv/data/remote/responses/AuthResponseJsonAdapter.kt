/*
 * Converts AuthResponse objects to and from JSON for Moshi. fromJson walks the object's keys and
 * hands each known one to a field adapter built once from the Moshi instance. It records in a
 * bitmask which keys appeared, and that mask then picks between the plain constructor and Kotlin's
 * defaults-aware constructor. toJson writes all four keys in a fixed order.
 */
package com.zenvelio.iptv.data.remote.responses

import com.zenvelio.iptv.data.remote.responses.AuthResponse.Account
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AuthResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthResponse>() {
  /**
   * The index order here must match the when branches in fromJson, so account is 0 and error is 3.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("account", "sid_name", "sid", "error")

  private val nullableAccountAdapter: JsonAdapter<Account?> = moshi.adapter<Account?>(
      Account::class.java, emptySet(), "account")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "sidName")

  private val nullableErrorAdapter: JsonAdapter<Error?> = moshi.adapter<Error?>(
      Error::class.java, emptySet(), "error")

  @Volatile
  private var constructorRef: Constructor<AuthResponse>? = null

  public override fun fromJson(reader: JsonReader): AuthResponse {
    var account: Account? = null
    var sidName: String? = null
    var sid: String? = null
    var error: Error? = null
    // Starts with every bit set; each key read clears its bit, and a bit still set afterwards
    // means that parameter takes its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      val _selectedName = reader.selectName(options)
      when (_selectedName) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          account = nullableAccountAdapter.fromJson(reader)
          // A JSON null still counts as present, and a repeated key overwrites the earlier value
          // while its bit stays cleared.
          mask = mask and 0b1111_1111_1111_1111_1111_1111_1111_1110.toInt()
        }
        1 -> {
          sidName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0b1111_1111_1111_1111_1111_1111_1111_1101.toInt()
        }
        2 -> {
          sid = nullableStringAdapter.fromJson(reader)
          mask = mask and 0b1111_1111_1111_1111_1111_1111_1111_1011.toInt()
        }
        3 -> {
          error = nullableErrorAdapter.fromJson(reader)
          mask = mask and 0b1111_1111_1111_1111_1111_1111_1111_0111.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    var result: AuthResponse
    // The four low bits are all cleared only when every key appeared, which makes mask equal to
    // -16.
    if (mask == 0b1111_1111_1111_1111_1111_1111_1111_0000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      result = AuthResponse(
          account,
          sidName,
          sid,
          error)
    } else  {
      // Reuse the same `Constructor` instance between invocations
      val localConstructor: Constructor<AuthResponse> = constructorRef
          ?: AuthResponse::class.java.getDeclaredConstructor(Account::class.java, String::class.java, String::class.java, Error::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Example: a body with only account and sid clears bits 0 and 2, leaving low bits 1010, so
      // the constructor fills sidName and error with their defaults; the trailing null fills the
      // marker parameter.
      result = localConstructor.newInstance(
          account,
          sidName,
          sid,
          error,
          mask,
          null)
    }
    return result
  }

  /**
   * Null field values are still passed to the writer, whose serializeNulls setting decides whether
   * those keys are emitted.
   */
  public override fun toJson(writer: JsonWriter, value_: AuthResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account")
    nullableAccountAdapter.toJson(writer, value_.account)
    writer.name("sid_name")
    nullableStringAdapter.toJson(writer, value_.sidName)
    writer.name("sid")
    nullableStringAdapter.toJson(writer, value_.sid)
    writer.name("error")
    nullableErrorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AuthResponse").append(')')
  }
}
