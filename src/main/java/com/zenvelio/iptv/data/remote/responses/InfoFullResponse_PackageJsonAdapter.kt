/*
 * Maps JSON objects to InfoFullResponse.Package and back for five nullable keys: remain, price,
 * gratis, expire and name. fromJson reads each known key through a per-type delegate adapter and
 * clears one mask bit per key seen. If every key appeared it calls the Package constructor
 * directly; otherwise it passes the mask to a defaults constructor that is looked up once by
 * reflection and kept in constructorRef. toJson writes all five keys in the same order.
 */
package com.zenvelio.iptv.data.remote.responses

import com.zenvelio.iptv.data.remote.responses.InfoFullResponse.Package
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.Date

class InfoFullResponse_PackageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Package>() {
  private val options: JsonReader.Options = JsonReader.Options.of("remain", "price", "gratis",
      "expire", "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "remain")

  /**
   * Shared by price and name, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "price")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "gratis")

  /**
   * Date conversion comes from whatever adapter this Moshi instance resolves for Date, looked up
   * once when this adapter is built.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "expire")

  @Volatile
  private var constructorRef: Constructor<Package>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("InfoFullResponse.Package").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): Package {
    var remain: Int? = null
    var price: String? = null
    var gratis: Boolean? = null
    var expire: Date? = null
    var name: String? = null
    // Bits 0 to 4 follow the option indices, and a bit stays set only while its key has not been
    // seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            remain = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            price = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            gratis = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            expire = nullableDateAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            name = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned, so later known keys
          // still parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has the low five bits clear, meaning all five keys were read. Example: if only
    // price and name are present, bits 1 and 4 clear to give 0xffffffed, so remain, gratis and
    // expire take their defaults.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Package(
        remain = remain,
        price = price,
        gratis = gratis,
        expire = expire,
        name = name
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    var localConstructor = constructorRef
    if (localConstructor == null) {
        // Parameter types must match Package's constructor order, followed by the int mask and the
        // marker type. A mismatch makes getDeclaredConstructor throw NoSuchMethodException.
        localConstructor =
                Package::class.java.getDeclaredConstructor(Integer::class.java,
                String::class.java, Boolean::class.javaObjectType, Date::class.java, String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    return localConstructor.newInstance(
      remain,
      price,
      gratis,
      expire,
      name,
      mask0,
      null
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: Package?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("remain")
    nullableIntAdapter.toJson(writer, value.remain)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value.price)
    writer.name("gratis")
    nullableBooleanAdapter.toJson(writer, value.gratis)
    writer.name("expire")
    nullableDateAdapter.toJson(writer, value.expire)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
