/*
 * Converts between an event JSON object and OurArenaEventResponse with Moshi, using one typed
 * field adapter per kind of value. fromJson reads keys in any order by matching them against
 * options, and records in a bitmask which of the defaultable fields were present. If every tracked
 * field was present it calls the constructor directly. Otherwise it calls the Kotlin
 * default-arguments constructor, looked up by reflection once and cached in constructorRef, and
 * passes the mask so that absent fields take their declared defaults. toJson writes all nineteen
 * keys back in the same order, mapping roundName to "round" and stop to "end_date".
 */
package com.zenvelio.iptv.data.remote.responses.our_arena

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime
import java.lang.reflect.Constructor

class OurArenaEventResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OurArenaEventResponse>() {

    /**
     * The position of each key here is the index selectName returns, so the when branches in
     * fromJson must follow this list; inserting or moving a key shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "sport",
        "status",
        "home_team_logo",
        "home_team_score",
        "away_team_logo",
        "away_team_score",
        "home_team_name",
        "away_team_name",
        "thumb_url",
        "league",
        "division",
        "round",
        "round_id",
        "sex",
        "age_range",
        "start_date",
        "end_date",
    )

    /**
     * The string after the type only names the field in Moshi's error messages when it looks up an
     * adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "id",
    )

    /**
     * Shared by every nullable string key, even though it is labelled "name".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    /**
     * Used only for sport; fromJson still checks its result for null and throws on an explicit
     * JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "sport",
    )

    private val nullableOurArenaEventStatusAdapter: JsonAdapter<OurArenaEventStatus?> = moshi.adapter(
        OurArenaEventStatus::class.java,
        emptySet(),
        "status",
    )

    /**
     * Uses the boxed Int so that a JSON null comes back as null; shared by both scores and
     * round_id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "homeTeamScore",
    )

    /**
     * Shared by start_date and end_date; the JSON form it accepts depends on the DateTime adapter
     * registered with this Moshi instance.
     */
    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(
        DateTime::class.java,
        emptySet(),
        "start",
    )

    /**
     * Holds the reflective default-arguments constructor, found on the first slow-path parse and
     * reused afterwards. It is volatile so other threads see the stored value, and concurrent
     * first parses may each look it up and store an equivalent constructor.
     */
    @Volatile private var constructorRef: Constructor<OurArenaEventResponse>? = null

