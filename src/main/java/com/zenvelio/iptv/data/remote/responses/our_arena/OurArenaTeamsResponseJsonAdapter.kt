/*
 * Moshi adapter that reads and writes OurArenaTeamsResponse as a JSON object with the keys "to",
 * "teams" and "total". fromJson reads the keys in any order and records which ones appeared in a
 * bit mask. If all three appeared, it calls the normal constructor. Otherwise it passes the mask
 * to the Kotlin defaults constructor, found by reflection and then cached, so that missing
 * properties take their declared defaults. toJson always writes all three keys.
 */
package com.zenvelio.iptv.data.remote.responses.our_arena

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OurArenaTeamsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OurArenaTeamsResponse>() {
  /**
   * Key order sets the indices that selectName returns: 0 is "to", 1 is "teams", 2 is "total".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("to", "teams", "total")

  /**
   * One adapter serves both "to" and "total", and it accepts JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "to")

  private val listOfOurArenaTeamResponseAdapter:
      JsonAdapter<List<OurArenaTeamResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      OurArenaTeamResponse::class.java), emptySet(), "teams")

  /**
   * Volatile so that a constructor looked up on one thread is seen by the others; if two threads
   * race, each does the lookup once and both get the same result.
   */
  @Volatile
  private var constructorRef: Constructor<OurArenaTeamsResponse>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("OurArenaTeamsResponse").append(')') }

  override fun fromJson(reader: JsonReader): OurArenaTeamsResponse {
    // Holds the value of the "to" key.
    var rangeEnd: Int? = null
    var teams: List<OurArenaTeamResponse>? = null
    var total: Int? = null
    // Each cleared bit marks a property read from the JSON; set bits use the constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rangeEnd = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          teams =
              listOfOurArenaTeamResponseAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("teams", "teams", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          total = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starting from -1, clearing bits 1, 2 and 4 gives -8, so -8 means all three keys were
    // present; one missing key leaves its bit set, for example -6 when "teams" is absent.
    if (mask0 == -8) {
      return OurArenaTeamsResponse(
          to = rangeEnd,
          teams = teams as List<OurArenaTeamResponse>,
          total = total
      )
    }
    // Parameter types match the synthetic defaults constructor: the three properties, then the int
    // mask, then the marker.
    val localConstructor: Constructor<OurArenaTeamsResponse> = this.constructorRef
        ?: OurArenaTeamsResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker slot. Properties whose mask bit is still set get their
    // defaults.
    return localConstructor.newInstance(rangeEnd, teams, total, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: OurArenaTeamsResponse?) {
    if (value_ == null) {
      // Only a null top-level value is rejected here; null "to" or "total" values are written as
      // JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("to")
    nullableIntAdapter.toJson(writer, value_.to)
    writer.name("teams")
    listOfOurArenaTeamResponseAdapter.toJson(writer, value_.teams)
    writer.name("total")
    nullableIntAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
