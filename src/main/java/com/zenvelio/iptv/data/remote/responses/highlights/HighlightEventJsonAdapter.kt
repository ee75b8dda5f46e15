/*
 * Converts HighlightEvent to and from a JSON object by hand. fromJson walks the object's keys,
 * matches each against a fixed name table and sends the value to a per-type delegate adapter. It
 * requires only id and leaves other absent keys null. toJson writes the properties back under the
 * same JSON keys, so the JSON key "name" round-trips to the title property.
 */
package com.zenvelio.iptv.data.remote.responses.highlights

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HighlightEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HighlightEvent>() {
  /**
   * selectName returns a key's position in this list, and the branches in fromJson depend on that
   * position. Reordering these names without changing the branches would store values in the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
      "cover", "start", "stop", "channel", "epg", "master")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * The title, description and cover properties share this delegate. A JSON null gives a Kotlin
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * javaObjectType requests the boxed Long, so the delegate can return null for a JSON null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "start")

  private val nullableHighlightsChannelAdapter: JsonAdapter<HighlightsChannel?> =
      moshi.adapter(HighlightsChannel::class.java, emptySet(), "channel")

  private val nullableHighlightsEpgAdapter: JsonAdapter<HighlightsEpg?> =
      moshi.adapter(HighlightsEpg::class.java, emptySet(), "epg")

  private val nullableMasterHighlightAdapter: JsonAdapter<MasterHighlight?> =
      moshi.adapter(MasterHighlight::class.java, emptySet(), "master")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("HighlightEvent").append(')')
    }

  /**
   * Each local stays null until its key appears. A key that appears twice keeps its last value,
   * because every match assigns again.
   */
  override fun fromJson(reader: JsonReader): HighlightEvent {
    var id: Int? = null
    var title: String? = null
    var description: String? = null
    var cover: String? = null
    var start: Long? = null
    var stop: Long? = null
    var channel: HighlightsChannel? = null
    var epg: HighlightsEpg? = null
    var master: MasterHighlight? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id is the only required property. An explicit JSON null fails here, and a missing key
        // fails after the loop.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> cover = nullableStringAdapter.fromJson(reader)
        4 -> start = nullableLongAdapter.fromJson(reader)
        5 -> stop = nullableLongAdapter.fromJson(reader)
        6 -> channel = nullableHighlightsChannelAdapter.fromJson(reader)
        7 -> epg = nullableHighlightsEpgAdapter.fromJson(reader)
        8 -> master = nullableMasterHighlightAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On a -1 result selectName has not consumed the name. Both the name and its whole
          // value, including any nested object or array, must be skipped before the next hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If id was never seen, construction throws missingProperty. The other properties go through
    // as read, null when absent.
    return HighlightEvent(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title,
        description = description,
        cover = cover,
        start = start,
        stop = stop,
        channel = channel,
        epg = epg,
        master = master
    )
  }

  /**
   * Writes the properties in the same order as the name table, using "name" as the key for title.
   */
  override fun toJson(writer: JsonWriter, value_: HighlightEvent?) {
    // A null top-level value is rejected. Callers that need to write null must wrap this adapter
    // with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("cover")
    nullableStringAdapter.toJson(writer, value_.cover)
    writer.name("start")
    nullableLongAdapter.toJson(writer, value_.start)
    writer.name("stop")
    nullableLongAdapter.toJson(writer, value_.stop)
    writer.name("channel")
    nullableHighlightsChannelAdapter.toJson(writer, value_.channel)
    writer.name("epg")
    nullableHighlightsEpgAdapter.toJson(writer, value_.epg)
    writer.name("master")
    nullableMasterHighlightAdapter.toJson(writer, value_.master)
    writer.endObject()
  }
}