    /**
     * The capacity of 43 equals the length of "GeneratedJsonAdapter(OurArenaEventResponse)", which
     * is 21 + 21 + 1 characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("OurArenaEventResponse").append(')')
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): OurArenaEventResponse {
        return reader.run {
            beginObject()
            // Each local stays null until its key is read, so null can mean either an absent key
            // or an explicit JSON null; mask0 tells these apart for the defaultable fields.
            var id: Int? = null
            var name: String? = null
            var sport: String? = null
            var status: OurArenaEventStatus? = null
            var homeTeamLogo: String? = null
            var homeTeamScore: Int? = null
            var awayTeamLogo: String? = null
            var awayTeamScore: Int? = null
            var homeTeamName: String? = null
            var awayTeamName: String? = null
            var thumbUrl: String? = null
            var league: String? = null
            var division: String? = null
            var round: String? = null
            var roundId: Int? = null
            var sex: String? = null
            var ageRange: String? = null
            var start: DateTime? = null
            var end: DateTime? = null

            // All 32 bits start set, and reading a key clears the bit at its constructor parameter
            // position: name is bit 1, sport bit 2, and home_team_logo through age_range are bits
            // 4 to 16. The keys id, status, start_date and end_date clear no bit.
            var mask0 = -1
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // id has no default. An explicit null throws here, and an absent key
                        // throws missingProperty when the object is built.
                        id = intAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            this,
                        )
                    }

                    1 -> {
                        name = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }

                    2 -> {
                        // A null sport throws before its bit is cleared, so a cleared bit 2
                        // guarantees sport holds a non-null string.
                        sport = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "sport",
                            "sport",
                            this,
                        )
                        mask0 = mask0 and 0xfffffffb.toInt()
                    }

                    3 -> {
                        status = nullableOurArenaEventStatusAdapter.fromJson(this)
                    }

                    4 -> {
                        homeTeamLogo = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xffffffef.toInt()
                    }

                    5 -> {
                        homeTeamScore = nullableIntAdapter.fromJson(this)
                        mask0 = mask0 and 0xffffffdf.toInt()
                    }

                    6 -> {
                        awayTeamLogo = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xffffffbf.toInt()
                    }

                    7 -> {
                        awayTeamScore = nullableIntAdapter.fromJson(this)
                        mask0 = mask0 and 0xffffff7f.toInt()
                    }

                    8 -> {
                        homeTeamName = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffeff.toInt()
                    }

                    9 -> {
                        awayTeamName = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffdff.toInt()
                    }

                    10 -> {
                        thumbUrl = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffbff.toInt()
                    }

                    11 -> {
                        league = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffff7ff.toInt()
                    }

                    12 -> {
                        division = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xffffefff.toInt()
                    }

                    13 -> {
                        round = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xffffdfff.toInt()
                    }

                    14 -> {
                        roundId = nullableIntAdapter.fromJson(this)
                        mask0 = mask0 and 0xffffbfff.toInt()
                    }

                    15 -> {
                        sex = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xffff7fff.toInt()
                    }

                    16 -> {
                        ageRange = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffeffff.toInt()
                    }

                    17 -> {
                        start = nullableDateTimeAdapter.fromJson(this)
                    }

                    18 -> {
                        end = nullableDateTimeAdapter.fromJson(this)
                    }

                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            // Consumes the closing brace. The object is built only after the whole object has been
            // read, so a repeated key overwrites the earlier value.
            endObject()

            // 0xfffe0009 is mask0 with bits 1, 2 and 4 to 16 cleared, meaning every key from name
            // to age_range except status was read. For example, an object lacking only "round"
            // leaves bit 13 set, which gives 0xfffe2009 and takes the reflective path.
            if (mask0 == 0xfffe0009.toInt()) {
                // Fast path: every defaultable parameter came from the JSON, so the plain
                // constructor runs and the sport null check cannot fire.
                OurArenaEventResponse(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    name = name,
                    sport = sport ?: throw NullPointerException(
                        "null cannot be cast to non-null type kotlin.String",
                    ),
                    status = status,
                    homeTeamLogo = homeTeamLogo,
                    homeTeamScore = homeTeamScore,
                    awayTeamLogo = awayTeamLogo,
                    awayTeamScore = awayTeamScore,
                    homeTeamName = homeTeamName,
                    awayTeamName = awayTeamName,
                    thumbUrl = thumbUrl,
                    league = league,
                    division = division,
                    roundName = round,
                    roundId = roundId,
                    sex = sex,
                    ageRange = ageRange,
                    start = start,
                    stop = end,
                )
            } else {
                // Slow path, taken whenever at least one mask-tracked key was absent.
                @Suppress("UNCHECKED_CAST")
                val localConstructor: Constructor<OurArenaEventResponse> =
                    this@OurArenaEventResponseJsonAdapter.constructorRef ?: run {
                    // Looks up the constructor with the 19 field parameters, two Boolean
                    // parameters, the Int default mask and the DefaultConstructorMarker.
                    // getDeclaredConstructor throws NoSuchMethodException if the parameter list of
                    // OurArenaEventResponse stops matching this one.
                    val arrayOfConstructor: Constructor<OurArenaEventResponse> =
                        OurArenaEventResponse::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            OurArenaEventStatus::class.java,
                            String::class.java,
                            Int::class.javaObjectType,
                            String::class.java,
                            Int::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            DateTime::class.java,
                            DateTime::class.java,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this@OurArenaEventResponseJsonAdapter.constructorRef = it }
                    arrayOfConstructor
                }
                // Each set bit in mask0 makes the constructor ignore the argument passed in that
                // position and use the parameter's default, so the null passed for an absent key
                // never replaces its default. The two false values only fill the Boolean slots,
                // because bits 19 and 20 are still set and those parameters also take their
                // defaults.
                localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    name,
                    sport,
                    status,
                    homeTeamLogo,
                    homeTeamScore,
                    awayTeamLogo,
                    awayTeamScore,
                    homeTeamName,
                    awayTeamName,
                    thumbUrl,
                    league,
                    division,
                    round,
                    roundId,
                    sex,
                    ageRange,
                    start,
                    end,
                    false,
                    false,
                    mask0,
                    null, /* DefaultConstructorMarker */
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OurArenaEventResponse?,
    ) {
        // A null value is rejected here instead of being written as JSON null, so callers that
        // need nulls must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            // Writes every key, including those whose value is null; whether a null value appears
            // in the output depends on the writer's serializeNulls setting.
            beginObject()
            name("id")
            intAdapter.toJson(this, value_.id)
            name("name")
            nullableStringAdapter.toJson(this, value_.name)
            name("sport")
            stringAdapter.toJson(this, value_.sport)
            name("status")
            nullableOurArenaEventStatusAdapter.toJson(this, value_.status)
            name("home_team_logo")
            nullableStringAdapter.toJson(this, value_.homeTeamLogo)
            name("home_team_score")
            nullableIntAdapter.toJson(this, value_.homeTeamScore)
            name("away_team_logo")
            nullableStringAdapter.toJson(this, value_.awayTeamLogo)
            name("away_team_score")
            nullableIntAdapter.toJson(this, value_.awayTeamScore)
            name("home_team_name")
            nullableStringAdapter.toJson(this, value_.homeTeamName)
            name("away_team_name")
            nullableStringAdapter.toJson(this, value_.awayTeamName)
            name("thumb_url")
            nullableStringAdapter.toJson(this, value_.thumbUrl)
            name("league")
            nullableStringAdapter.toJson(this, value_.league)
            name("division")
            nullableStringAdapter.toJson(this, value_.division)
            // roundName is written under "round", the same key that fromJson reads into it, so a
            // write followed by a read keeps the value.
            name("round")
            nullableStringAdapter.toJson(this, value_.roundName)
            name("round_id")
            nullableIntAdapter.toJson(this, value_.roundId)
            name("sex")
            nullableStringAdapter.toJson(this, value_.sex)
            name("age_range")
            nullableStringAdapter.toJson(this, value_.ageRange)
            name("start_date")
            nullableDateTimeAdapter.toJson(this, value_.start)
            // stop is written as "end_date", the key that fromJson reads back into the stop
            // parameter.
            name("end_date")
            nullableDateTimeAdapter.toJson(this, value_.stop)
            endObject()
        }
    }
}
