/*
 * Converts Highlight to and from a JSON object by hand. fromJson matches each key against a fixed
 * name table and hands its value to a per-type delegate. It requires only id, and other missing
 * keys stay null. toJson writes every property back in that table's order, so the two directions
 * use the same keys.
 */
package com.zenvelio.iptv.data.remote.responses.highlights

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HighlightJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Highlight>() {
  /**
   * The branch indices in fromJson follow this order, so the list and the branches must change
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "duration",
      "rating", "type", "start", "stop", "preview", "video")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * The name, preview and video properties share this delegate, which returns null for a JSON
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * duration is read as a boxed Double, so both whole and fractional JSON numbers fit and null is
   * allowed.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "duration")

  /**
   * The boxed Int lets rating be null, unlike id, which uses the non-null intAdapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rating")

  private val nullableVideoTypeAdapter: JsonAdapter<VideoType?> =
      moshi.adapter(VideoType::class.java, emptySet(), "type")

  /**
   * The start and stop properties share this delegate. Their values pass through unchanged, with
   * no unit conversion.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "start")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Highlight").append(')')
    }

  /**
   * Absent keys leave their locals null. A repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): Highlight {
    var id: Int? = null
    var name: String? = null
    var duration: Double? = null
    var rating: Int? = null
    var type: VideoType? = null
    var start: Long? = null
    var stop: Long? = null
    var preview: String? = null
    var video: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id fails immediately. A missing id key fails when the object
        // is built.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> duration = nullableDoubleAdapter.fromJson(reader)
        3 -> rating = nullableIntAdapter.fromJson(reader)
        4 -> type = nullableVideoTypeAdapter.fromJson(reader)
        5 -> start = nullableLongAdapter.fromJson(reader)
        6 -> stop = nullableLongAdapter.fromJson(reader)
        7 -> preview = nullableStringAdapter.fromJson(reader)
        8 -> video = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // For an unmatched key, selectName leaves the name unread. Both the name and its full
          // value must be skipped to keep the reader aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction throws missingProperty if id never appeared. All other properties may be null.
    return Highlight(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        duration = duration,
        rating = rating,
        type = type,
        start = start,
        stop = stop,
        preview = preview,
        video = video
    )
  }

  /**
   * A null top-level value throws. Wrapping the adapter in nullSafe is the way to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Highlight?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("duration")
    nullableDoubleAdapter.toJson(writer, value_.duration)
    writer.name("rating")
    nullableIntAdapter.toJson(writer, value_.rating)
    writer.name("type")
    nullableVideoTypeAdapter.toJson(writer, value_.type)
    writer.name("start")
    nullableLongAdapter.toJson(writer, value_.start)
    writer.name("stop")
    nullableLongAdapter.toJson(writer, value_.stop)
    writer.name("preview")
    nullableStringAdapter.toJson(writer, value_.preview)
    writer.name("video")
    nullableStringAdapter.toJson(writer, value_.video)
    writer.endObject()
  }
}
