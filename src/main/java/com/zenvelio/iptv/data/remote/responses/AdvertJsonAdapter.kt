/*
 * Converts Advert objects to and from JSON with Moshi's streaming reader and writer. Each field is
 * delegated to an adapter that is looked up from the Moshi instance once, at construction.
 * fromJson gathers values into nullable locals while scanning keys, then builds the Advert. It
 * throws if a required key was null or absent. toJson writes all nine keys in a fixed order.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AdvertJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Advert>() {
    /**
     * The position of each name here is the index matched in fromJson's when, so the two must be
     * reordered together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "mimage", "position",
        "url", "action_type", "odds", "startQuote", "middleQuote", "endQuote")

    /**
     * Shared by id and position. The last argument only names the property in Moshi's error
     * messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "id")

    /**
     * Shared by mimage and url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "mimage")

    private val advertActionAdapter: JsonAdapter<AdvertAction> = moshi.adapter(AdvertAction::class.java,
        kotlin.collections.emptySet(), "action")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            kotlin.collections.emptySet(), "odds")

    /**
     * One adapter serves startQuote, middleQuote and endQuote.
     */
    private val nullableQuotaAdapter: JsonAdapter<Quota?> = moshi.adapter(Quota::class.java, kotlin.collections.emptySet(),
        "startQuote")

    /**
     * 28 is exactly the length of "GeneratedJsonAdapter(Advert)".
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Advert").append(')')
    }

    override fun fromJson(reader: JsonReader): Advert {
        // Each local stays null until its key is read, which lets a missing key be detected after
        // the loop. If a key repeats, the last value wins.
        var advertId: Int? = null
        var mobileImage: String? = null
        var position: Int? = null
        var url: String? = null
        var action: AdvertAction? = null
        var odds: Map<String, String>? = null
        var startQuote: Quota? = null
        var middleQuote: Quota? = null
        var endQuote: Quota? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the key in options, or -1 for an unknown key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Skips both the name and its value, so the reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    advertId = intAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here, before the object
                    // ends.
                    if (advertId == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    mobileImage = stringAdapter.fromJson(reader)
                    if (mobileImage == null) {
                        throw Util.unexpectedNull("mimage", "mimage", reader)
                    }
                }
                2 -> {
                    position = intAdapter.fromJson(reader)
                    if (position == null) {
                        throw Util.unexpectedNull("position", "position", reader)
                    }
                }
                3 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                4 -> {
                    action = advertActionAdapter.fromJson(reader)
                    if (action == null) {
                        // The error names the property action but reports the JSON key
                        // action_type.
                        throw Util.unexpectedNull("action", "action_type", reader)
                    }
                }
                5 -> {
                    // Optional fields accept null, so they need no check.
                    odds = nullableMapOfStringStringAdapter.fromJson(reader)
                }
                6 -> {
                    startQuote = nullableQuotaAdapter.fromJson(reader)
                }
                7 -> {
                    middleQuote = nullableQuotaAdapter.fromJson(reader)
                }
                8 -> {
                    endQuote = nullableQuotaAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // The elvis throws cover required keys that never appeared. For example, an object with no
        // "url" fails with missingProperty for url.
        return Advert(
            id = advertId ?: throw Util.missingProperty("id", "id", reader),
            mimage = mobileImage ?: throw Util.missingProperty("mimage", "mimage", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            action = action ?: throw Util.missingProperty("action", "action_type", reader),
            odds = odds,
            startQuote = startQuote,
            middleQuote = middleQuote,
            endQuote = endQuote
        )
    }

    override fun toJson(writer: JsonWriter, value_: Advert?) {
        // This adapter rejects a null Advert. Wrapping it with nullSafe() is the way to write
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("mimage")
        stringAdapter.toJson(writer, value_.mimage)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("action_type")
        advertActionAdapter.toJson(writer, value_.action)
        writer.name("odds")
        // For null odds or quotas, the writer's serializeNulls setting decides whether the key is
        // written as null or left out.
        nullableMapOfStringStringAdapter.toJson(writer, value_.odds)
        writer.name("startQuote")
        nullableQuotaAdapter.toJson(writer, value_.startQuote)
        writer.name("middleQuote")
        nullableQuotaAdapter.toJson(writer, value_.middleQuote)
        writer.name("endQuote")
        nullableQuotaAdapter.toJson(writer, value_.endQuote)
        writer.endObject()
    }
}
