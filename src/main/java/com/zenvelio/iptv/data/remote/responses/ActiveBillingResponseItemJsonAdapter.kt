/*
 * Converts ActiveBillingResponseItem to and from JSON, mapping the id key to billingAccountId.
 * fromJson records which keys appeared in a bit mask. When all four appeared, it calls the primary
 * constructor. Otherwise it reflectively calls the Kotlin defaults constructor, caching it in
 * constructorRef, so absent properties take their declared defaults. toJson writes all four keys
 * in fixed order.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A JSON adapter for [ActiveBillingResponseItem].
 *
 * @param moshi the [Moshi] instance used for constructing adapters.
 */
public class ActiveBillingResponseItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActiveBillingResponseItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "address",
      "type",
      "serviceparameter",
      "id",
  )

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "address")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "billingAccountId")

  /**
   * Volatile so a constructor looked up on one thread is seen by others; concurrent first calls
   * may each look it up, which only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<ActiveBillingResponseItem>? = null

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(ActiveBillingResponseItem)")
  }

  public override fun fromJson(reader: JsonReader): ActiveBillingResponseItem {
    var address: String? = null
    var type: String? = null
    var serviceparameter: String? = null
    var billingAccountId: Int? = null
    // Starts with every bit set; reading a key clears its bit, bit 0 for address through bit 3 for
    // billingAccountId.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          serviceparameter = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          billingAccountId = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Matches only when bits 0 to 3 are all cleared, meaning all four keys were present, even with
    // null values. Example: JSON with only address and id clears bits 0 and 3, leaving 0xfffffff6,
    // so the reflective path is taken.
    return if (mask == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ActiveBillingResponseItem(
          address = address,
          type = type,
          serviceparameter = serviceparameter,
          billingAccountId = billingAccountId,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ActiveBillingResponseItem> = this.constructorRef ?:
          ActiveBillingResponseItem::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the defaults constructor which properties to replace with their defaults
      // (bits still set), and the trailing null fills the marker parameter.
      localConstructor.newInstance(
          address,
          type,
          serviceparameter,
          billingAccountId,
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ActiveBillingResponseItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("serviceparameter")
    nullableStringAdapter.toJson(writer, value_.serviceparameter)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.billingAccountId)
    writer.endObject()
  }
}
