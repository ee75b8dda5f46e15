/*
 * Reads and writes Error as a JSON object with message_code and message keys. fromJson walks the
 * object, hands each known value to a nullable Int or String adapter and skips unknown keys, while
 * a bitmask records which keys appeared. When both keys appeared it calls the constructor
 * directly. Otherwise it looks up the synthetic defaults constructor by reflection once, caches it
 * in constructorRef, and passes it the mask so that absent fields take their declared defaults.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class ErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Error>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message_code", "message")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "messageCode",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "message",
    )

    @Volatile
    private var constructorRef: Constructor<Error>? = null

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Error").append(')')
    }

    override fun fromJson(reader: JsonReader): Error {
        var messageCode: Int? = null
        var message: String? = null
        // Each set bit marks a parameter that is still missing, and reading message_code or
        // message clears bit 0 or bit 1. For example, if only message is present, the mask ends as
        // 0xFFFFFFFD.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    messageCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means both low bits were cleared, so every argument came from the JSON. An
        // explicit JSON null still counts as present.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            Error(messageCode, message)
        } else {
            val localConstructor: Constructor<Error> =
                this.constructorRef ?: Error::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                messageCode,
                message,
                mask0,
                null,
            )
        }
    }

    /**
     * Both keys are always written, and null values pass through the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: Error?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message_code")
        nullableIntAdapter.toJson(writer, value_.messageCode)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
