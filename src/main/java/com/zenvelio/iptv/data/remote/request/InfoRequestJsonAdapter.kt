/*
 * Converts InfoRequest to and from a JSON object with the keys sid, sid_name, type and provider.
 * fromJson reads the keys in any order through the options table and skips unknown keys. It
 * rejects an explicit null for any key and requires sid, sid_name and provider to be present. A
 * bit mask records whether type was read. If it was, the public constructor is called; if not, a
 * constructor that takes the mask is found by reflection and cached in constructorRef, so
 * InfoRequest supplies deviceType itself. toJson writes all four keys in a fixed order.
 */
package com.zenvelio.iptv.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InfoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<InfoRequest>() {
    @Volatile
    private var constructorRef: Constructor<InfoRequest>? = null

    /**
     * selectName returns the index of the matched key in this list (0 for sid through 3 for
     * provider) or -1, and that index drives the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sid", "sid_name", "type",
        "provider")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "sid")

    /**
     * Capacity 33 is the exact length: 21 for "GeneratedJsonAdapter(", 11 for "InfoRequest" and 1
     * for ")".
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("InfoRequest").append(')') }

    override fun fromJson(reader: JsonReader): InfoRequest {
        var sid: String? = null
        var sidName: String? = null
        var deviceType: String? = null
        var provider: String? = null
        reader.beginObject()
        // Starts with every bit set; clearing bit 2 (value 4) marks the type parameter as
        // supplied.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here, while an absent key only fails after the loop;
                // a repeated key overwrites the earlier value.
                0 -> sid = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sid", "sid", reader)
                1 -> sidName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sidName", "sid_name", reader)
                2 -> {
                    deviceType = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("deviceType", "type", reader)
                    // Example: -1 (0xffffffff) and 0xfffffffb gives 0xfffffffb, which is -5.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> provider = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("provider", "provider", reader)
            }
        }
        reader.endObject()
        // Only -5 means type was read, so deviceType is non-null and the cast below holds;
        // otherwise bit 2 is still set.
        if (mask == 0xfffffffb.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return InfoRequest(
                sid = sid ?: throw Util.missingProperty("sid", "sid", reader),
                sidName = sidName ?: throw Util.missingProperty("sidName", "sid_name", reader),
                deviceType = deviceType as String,
                provider = provider ?: throw Util.missingProperty("provider", "provider", reader)
            )
        } else {
            // The lookup names four String parameters, the int mask and the marker type; if
            // InfoRequest has no constructor with that signature, getDeclaredConstructor throws
            // NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: InfoRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                this@InfoRequestJsonAdapter.constructorRef = this
            }
            // deviceType is null here, and the set bit 2 in mask tells the constructor to use its
            // own value for that parameter; the final null fills the marker slot.
            return localConstructor.newInstance(
                sid ?: throw Util.missingProperty("sid", "sid", reader),
                sidName ?: throw Util.missingProperty("sidName", "sid_name", reader),
                deviceType,
                provider ?: throw Util.missingProperty("provider", "provider", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: InfoRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Property names map to JSON keys here: sidName becomes sid_name and deviceType becomes
        // type.
        writer.name("sid")
        stringAdapter.toJson(writer, value_.sid)
        writer.name("sid_name")
        stringAdapter.toJson(writer, value_.sidName)
        writer.name("type")
        stringAdapter.toJson(writer, value_.deviceType)
        writer.name("provider")
        stringAdapter.toJson(writer, value_.provider)
        writer.endObject()
    }
}
