/*
 * Converts BillingServiceResponse to and from a JSON object with the nullable keys success and
 * message_code. fromJson accepts the keys in any order, skips unknown ones and records which of
 * the two it saw in a bit mask. If both appeared it calls the primary constructor; otherwise it
 * reflectively calls the Kotlin default-argument constructor, cached in constructorRef, so absent
 * properties take their declared defaults.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BillingServiceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BillingServiceResponse>() {

    /**
     * Indices here are what selectName returns and must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "success",
        "message_code"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "success"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "messageCode"
    )

    /**
     * Volatile so a constructor cached by one thread is visible to others; a race on first use
     * only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BillingServiceResponse>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("BillingServiceResponse").append(')') }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): BillingServiceResponse {
        var success: Boolean? = null
        var messageCode: Int? = null
        // Cleared bits mark properties present in the JSON; the rest take their defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so an explicit null replaces the
                    // default instead of falling back to it.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    messageCode = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc (-4) means bits 0 and 1 were both cleared. If only success is present, mask
        // is 0xfffffffe (-2), so the else branch runs and the still-set bit 1 gives messageCode
        // its default.
        return if (mask == 0xfffffffc.toInt()) {
            BillingServiceResponse(
                success = success,
                messageCode = messageCode
            )
        } else {
            val localConstructor: Constructor<BillingServiceResponse> = this.constructorRef ?:
                    BillingServiceResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                            Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                    success, messageCode, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BillingServiceResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        this.nullableBooleanAdapter.toJson(writer, value_.success)
        writer.name("message_code")
        this.nullableIntAdapter.toJson(writer, value_.messageCode)
        writer.endObject()
    }
}
