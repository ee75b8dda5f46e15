/*
 * Reads and writes AuthResponse.Account JSON for Moshi in the same way as the outer adapter. Six
 * keys map to six when branches, a bitmask tracks which ones appeared, and absent keys fall back
 * to the data class defaults through the synthetic constructor. Two adapters are shared between
 * fields: the Long one serves server_time and package_expire, and the String one serves login and
 * package_name.
 */
package com.zenvelio.iptv.data.remote.responses

import com.zenvelio.iptv.data.remote.responses.AuthResponse.Account
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AuthResponse_AccountJsonAdapter(moshi: Moshi) :
    JsonAdapter<Account>() {
  private val options: JsonReader.Options = JsonReader.Options.of("server_time", "login",
      "partner_id", "postpaid", "package_name", "package_expire")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "serverTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "login")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "partnerId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "postpaid")

  @Volatile
  private var constructorRef: Constructor<Account>? = null

  public override fun fromJson(reader: JsonReader): Account {
    var serverTime: Long? = null
    var login: String? = null
    var partnerId: Int? = null
    // Typed Boolean? so it can be passed to the reflective constructor call; it starts false and
    // is never set to null, since a JSON null throws below.
    var postpaid: Boolean? = false
    var packageName: String? = null
    var packageExpire: Long? = null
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
          serverTime = nullableLongAdapter.fromJson(reader)
          mask = mask and 0b1111_1111_1111_1111_1111_1111_1111_1110.toInt()
        }
        1 -> {
          login = nullableStringAdapter.fromJson(reader)
          mask = mask and 0b1111_1111_1111_1111_1111_1111_1111_1101.toInt()
        }
        2 -> {
          partnerId = nullableIntAdapter.fromJson(reader)
          mask = mask and 0b1111_1111_1111_1111_1111_1111_1111_1011.toInt()
        }
        3 -> {
          // postpaid is the one non-nullable field, so an explicit null fails with a
          // JsonDataException that names the path instead of being stored.
          postpaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postpaid", "postpaid", reader)
          mask = mask and 0b1111_1111_1111_1111_1111_1111_1111_0111.toInt()
        }
        4 -> {
          packageName = nullableStringAdapter.fromJson(reader)
          // Bit 4 is cleared here, because each index owns the bit 1 shl index.
          mask = mask and 0b1111_1111_1111_1111_1111_1111_1110_1111.toInt()
        }
        5 -> {
          packageExpire = nullableLongAdapter.fromJson(reader)
          mask = mask and 0b1111_1111_1111_1111_1111_1111_1101_1111.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    var result: Account
    // Six keys clear the low six bits and leave -64; any other value means at least one key was
    // missing.
    if (mask == 0b1111_1111_1111_1111_1111_1111_1100_0000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      result = Account(
          serverTime = serverTime,
          login = login,
          partnerId = partnerId,
          postpaid = postpaid as Boolean,
          packageName = packageName,
          packageExpire = packageExpire
          )
    } else  {
      // Reuse the same `Constructor` instance between invocations
      val localConstructor: Constructor<Account> = constructorRef ?: Account::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java, Int::class.javaObjectType, Boolean::class.javaPrimitiveType, String::class.java, Long::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Example: JSON with only login and postpaid clears bits 1 and 3, leaving low bits 110101,
      // so serverTime, partnerId, packageName and packageExpire take their defaults.
      result = localConstructor.newInstance(
          serverTime,
          login,
          partnerId,
          postpaid,
          packageName,
          packageExpire,
          mask,
          null)
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: Account?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("server_time")
    nullableLongAdapter.toJson(writer, value_.serverTime)
    writer.name("login")
    nullableStringAdapter.toJson(writer, value_.login)
    writer.name("partner_id")
    nullableIntAdapter.toJson(writer, value_.partnerId)
    writer.name("postpaid")
    booleanAdapter.toJson(writer, value_.postpaid)
    writer.name("package_name")
    nullableStringAdapter.toJson(writer, value_.packageName)
    writer.name("package_expire")
    nullableLongAdapter.toJson(writer, value_.packageExpire)
    writer.endObject()
  }

  /**
   * The capacity 42 is the exact length: 21 characters for the prefix, 20 for the class name and 1
   * for the parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AuthResponse.Account").append(')')
  }
}
