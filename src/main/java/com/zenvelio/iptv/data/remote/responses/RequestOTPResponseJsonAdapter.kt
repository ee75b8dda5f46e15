/*
 * Reads and writes RequestOTPResponse with Moshi over the keys success, response and error.
 * success goes through a non-null Boolean adapter and must be present. response and error share a
 * nullable String adapter and stay null when absent. Unknown keys are skipped, and a repeated key
 * keeps its last value.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestOTPResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestOTPResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("success", "response", "error")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType ?: Boolean::class.java,
        emptySet(), "success"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "response"
    )

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RequestOTPResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RequestOTPResponse {
        // Boxed so that a null after the loop means the success key never appeared.
        var success: Boolean? = null
        var response: String? = null
        var error: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for success fails here with unexpectedNull, which is a
                // separate error from the missing-key error raised after the loop.
                0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "success", "success", reader
                )
                1 -> response = nullableStringAdapter.fromJson(reader)
                2 -> error = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"response":"ok"} reaches this point with success still null, so
        // missingProperty is thrown and no object is built.
        return RequestOTPResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader),
            response = response,
            error = error
        )
    }

    /**
     * Writes all three keys in a fixed order, and throws on a null value instead of writing JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value: RequestOTPResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("response")
        nullableStringAdapter.toJson(writer, value.response)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
