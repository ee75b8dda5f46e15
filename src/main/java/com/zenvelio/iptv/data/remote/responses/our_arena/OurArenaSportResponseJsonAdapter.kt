/*
 * Converts the sport JSON object to and from OurArenaSportResponse with Moshi. fromJson matches
 * each key against options, reads the value through a typed adapter and records in a bit mask
 * whether id and name appeared. When both appeared it calls the constructor directly. Otherwise it
 * calls the Kotlin synthetic default-argument constructor through reflection and caches that
 * constructor in constructorRef after the first lookup. toJson writes the same three keys in a
 * fixed order.
 */
package com.zenvelio.iptv.data.remote.responses.our_arena

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OurArenaSportResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OurArenaSportResponse>() {
    /**
     * The order matters: selectName returns 0 for id, 1 for sport and 2 for has_divisions, and
     * these indices match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "sport", "has_divisions")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasDivision")

    @Volatile
    private var constructorRef: Constructor<OurArenaSportResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(OurArenaSportResponse)"
    }

    override fun fromJson(reader: JsonReader): OurArenaSportResponse {
        var id: Int? = 0
        var name: String? = null
        var hasDivision: Boolean? = null
        // Bit 0 stands for id and bit 1 for name. A set bit means the key was absent, so the
        // constructor should use the default value. hasDivision has no bit because a missing value
        // throws instead.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "sport", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    hasDivision = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasDivision",
                        "has_divisions",
                        reader
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }

        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, which happens only when both id and name were read,
        // so the non-null assertions below cannot fail.
        if (mask == -4) {
            @Suppress("UNCHECKED_CAST")
            return OurArenaSportResponse(
                id = id!!,
                name = name!!,
                hasDivision = hasDivision ?: throw Util.missingProperty(
                    "hasDivision",
                    "has_divisions",
                    reader
                )
            )
        } else {
            // Example: {"sport":"x","has_divisions":true} leaves mask at -1 and ~2 = -3. The
            // synthetic constructor receives mask -3 and substitutes id's default, ignoring the
            // placeholder 0.
            val constructorRef = this.constructorRef
                ?: OurArenaSportResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return constructorRef.newInstance(
                id,
                name,
                hasDivision ?: throw Util.missingProperty(
                    "hasDivision",
                    "has_divisions",
                    reader
                ),
                mask,
                /* DefaultConstructorMarker */ null
            )
        }

    }

    /**
     * Writes all three properties. A null value must be wrapped with nullSafe(), or this throws.
     */
    override fun toJson(writer: JsonWriter, value_: OurArenaSportResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("sport")
        stringAdapter.toJson(writer, value_.name)
        writer.name("has_divisions")
        booleanAdapter.toJson(writer, value_.hasDivision)
        writer.endObject()
    }
}
