/*
 * Reads an OurArenaScoreResponse from a JSON object and writes it back. Only id is required; the
 * two scores are read through one boxed int adapter that accepts null. fromJson skips unknown keys
 * and builds the score after the object closes; toJson writes id, home_team_score and
 * away_team_score in that order.
 */
package com.zenvelio.iptv.data.remote.responses.our_arena

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * id is required; every other key may be missing or null.
 */
class OurArenaScoreResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OurArenaScoreResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "home_team_score", "away_team_score")

    /**
     * The primitive adapter for id rejects a JSON null while reading, unlike the boxed one below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * javaObjectType gives the boxed Integer adapter, shared by both score keys, so a null score
     * is allowed.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "homeTeamScore")

    override fun toString(): String = "GeneratedJsonAdapter(OurArenaScoreResponse)"

    override fun fromJson(reader: JsonReader): OurArenaScoreResponse {
        var id: Int? = null
        var homeTeamScore: Int? = null
        var awayTeamScore: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null id throws here, before any later keys are read.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> homeTeamScore = nullableIntAdapter.fromJson(reader)
                // Each score is kept apart by its option index even though both use the same
                // adapter.
                2 -> awayTeamScore = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"id":3,"home_team_score":null} the result is OurArenaScoreResponse(3, null, null):
        // the null and the absent away score look the same.
        return OurArenaScoreResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            homeTeamScore = homeTeamScore,
            awayTeamScore = awayTeamScore
        )
    }

    override fun toJson(writer: JsonWriter, value_: OurArenaScoreResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        // A null score is written with writer.nullValue(); whether the key is kept depends on the
        // writer's serializeNulls setting.
        writer.name("home_team_score")
        nullableIntAdapter.toJson(writer, value_.homeTeamScore)
        writer.name("away_team_score")
        nullableIntAdapter.toJson(writer, value_.awayTeamScore)
        writer.endObject()
    }
}
