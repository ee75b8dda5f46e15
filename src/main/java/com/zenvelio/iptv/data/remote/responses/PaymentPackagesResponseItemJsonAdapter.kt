/*
 * Converts PaymentPackagesResponseItem to and from JSON with Moshi, one property at a time.
 * fromJson matches each key by its position in options and reads the value with a child adapter
 * for that type, all built from the shared Moshi instance. It then clears that key's bit in mask.
 * Once the object ends, mask decides whether the primary constructor is called or the Kotlin
 * default-argument constructor is called by reflection; that constructor is looked up once and
 * kept in constructorRef. toJson writes the same sixteen keys, in the same order, with the same
 * child adapters.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every child adapter is resolved when the adapter is constructed, so fromJson and toJson do no
 * adapter lookups of their own.
 */
class PaymentPackagesResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentPackagesResponseItem>() {

    /**
     * The position of each name is both its branch number in fromJson and its bit in mask: index n
     * clears bit 1 shl n. Reordering or inserting a name without updating both breaks that
     * mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "id",
            "serviceId",
            "billingAccountId",
            "packageId",
            "name",
            "status",
            "price",
            "description",
            "one_time",
            "can_deactivate",
            "can_activate",
            "next_charge_at",
            "change_after",
            "expires_at",
            "subscription",
            "duration"
        )

    /**
     * Shared by id, serviceId, billingAccountId and duration, so an explicit JSON null for any of
     * them is stored as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "packageId"
    )

    /**
     * A null read here reaches the unexpectedNull check in fromJson, because status must not be
     * null.
     */
    private val subscriptionStatusAdapter: JsonAdapter<SubscriptionStatus> =
        moshi.adapter(SubscriptionStatus::class.java, emptySet(), "status")

    /**
     * Built for the primitive boolean type and used by the three flags that may not be null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "oneTimePackage"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "nextChargeDate"
    )

    /**
     * Kept apart from booleanAdapter because subscription is the only flag allowed to be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "subscription"
    )

    /**
     * Filled on first use. Volatile makes a stored constructor visible to other threads; if two
     * first calls race, both look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentPackagesResponseItem>? = null

    /**
     * Capacity 49 is exactly the length of the returned text.
     */
    override fun toString(): String {
        return buildString(49) { append("GeneratedJsonAdapter(PaymentPackagesResponseItem)") }
    }

    /**
     * A key that appears twice keeps its last value. A key that never appears leaves its local at
     * the placeholder and its mask bit set.
     */
    override fun fromJson(reader: JsonReader): PaymentPackagesResponseItem {
        var id: Int? = null
        var serviceId: Int? = null
        var billingAccountId: Int? = null
        var packageId: String? = null
        var name: String? = null
        var status: SubscriptionStatus? = null
        var price: String? = null
        var description: String? = null
        // These false values are only placeholders: when a flag is absent, its bit stays set,
        // which tells the default-argument constructor to use its own default instead.
        var oneTimePackage: Boolean = false
        var canDeactivate: Boolean = false
        var canActivate: Boolean = false
        var nextChargeDate: Long? = null
        var changePossibleAfter: Long? = null
        var expirationDate: Long? = null
        var subscription: Boolean? = null
        var duration: Int? = null
        // One bit per property; a cleared bit means the property was present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    serviceId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    billingAccountId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    packageId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    // The null check runs before the bit is cleared, so bit 0x20 is cleared only
                    // once a non-null status is held.
                    status = subscriptionStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    oneTimePackage = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "oneTimePackage",
                            "one_time",
                            reader
                        )
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    canDeactivate = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "canDeactivate",
                            "can_deactivate",
                            reader
                        )
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    canActivate = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "canActivate",
                            "can_activate",
                            reader
                        )
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    nextChargeDate = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    changePossibleAfter = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    expirationDate = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    subscription = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    duration = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x8000.inv()
                }
                -1 -> {
                    // Both the unlisted name and its value, including any nested object or array,
                    // are dropped, so reading resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -65536 is 0xFFFF0000, meaning all sixteen low bits are cleared and every key was
        // present. Example: if only price is missing, bit 0x40 stays set, mask is -65472, and the
        // else branch runs.
        if (mask == -65536) {
            // The cast holds because this branch needs bit 0x20 cleared, and fromJson clears it
            // only after assigning a non-null status.
            return PaymentPackagesResponseItem(
                id,
                serviceId,
                billingAccountId,
                packageId,
                name,
                status as SubscriptionStatus,
                price,
                description,
                oneTimePackage,
                canDeactivate,
                canActivate,
                nextChargeDate,
                changePossibleAfter,
                expirationDate,
                subscription,
                duration
            )
        } else {
            // The parameters are the sixteen property types, then a primitive int for the mask,
            // then the marker type. The non-null flags are primitive and every other property is
            // boxed, so this list must follow any change to the class's constructor parameters.
            val localConstructor: Constructor<PaymentPackagesResponseItem> =
                this.constructorRef ?: PaymentPackagesResponseItem::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    SubscriptionStatus::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // Each set bit among the low sixteen of mask makes the constructor use that
            // parameter's default rather than the value passed. The trailing null fills the marker
            // slot.
            return localConstructor.newInstance(
                id,
                serviceId,
                billingAccountId,
                packageId,
                name,
                status,
                price,
                description,
                oneTimePackage,
                canDeactivate,
                canActivate,
                nextChargeDate,
                changePossibleAfter,
                expirationDate,
                subscription,
                duration,
                mask,
                null as Class<*>?
           )
        }
    }

    /**
     * Rejects a null item; callers that need to write nulls wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentPackagesResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is written under the same key that fromJson reads it from.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("serviceId")
        nullableIntAdapter.toJson(writer, value_.serviceId)
        writer.name("billingAccountId")
        nullableIntAdapter.toJson(writer, value_.billingAccountId)
        writer.name("packageId")
        nullableStringAdapter.toJson(writer, value_.packageId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("status")
        subscriptionStatusAdapter.toJson(writer, value_.status)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value_.price)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("one_time")
        booleanAdapter.toJson(writer, value_.oneTimePackage)
        writer.name("can_deactivate")
        booleanAdapter.toJson(writer, value_.canDeactivate)
        writer.name("can_activate")
        booleanAdapter.toJson(writer, value_.canActivate)
        writer.name("next_charge_at")
        nullableLongAdapter.toJson(writer, value_.nextChargeDate)
        writer.name("change_after")
        nullableLongAdapter.toJson(writer, value_.changePossibleAfter)
        writer.name("expires_at")
        nullableLongAdapter.toJson(writer, value_.expirationDate)
        writer.name("subscription")
        nullableBooleanAdapter.toJson(writer, value_.subscription)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value_.duration)
        writer.endObject()
    }
}
