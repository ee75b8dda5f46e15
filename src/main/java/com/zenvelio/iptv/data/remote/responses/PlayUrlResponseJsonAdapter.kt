/*
 * Reads and writes PlayUrlResponse objects with Moshi, mapping the JSON keys url_type,
 * channel_url, max and error onto streamType, streamUrl, delay and error. fromJson walks the
 * object once and keeps each matched value in a local. For channel_url, max and error it also
 * clears a bit in a mask, and it skips unknown keys. When all three of those keys appeared it
 * calls the plain constructor; otherwise it passes the mask to the constructor that fills in
 * defaults. toJson writes the four keys in a fixed order.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlayUrlResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayUrlResponse>() {

    /**
     * Caches the reflective constructor that fills in defaults after its first lookup. It is
     * volatile so a value set on one thread is seen by others, and a race between threads only
     * repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PlayUrlResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "url_type",
        "channel_url",
        "max",
        "error"
    )

    /**
     * Shared by url_type and max, both of which are read as nullable Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "streamType"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "streamUrl"
    )

    private val nullableErrorAdapter: JsonAdapter<Error?> = moshi.adapter(
        Error::class.java,
        emptySet(), "error"
    )

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PlayUrlResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PlayUrlResponse {
        var streamType: Int? = null
        var streamUrl: String? = null
        var delay: Int? = null
        var error: Error? = null
        // Bits of the mask are cleared for each defaulted property that was present
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext())
            when (reader.selectName(options)) {
                0 -> streamType = nullableIntAdapter.fromJson(reader)
                1 -> {
                    streamUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "streamUrl", "channel_url", reader
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    delay = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    error = nullableErrorAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        reader.endObject()

        // -15 is -1 with bits 2, 4 and 8 cleared, meaning channel_url, max and error were all
        // present. url_type never clears a bit, so when it is absent streamType just stays null.
        if (mask0 == -15) {
            return PlayUrlResponse(
                streamType = streamType,
                streamUrl = streamUrl as String,
                delay = delay,
                error = error
            )
        }
        // Example: channel_url and error present but max absent gives mask -11, so bit 4 stays set
        // and the constructor takes delay from its default. If channel_url is absent, streamUrl is
        // passed as null with bit 2 still set.
        val localConstructor = this.constructorRef
            ?: PlayUrlResponse::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Error::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(streamType, streamUrl, delay, error, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PlayUrlResponse?) {
        if (value_ == null)
                throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
                )


        writer.beginObject()
        writer.name("url_type")
        nullableIntAdapter.toJson(writer, value_.streamType)
        writer.name("channel_url")
        stringAdapter.toJson(writer, value_.streamUrl)
        writer.name("max")
        nullableIntAdapter.toJson(writer, value_.delay)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
