/*
 * Reads and writes the paged events wrapper with Moshi, handing each event to the
 * OurArenaEventResponse adapter through a list adapter. fromJson records in a three-bit mask which
 * of the keys to, events and total appeared. If all three appeared it calls the constructor
 * directly. Otherwise it passes the mask to the cached default-arguments constructor, so that
 * missing keys take their declared defaults of null or an empty list.
 */
package com.zenvelio.iptv.data.remote.responses.our_arena

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OurArenaEventsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OurArenaEventsResponse>() {

    /**
     * The index of each key here is the index selectName returns: 0 is to, 1 is events and 2 is
     * total.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "to",
        "events",
        "total"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "to"
    )
    /**
     * Built for List<OurArenaEventResponse>, so each element is parsed by the adapter Moshi
     * resolves for OurArenaEventResponse.
     */
    private val listOfOurArenaEventResponseAdapter: JsonAdapter<List<OurArenaEventResponse>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            OurArenaEventResponse::class.java
        ),
        emptySet(),
        "events"
    )

    /**
     * Caches the reflective constructor after the first slow-path parse; volatile so other threads
     * see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<OurArenaEventsResponse>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("OurArenaEventsResponse").append(')')
    }

    @Suppress("!DEPRECATION")
    override fun fromJson(reader: JsonReader): OurArenaEventsResponse = reader.run {
        beginObject()
        var _to: Int? = null
        var _events: List<OurArenaEventResponse>? = null
        var _total: Int? = null
        // Bit 0 tracks to, bit 1 tracks events and bit 2 tracks total. A bit is cleared when its
        // key is read, even if the value read was null.
        var _mask = -1
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    _to = nullableIntAdapter.fromJson(
                        this
                    )
                    _mask = _mask and 0x1.inv()
                }
                1 -> {
                    // An explicit null for events throws, while an absent events key is left to
                    // the empty-list default.
                    _events = listOfOurArenaEventResponseAdapter.fromJson(
                        this
                    ) ?: throw Util.unexpectedNull(
                        "events",
                        "events",
                        reader
                    )
                    _mask = _mask and 0x2.inv()
                }
                2 -> {
                    _total = nullableIntAdapter.fromJson(
                        this
                    )
                    _mask = _mask and 0x4.inv()
                }
                -1 -> {
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // 0x7.inv() is 0xfffffff8, the value left when all three keys were read, and events!!
        // cannot fail then because bit 1 is cleared only after a non-null read. For example,
        // {"events": []} clears only bit 1, which gives 0xfffffffd and sends the parse down the
        // reflective path.
        when (_mask) {
            0x7.inv() -> OurArenaEventsResponse(
                to = _to,
                events = _events!!,
                total = _total
            )
            else -> {
                // Looks up the constructor that takes the three fields, then the Int mask
                // (Integer.TYPE), then the DefaultConstructorMarker.
                val localConstructorRef =
                    this@OurArenaEventsResponseJsonAdapter.constructorRef
                        ?: OurArenaEventsResponse::class.java.getDeclaredConstructor(
                            Int::class.javaObjectType,
                            List::class.java,
                            Int::class.javaObjectType,
                            Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also {
                            this@OurArenaEventsResponseJsonAdapter.constructorRef = it
                        }
                // Set bits make the constructor use defaults, so a null _events passed for an
                // absent key becomes emptyList() and never a null list.
                localConstructorRef.newInstance(
                    _to,
                    _events,
                    _total,
                    _mask,
                    null
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OurArenaEventsResponse?,
    ) {
        // A null value is rejected here instead of being written as JSON null, so callers that
        // need nulls must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            // Writes the three keys in the same order as options; each event is written by the
            // list adapter and, through it, by the element adapter.
            beginObject()
            name("to")
            nullableIntAdapter.toJson(
                this,
                value_.to
            )
            name("events")
            listOfOurArenaEventResponseAdapter.toJson(
                this,
                value_.events
            )
            name("total")
            nullableIntAdapter.toJson(
                this,
                value_.total
            )
            endObject()
        }
    }
}
