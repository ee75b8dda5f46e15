/*
 * Reads and writes InfoFullResponse.Advertisement as a JSON object whose one known key, "size",
 * holds an untyped list. fromJson skips any other key, then builds the object directly when "size"
 * appeared, or through a cached defaults constructor when it did not. toJson writes "size" back.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InfoFullResponse_AdvertisementJsonAdapter(moshi: Moshi) : JsonAdapter<InfoFullResponse.Advertisement>() {

    private val options: JsonReader.Options = JsonReader.Options.of("size")

    /**
     * Elements typed Any come from Moshi's standard object adapter, so numbers in the list arrive
     * as Double.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
            moshi.adapter<List<Any>?>(Types.newParameterizedType(List::class.java,
            Any::class.java), emptySet(), "size")


    @Volatile
    private var constructorRef: Constructor<InfoFullResponse.Advertisement>? = null

    /**
     * Capacity 52 = 21 for the prefix + 30 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("InfoFullResponse.Advertisement").append(')')
    }

    override fun fromJson(reader: JsonReader): InfoFullResponse.Advertisement {
        var size: List<Any>? = null
        // Cleared bit 0 means "size" was present; otherwise the defaults constructor fills it in.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    size = nullableListOfAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with only bit 0 cleared: "size" appeared, even as JSON null, so its value is
        // passed as is.
        if (mask0 == -2) {
            return InfoFullResponse.Advertisement(
                size
            )
        } else {
            val localConstructor = this.constructorRef ?:
                    InfoFullResponse.Advertisement::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Reached only with mask0 still -1, so the declared default of size replaces the null
            // local; the null argument fills the marker slot.
            return localConstructor.newInstance(
                size,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: InfoFullResponse.Advertisement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("size")
        nullableListOfAnyAdapter.toJson(writer, value_.size)
        writer.endObject()
    }
}
