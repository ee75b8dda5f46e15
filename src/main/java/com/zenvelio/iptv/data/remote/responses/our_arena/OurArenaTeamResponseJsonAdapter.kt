/*
 * Converts a team JSON object to and from OurArenaTeamResponse. fromJson matches keys against
 * options by index, reads each value through a typed adapter and clears one mask bit for each key
 * seen, including keys whose value is null. If all five keys appeared it calls the constructor
 * directly. Otherwise it invokes the synthetic default-argument constructor through reflection,
 * cached in constructorRef. favorite has no JSON key, so this adapter never reads or writes it and
 * always produces false.
 */
package com.zenvelio.iptv.data.remote.responses.our_arena

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OurArenaTeamResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OurArenaTeamResponse>() {
    /**
     * Branch indices in fromJson follow this order: 0 id, 1 sport, 2 short_name, 3 name, 4
     * logo_url.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "sport", "short_name", "name", "logo_url")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sport")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "shortName")

    @Volatile
    private var constructorRef: Constructor<OurArenaTeamResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(OurArenaTeamResponse)"
    }

    override fun fromJson(reader: JsonReader): OurArenaTeamResponse {
        var teamId: Int? = null
        var sport: String? = null
        var shortName: String? = null
        var name: String? = null
        var logoUrl: String? = null
        // Bits 0 to 4 track id, sport, short_name, name and logo_url. Each bit starts set, meaning
        // the default should be used. Bit 5, for favorite, is never cleared.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still counts as present: it clears the bit and stores
                    // null.
                    teamId = nullableIntAdapter.fromJson(reader)
                    mask = mask and -2
                }

                1 -> {
                    // sport cannot be null. An explicit null throws, while a missing key leaves
                    // its bit set so the default "" applies.
                    sport = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sport", "sport", reader)
                    mask = mask and -3
                }

                2 -> {
                    shortName = nullableStringAdapter.fromJson(reader)
                    mask = mask and -5
                }

                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and -9
                }

                4 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and -17
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }

        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared, which is reached only when all five keys appeared,
        // so sport is non-null here.
        if (mask == -32) {
            @Suppress("UNCHECKED_CAST")
            return OurArenaTeamResponse(
                id = teamId,
                sport = sport!!,
                shortName = shortName,
                name = name,
                logoUrl = logoUrl)
        } else {
            // Example: {"sport":"soccer"} gives mask -1 and -3 = -3. The synthetic constructor
            // gets mask -3, keeps sport, and uses the defaults for id, shortName, name, logoUrl
            // and favorite.
            val constructorRef = this.constructorRef
                ?: OurArenaTeamResponse::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The false argument is only a placeholder for favorite. Its bit stays set, so the
            // declared default is used.
            return constructorRef.newInstance(
                teamId,
                sport,
                shortName,
                name,
                logoUrl,
                false,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * favorite is omitted from the output. A null value must be wrapped with nullSafe(), or this
     * throws.
     */
    override fun toJson(writer: JsonWriter, value_: OurArenaTeamResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("sport")
        stringAdapter.toJson(writer, value_.sport)
        writer.name("short_name")
        nullableStringAdapter.toJson(writer, value_.shortName)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.endObject()
    }
}
