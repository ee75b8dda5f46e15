/*
 * Converts JSON objects to Bet and back. fromJson reads the four nullable string fields directly
 * and rejects an explicit null for odds or type. It records in a bit mask which of those two
 * appeared, so that absent ones take the class defaults through a cached reflective constructor.
 * Unknown keys are skipped, and toJson writes all six keys.
 */
package com.zenvelio.iptv.data.remote.responses.bet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Bet>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "active",
      "specialValue", "odds", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val listOfOddAdapter: JsonAdapter<List<Odd>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Odd::class.java), emptySet(), "odds")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<Bet>? = null

  public override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Bet").append(')') }

  public override fun fromJson(reader: JsonReader): Bet {
    // Starts at 0 rather than null so the defaults constructor always gets an Int; when the key is
    // absent, bit 5 stays set and the constructor replaces this 0 with the default 1.
    var type: Int? = 0
    reader.beginObject()
    // A cleared bit marks a parameter with a default value that was present in the JSON.
    var mask0 = -1
    var odds: List<Odd>? = null
    var name: String? = null
    var id: String? = null
    var active: String? = null
    var specialValue: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // These four fields have no defaults, so an absent key and an explicit null both leave
        // null.
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        2 -> active = nullableStringAdapter.fromJson(reader)
        3 -> specialValue = nullableStringAdapter.fromJson(reader)
        4 -> {
          // An explicit null throws here; only a missing key falls back to the empty-list default.
          odds = listOfOddAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odds", "odds",
              reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        -1 -> {
      // Unknown name, skip it.
      reader.skipName()
      reader.skipValue()
    }
      }
    }
    reader.endObject()
    // -49 is -1 with bits 4 and 5 cleared (-1 & ~16 & ~32), so both odds and type were read and
    // the casts below never meet a null.
    if (mask0 == -49) {
      return Bet(
          name = name,
          id = id,
          active = active,
          specialValue = specialValue,
          odds = odds as List<Odd>,
          type = type as Int,
      )
    } else {
      // Use the synthetic defaults constructor so that absent values take their defaults.
      val localConstructor: Constructor<Bet> = this.constructorRef
          ?: Bet::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          name,
          id,
          active,
          specialValue,
          odds,
          type,
          mask0,
          null,
      )
    }
  }

  /**
   * A null Bet is rejected rather than written; callers that need null output must wrap the
   * adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: Bet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("active")
    nullableStringAdapter.toJson(writer, value_.active)
    writer.name("specialValue")
    nullableStringAdapter.toJson(writer, value_.specialValue)
    writer.name("odds")
    listOfOddAdapter.toJson(writer, value_.odds)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
