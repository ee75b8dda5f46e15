/*
 * Converts ChannelEpgProgramme to and from a JSON object whose keys are the property names. The
 * options table fixes an index for each key: fromJson maps the index that selectName returns to
 * one property, and toJson writes all fourteen keys in the same order. One adapter per value type
 * is fetched from the Moshi instance when this adapter is built, and every call reuses it.
 */
package com.zenvelio.iptv.data.models.channel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class ChannelEpgProgrammeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChannelEpgProgramme>() {
  /**
   * The position of each name here is the number the when branches in fromJson match on, so a key
   * added or moved must change both places together; episodeNum and channel travel in JSON even
   * though they have no column.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "contentId", "title",
      "start", "stop", "desc", "channelName", "channelId", "homeGroup", "homeGroupOrder", "image",
      "imageBig", "episodeNum", "channel")

  /**
   * Each adapter serves every property of its type; the last argument only names a property in
   * Moshi's error messages.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Dates are read and written by whatever Date adapter the Moshi instance has registered; Moshi
   * has none of its own for this platform class, so without one the lookup fails when this adapter
   * is built.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "start")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "channelId")

  /**
   * 41 is the exact length of "GeneratedJsonAdapter(ChannelEpgProgramme)", so the builder never
   * has to grow.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ChannelEpgProgramme").append(')')
    }

  /**
   * Every property is nullable and defaults to null, so an absent key and a JSON null give the
   * same value; each key read is set on a fresh instance.
   */
  override fun fromJson(reader: JsonReader): ChannelEpgProgramme {
    // Properties are set in place as keys arrive, so a key repeated in the input keeps the last
    // value read.
    val value_ = ChannelEpgProgramme()
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a name not in it.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> value_.id = nullableLongAdapter.fromJson(reader)
        1 -> value_.contentId = nullableLongAdapter.fromJson(reader)
        2 -> value_.title = nullableStringAdapter.fromJson(reader)
        3 -> value_.start = nullableDateAdapter.fromJson(reader)
        4 -> value_.stop = nullableDateAdapter.fromJson(reader)
        5 -> value_.desc = nullableStringAdapter.fromJson(reader)
        6 -> value_.channelName = nullableStringAdapter.fromJson(reader)
        7 -> value_.channelId = nullableIntAdapter.fromJson(reader)
        8 -> value_.homeGroup = nullableStringAdapter.fromJson(reader)
        9 -> value_.homeGroupOrder = nullableStringAdapter.fromJson(reader)
        10 -> value_.image = nullableStringAdapter.fromJson(reader)
        11 -> value_.imageBig = nullableStringAdapter.fromJson(reader)
        12 -> value_.episodeNum = nullableIntAdapter.fromJson(reader)
        13 -> value_.channel = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return value_
  }

  /**
   * Every key is written, with a null property passed on as a JSON null; whether the pair appears
   * in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ChannelEpgProgramme?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("contentId")
    nullableLongAdapter.toJson(writer, value_.contentId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("start")
    nullableDateAdapter.toJson(writer, value_.start)
    writer.name("stop")
    nullableDateAdapter.toJson(writer, value_.stop)
    writer.name("desc")
    nullableStringAdapter.toJson(writer, value_.desc)
    writer.name("channelName")
    nullableStringAdapter.toJson(writer, value_.channelName)
    writer.name("channelId")
    nullableIntAdapter.toJson(writer, value_.channelId)
    writer.name("homeGroup")
    nullableStringAdapter.toJson(writer, value_.homeGroup)
    writer.name("homeGroupOrder")
    nullableStringAdapter.toJson(writer, value_.homeGroupOrder)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("imageBig")
    nullableStringAdapter.toJson(writer, value_.imageBig)
    writer.name("episodeNum")
    nullableIntAdapter.toJson(writer, value_.episodeNum)
    writer.name("channel")
    nullableStringAdapter.toJson(writer, value_.channel)
    writer.endObject()
  }
}
