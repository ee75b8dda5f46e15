/*
 * Converts PushTokenRequest to and from a JSON object with the optional keys token and device,
 * both allowing null. fromJson skips unknown keys and never fails on a missing or null field.
 * token falls back to null, while device is tracked in a bit mask. When device is absent, a
 * constructor that takes that mask is found by reflection, so PushTokenRequest applies its
 * default, and the constructor is cached in constructorRef. toJson writes both keys through the
 * nullable adapter.
 */
package com.zenvelio.iptv.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PushTokenRequest>() {
    @Volatile
    private var constructorRef: Constructor<PushTokenRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("token", "device")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        kotlin.collections.emptySet(), "token")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("PushTokenRequest").append(')') }

    override fun fromJson(reader: JsonReader): PushTokenRequest {
        var token: String? = null
        var device: String? = null
        reader.beginObject()
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // token has no mask bit, so an absent key and an explicit null both leave it null.
                0 -> token = nullableStringAdapter.fromJson(reader)
                1 -> {
                    device = nullableStringAdapter.fromJson(reader)
                    // -3 is 0xfffffffd, which clears bit 1 (value 2). An explicit null still
                    // counts as supplied, so device stays null instead of taking the default.
                    mask = mask and -3
                }
            }
        }
        reader.endObject()
        // Equal to -3 and reached only when device was read; an absent device leaves the mask at
        // -1.
        if (mask == 0xfffffffd.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return PushTokenRequest(token = token, device = device)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: PushTokenRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                this@PushTokenRequestJsonAdapter.constructorRef = this
            }
            return localConstructor.newInstance(
                token,
                device,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PushTokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("device")
        nullableStringAdapter.toJson(writer, value_.device)
        writer.endObject()
    }
}
