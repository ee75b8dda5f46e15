/*
 * Reads and writes InfoFullResponse.DefaultAcl as a JSON object with one known key, "adult",
 * decoded by Moshi's adapter for DefaultAcl.Adult. fromJson skips any other key. It calls the
 * primary constructor when "adult" appeared, and otherwise a cached defaults constructor so the
 * declared default applies. toJson writes "adult" back.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InfoFullResponse_DefaultAclJsonAdapter(moshi: Moshi) : JsonAdapter<InfoFullResponse.DefaultAcl>() {

    private val options: JsonReader.Options = JsonReader.Options.of("adult")

    /**
     * Resolved from Moshi once, when this adapter is built, so a missing adapter for Adult fails
     * at construction.
     */
    private val nullableAdultAdapter: JsonAdapter<InfoFullResponse.DefaultAcl.Adult?> =
            moshi.adapter<InfoFullResponse.DefaultAcl.Adult?>(InfoFullResponse.DefaultAcl.Adult::class.java,
            emptySet(), "adult")


    @Volatile
    private var constructorRef: Constructor<InfoFullResponse.DefaultAcl>? = null

    /**
     * Capacity 49 = 21 for the prefix + 27 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("InfoFullResponse.DefaultAcl").append(')')
    }

    override fun fromJson(reader: JsonReader): InfoFullResponse.DefaultAcl {
        var adult: InfoFullResponse.DefaultAcl.Adult? = null
        // Cleared bit 0 means "adult" was present; otherwise the defaults constructor fills it in.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    adult = nullableAdultAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 == -2 means "adult" appeared, even as JSON null, in which case it is kept as null
        // rather than defaulted.
        if (mask0 == -2) {
            return InfoFullResponse.DefaultAcl(
                adult
            )
        } else {
            val localConstructor = this.constructorRef ?:
                    InfoFullResponse.DefaultAcl::class.java.getDeclaredConstructor(
                    InfoFullResponse.DefaultAcl.Adult::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Here mask0 is still -1, so the constructor uses the declared default for adult; the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                adult,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on null; otherwise the adult property is written under "adult", the same key fromJson
     * reads.
     */
    override fun toJson(writer: JsonWriter, value_: InfoFullResponse.DefaultAcl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adult")
        nullableAdultAdapter.toJson(writer, value_.adult)
        writer.endObject()
    }
}
