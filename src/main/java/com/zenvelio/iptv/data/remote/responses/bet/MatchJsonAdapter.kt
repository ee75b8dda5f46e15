/*
 * Converts Match to and from JSON one key at a time through Moshi. fromJson walks the object once.
 * It matches each name by index against the options table and hands the value to the string
 * adapter or the Bet-list adapter, and it skips keys it does not know. toJson writes all seventeen
 * keys in a fixed order. Both inner adapters are resolved once, from the Moshi instance given to
 * the constructor, and every call reuses them.
 */
package com.zenvelio.iptv.data.remote.responses.bet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MatchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Match>() {

  /**
   * The index order here is the contract for the when in fromJson: selectName returns 0 for liveId
   * through 16 for bets. Adding or reordering a key therefore means renumbering those branches to
   * match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("liveId", "matchId",
      "channelId", "programId", "startDate", "sport", "category", "tournament", "homeTeamId",
      "homeTeam", "awayTeamId", "awayTeam", "active", "matchStatus", "matchTime",
      "matchTimeExtended", "bets")

  /**
   * This single adapter serves all sixteen string keys. liveId is passed only as the field name
   * for Moshi's lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "liveId")

  /**
   * Builds the List<Bet> type at runtime so that Moshi can resolve whatever Bet adapter it has
   * registered.
   */
  private val listOfBetAdapter: JsonAdapter<List<Bet>> = moshi.adapter(Types.newParameterizedType(
      MutableList::class.java, Bet::class.java), emptySet(), "bets")

  override fun toString(): String = "GeneratedJsonAdapter(Match)"

  override fun fromJson(reader: JsonReader): Match {
    // Every local starts null, so a key absent from the JSON leaves its field null in the result.
    var liveId: String? = null
    var matchId: String? = null
    var channelId: String? = null
    var programId: String? = null
    var startDate: String? = null
    var sport: String? = null
    var category: String? = null
    var tournament: String? = null
    var homeTeamId: String? = null
    var homeTeam: String? = null
    var awayTeamId: String? = null
    var awayTeam: String? = null
    var active: String? = null
    var matchStatus: String? = null
    var matchTime: String? = null
    var matchTimeExtended: String? = null
    var bets: List<Bet>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, the key "sport" gives index 5 and fills sport, while a key outside the table
      // gives -1.
      when (reader.selectName(options)) {
        0 -> liveId = nullableStringAdapter.fromJson(reader)
        1 -> matchId = nullableStringAdapter.fromJson(reader)
        2 -> channelId = nullableStringAdapter.fromJson(reader)
        3 -> programId = nullableStringAdapter.fromJson(reader)
        4 -> startDate = nullableStringAdapter.fromJson(reader)
        5 -> sport = nullableStringAdapter.fromJson(reader)
        6 -> category = nullableStringAdapter.fromJson(reader)
        7 -> tournament = nullableStringAdapter.fromJson(reader)
        8 -> homeTeamId = nullableStringAdapter.fromJson(reader)
        9 -> homeTeam = nullableStringAdapter.fromJson(reader)
        10 -> awayTeamId = nullableStringAdapter.fromJson(reader)
        11 -> awayTeam = nullableStringAdapter.fromJson(reader)
        12 -> active = nullableStringAdapter.fromJson(reader)
        13 -> matchStatus = nullableStringAdapter.fromJson(reader)
        14 -> matchTime = nullableStringAdapter.fromJson(reader)
        15 -> matchTimeExtended = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for bets fails the parse. A missing bets key is allowed and
        // becomes an empty list when the Match is built.
        16 -> bets = listOfBetAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bets", "bets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, which leaves
          // the reader at the next name.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace and requires the object to end here.
    reader.endObject()
    // If a key appears twice, its last value read is the one used.
    return Match(
        liveId = liveId,
        matchId = matchId,
        channelId = channelId,
        programId = programId,
        startDate = startDate,
        sport = sport,
        category = category,
        tournament = tournament,
        homeTeamId = homeTeamId,
        homeTeam = homeTeam,
        awayTeamId = awayTeamId,
        awayTeam = awayTeam,
        active = active,
        matchStatus = matchStatus,
        matchTime = matchTime,
        matchTimeExtended = matchTimeExtended,
        bets = bets ?: emptyList()
    )
  }

  /**
   * Keys are written in the same order as the options table, whether or not each value is null.
   */
  override fun toJson(writer: JsonWriter, value_: Match?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("liveId")
    nullableStringAdapter.toJson(writer, value_.liveId)
    writer.name("matchId")
    nullableStringAdapter.toJson(writer, value_.matchId)
    writer.name("channelId")
    nullableStringAdapter.toJson(writer, value_.channelId)
    writer.name("programId")
    nullableStringAdapter.toJson(writer, value_.programId)
    writer.name("startDate")
    nullableStringAdapter.toJson(writer, value_.startDate)
    writer.name("sport")
    nullableStringAdapter.toJson(writer, value_.sport)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("tournament")
    nullableStringAdapter.toJson(writer, value_.tournament)
    writer.name("homeTeamId")
    nullableStringAdapter.toJson(writer, value_.homeTeamId)
    writer.name("homeTeam")
    nullableStringAdapter.toJson(writer, value_.homeTeam)
    writer.name("awayTeamId")
    nullableStringAdapter.toJson(writer, value_.awayTeamId)
    writer.name("awayTeam")
    nullableStringAdapter.toJson(writer, value_.awayTeam)
    writer.name("active")
    nullableStringAdapter.toJson(writer, value_.active)
    writer.name("matchStatus")
    nullableStringAdapter.toJson(writer, value_.matchStatus)
    writer.name("matchTime")
    nullableStringAdapter.toJson(writer, value_.matchTime)
    writer.name("matchTimeExtended")
    nullableStringAdapter.toJson(writer, value_.matchTimeExtended)
    writer.name("bets")
    // bets is non-null in every Match, so the list adapter always receives a list, possibly an
    // empty one.
    listOfBetAdapter.toJson(writer, value_.bets)
    writer.endObject()
  }
}
