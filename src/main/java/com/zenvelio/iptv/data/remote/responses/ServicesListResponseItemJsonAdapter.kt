/*
 * Reads and writes ServicesListResponseItem for Moshi. fromJson walks the object's keys and
 * matches each one by index against the six names in options. It decodes each matched key with the
 * adapter for its type and clears that key's bit in a mask, skipping unknown keys. After the
 * object ends, the mask decides between the primary constructor and the reflective
 * default-argument constructor. toJson writes all six keys in a fixed order.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ServicesListResponseItemJsonAdapter(moshi: Moshi) :
        JsonAdapter<ServicesListResponseItem>() {
    /**
     * Order matters: the index selectName returns for each name is both the branch number in
     * fromJson and the bit number in the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "billingAccountId",
            "packageId", "packageName", "one_time", "sub_active")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "packageId")

    /**
     * Non-nullable Boolean adapter; a JSON null for either flag is rejected below rather than
     * becoming false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "oneTimePackage")

    @Volatile
    private var constructorRef: Constructor<ServicesListResponseItem>? = null

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("ServicesListResponseItem").append(')')
    }

    override fun fromJson(reader: JsonReader): ServicesListResponseItem {
        var id: Int? = null
        var billingAccountId: Int? = null
        var packageId: String? = null
        var packageName: String? = null
        // The flags start false only as placeholders; when their bit stays set, the constructor
        // ignores them and applies its own default.
        var oneTimePackage: Boolean? = false
        var subscriptionActive: Boolean? = false
        // Bit i, from 0 for id to 5 for sub_active, is cleared when key i is read, even if its
        // value was null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    billingAccountId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    packageId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    packageName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    // Util.unexpectedNull builds the exception thrown here, naming both the
                    // property and the JSON key, so a null one_time fails the whole parse.
                    oneTimePackage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "oneTimePackage", "one_time", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    subscriptionActive = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("subscriptionActive", "sub_active", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits cleared, so this holds only when all six keys
        // appeared; the non-null assertions then cannot fail because both flags were assigned.
        if (mask0 == 0xffffffc0.toInt()) {
            return ServicesListResponseItem(
                    id = id,
                    billingAccountId = billingAccountId,
                    packageId = packageId,
                    packageName = packageName,
                    oneTimePackage = oneTimePackage!!,
                    subscriptionActive = subscriptionActive!!
            )
        } else {
            // Example: a body with only id and sub_active clears bits 0 and 5, giving mask
            // 0xffffffde, so this path runs and the constructor uses defaults for the other four
            // parameters.
            val localConstructor: Constructor<ServicesListResponseItem>? = this.constructorRef
                    ?: ServicesListResponseItem::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Arguments follow the declaration order, then the mask, then null for the marker
            // parameter; values at set bits are ignored.
            val result = localConstructor!!.newInstance(id, billingAccountId, packageId, packageName,
                    oneTimePackage, subscriptionActive, mask0, null)
            return result
        }
    }

    /**
     * Each key is written unconditionally, with null properties handed to the nullable adapters.
     * Reading the output back clears all six bits and takes the primary constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: ServicesListResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("billingAccountId")
        nullableIntAdapter.toJson(writer, value_.billingAccountId)
        writer.name("packageId")
        nullableStringAdapter.toJson(writer, value_.packageId)
        writer.name("packageName")
        nullableStringAdapter.toJson(writer, value_.packageName)
        writer.name("one_time")
        booleanAdapter.toJson(writer, value_.oneTimePackage)
        writer.name("sub_active")
        booleanAdapter.toJson(writer, value_.subscriptionActive)
        writer.endObject()
    }
}
