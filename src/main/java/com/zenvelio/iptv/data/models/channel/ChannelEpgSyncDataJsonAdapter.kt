/*
 * Converts ChannelEpgSyncData to and from JSON with Moshi, handing each of the four fields to a
 * per-type adapter built once from the Moshi instance. fromJson records which keys appeared in a
 * bitmask. If every key was present it calls the primary constructor; otherwise it calls the
 * reflective Kotlin default-arguments constructor, which is cached after the first lookup. toJson
 * writes the four keys in a fixed order.
 */
package com.zenvelio.iptv.data.models.channel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class ChannelEpgSyncDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChannelEpgSyncData>() {
  /**
   * The indices 0 to 3 returned by selectName follow this order, and each index owns one bit of
   * mask0 (1, 2, 4, 8).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channelId", "channel", "synced",
      "programme")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "channelId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "channelName")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "synced")

  private val nullableMutableListOfChannelEpgProgrammeAdapter:
      JsonAdapter<List<ChannelEpgProgramme>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChannelEpgProgramme::class.java),
      emptySet(), "programme")

  @Volatile
  private var constructorRef: Constructor<ChannelEpgSyncData>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ChannelEpgSyncData").append(')')
    }

  override fun fromJson(reader: JsonReader): ChannelEpgSyncData {
    var channelId: Int? = 0
    var channelName: String? = null
    var synced: Date? = null
    var programme: List<ChannelEpgProgramme>? = null
    // Starts with all bits set, and each key read clears its bit. A bit still set at the end means
    // that parameter takes its declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for channelId throws rather than falling back to the default of
          // -1.
          channelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId", "channelId",
              reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          channelName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          synced = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          programme = nullableMutableListOfChannelEpgProgrammeAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
      }
    }
    reader.endObject()
    // The value -16 means bits 1, 2, 4 and 8 are all cleared, so every key was present and no
    // defaults are needed.
    if (mask0 == (-16)) {
      return ChannelEpgSyncData(
        channelId = channelId as Int,
        channelName = channelName,
        synced = synced,
        programme = programme
      )
    }
    // Example: if only channelId and channel are present, mask0 is -4. Bits 4 and 8 stay set, so
    // synced and programme get their defaults (null). A missing channelId yields -1, not the 0
    // placeholder above.
    val constructorRef = this.constructorRef ?:
        ChannelEpgSyncData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        String::class.java, Date::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return constructorRef.newInstance(
      channelId,
      channelName,
      synced,
      programme,
      mask0,
      null
    )
  }

  /**
   * A null value throws, so callers that need to write null must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ChannelEpgSyncData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys use the same names as options, including "channel" for channelName. Nullable fields are
    // passed straight to their nullable adapters.
    writer.beginObject()
    writer.name("channelId")
    intAdapter.toJson(writer, value_.channelId)
    writer.name("channel")
    nullableStringAdapter.toJson(writer, value_.channelName)
    writer.name("synced")
    nullableDateAdapter.toJson(writer, value_.synced)
    writer.name("programme")
    nullableMutableListOfChannelEpgProgrammeAdapter.toJson(writer, value_.programme)
    writer.endObject()
  }
}
