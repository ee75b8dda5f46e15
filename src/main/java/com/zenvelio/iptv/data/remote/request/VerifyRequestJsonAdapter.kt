/*
 * Converts VerifyRequest to and from a JSON object keyed MSISDN, code and platform, sharing one
 * nullable String adapter for all three values. fromJson walks the object's keys and stores each
 * known one by its index in options. Absent keys leave their property null, and a repeated key
 * keeps its last value. toJson writes the three keys in fixed order.
 */
package com.zenvelio.iptv.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A JSON adapter for [VerifyRequest].
 *
 * @param moshi the [Moshi] instance used for constructing adapters.
 */
public class VerifyRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifyRequest>() {
  /**
   * The order here must match the when branches in fromJson: index 0 is MSISDN, 1 is code, 2 is
   * platform.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "MSISDN",
      "code",
      "platform",
  )

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "MSISDN")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(VerifyRequest)")
  }

  public override fun fromJson(reader: JsonReader): VerifyRequest {
    var msisdn: String? = null
    var code: String? = null
    var platform: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, so extra keys from the server are
      // ignored, not treated as errors.
      when (reader.selectName(options)) {
        0 -> msisdn = nullableStringAdapter.fromJson(reader)
        1 -> code = nullableStringAdapter.fromJson(reader)
        2 -> platform = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VerifyRequest(
        MSISDN = msisdn,
        code = code,
        platform = platform,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VerifyRequest?) {
    if (value_ == null) {
      // Only a null top-level object is rejected; null fields inside it pass through to the string
      // adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("MSISDN")
    nullableStringAdapter.toJson(writer, value_.MSISDN)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("platform")
    nullableStringAdapter.toJson(writer, value_.platform)
    writer.endObject()
  }
}
