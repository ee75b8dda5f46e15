/*
 * Converts MobilePayment to and from a JSON object with optional "name" and "id" keys. fromJson
 * reads the keys in any order and records in a bit mask which ones were present. It then calls
 * either the plain constructor or a cached reflective constructor that fills in defaults for the
 * missing keys. toJson writes both keys back in a fixed order.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MobilePaymentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MobilePayment>() {
  /**
   * The index order matches the when branches in fromJson: "name" is 0 and "id" is 1, and
   * selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<MobilePayment>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MobilePayment").append(')') }

  override fun fromJson(reader: JsonReader): MobilePayment {
    var name: String? = null
    var id: Int? = null
    // Every bit starts set, which means the parameter takes its default; reading a key clears its
    // bit even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing both bits gives 0xfffffffc. For {"id":5} only bit 1 is cleared, so mask0 is
    // 0xfffffffd and the else branch lets the constructor use the default for name.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MobilePayment(
          name = name,
          id = id
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<MobilePayment> = this.constructorRef ?:
          MobilePayment::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The set bits in mask0 tell the defaults constructor which arguments to ignore, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          name,
          id,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MobilePayment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
