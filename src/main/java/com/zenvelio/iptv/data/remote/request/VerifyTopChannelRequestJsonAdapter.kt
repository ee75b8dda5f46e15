/*
 * Converts VerifyTopChannelRequest to and from a JSON object keyed phone, provider, password and
 * otp, reading and writing every value through one nullable String adapter. fromJson matches each
 * key to its index in options and assigns the matching local. A key that never appears leaves its
 * property null, and a duplicated key keeps the last value read. toJson always emits the four keys
 * in the same order as options.
 */
package com.zenvelio.iptv.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A JSON adapter for [VerifyTopChannelRequest].
 *
 * @param moshi the [Moshi] instance used for constructing adapters.
 */
public class VerifyTopChannelRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifyTopChannelRequest>() {
  /**
   * Index positions are relied on by fromJson: 0 phone, 1 provider, 2 password, 3 otp; reordering
   * here without the branches swaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "phone",
      "provider",
      "password",
      "otp",
  )

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "phone")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(VerifyTopChannelRequest)")
  }

  public override fun fromJson(reader: JsonReader): VerifyTopChannelRequest {
    var phone: String? = null
    var provider: String? = null
    var password: String? = null
    var otp: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A -1 result means the name is not in options; the name and its value are both skipped so
      // parsing stays aligned.
      when (reader.selectName(options)) {
        0 -> phone = nullableStringAdapter.fromJson(reader)
        1 -> provider = nullableStringAdapter.fromJson(reader)
        2 -> password = nullableStringAdapter.fromJson(reader)
        3 -> otp = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VerifyTopChannelRequest(
        phone = phone,
        provider = provider,
        password = password,
        otp = otp,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VerifyTopChannelRequest?) {
    if (value_ == null) {
      // Null fields are allowed; only a null request object itself throws here.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("provider")
    nullableStringAdapter.toJson(writer, value_.provider)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value_.password)
    writer.name("otp")
    nullableStringAdapter.toJson(writer, value_.otp)
    writer.endObject()
  }
}
