/*
 * Reads and writes ErrorResponse as a JSON object with one error key. Its value goes through an
 * ErrorResponse.Error adapter obtained from Moshi, and all other keys are skipped. A bitmask notes
 * whether error was seen. If it was, the one-argument constructor is called. If not, the synthetic
 * defaults constructor is found by reflection once, cached in constructorRef, and given the mask
 * so that error takes its default.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class ErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val nullableErrorAdapter: JsonAdapter<ErrorResponse.Error?> = moshi.adapter<ErrorResponse.Error?>(
        ErrorResponse.Error::class.java,
        emptySet(),
        "error",
    )

    @Volatile
    private var constructorRef: Constructor<ErrorResponse>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ErrorResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ErrorResponse {
        var error: ErrorResponse.Error? = null
        // Bit 0 set means error is still missing, and reading the key clears it, so a present key
        // leaves 0xFFFFFFFE.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    error = nullableErrorAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null for error counts as present and goes straight into the
        // constructor.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            ErrorResponse(error)
        } else {
            val localConstructor: Constructor<ErrorResponse> =
                this.constructorRef ?: ErrorResponse::class.java.getDeclaredConstructor(
                    ErrorResponse.Error::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                error,
                mask0,
                null,
            )
        }
    }

    /**
     * The error key is always written, even when its value is null.
     */
    override fun toJson(writer: JsonWriter, value_: ErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
