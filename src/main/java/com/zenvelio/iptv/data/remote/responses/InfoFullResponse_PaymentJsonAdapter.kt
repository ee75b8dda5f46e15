/*
 * Converts JSON objects to InfoFullResponse.Payment and back, covering seven nullable string
 * fields for account and bank details. Every key goes through one shared string adapter. fromJson
 * tracks which keys arrived in a seven-bit mask, then picks either the plain constructor or a
 * defaults constructor located by reflection and cached after its first lookup. toJson emits all
 * seven keys and uses the JSON spelling account_owner for the accountOwner property.
 */
package com.zenvelio.iptv.data.remote.responses

import com.zenvelio.iptv.data.remote.responses.InfoFullResponse.Payment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class InfoFullResponse_PaymentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Payment>() {
  /**
   * Each name's position in this list is both its case number in fromJson and the bit it clears in
   * mask0; for example, iban is index 5, which is bit 0x20.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account", "bank", "blz",
      "account_owner", "company", "iban", "bic")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "account")

  @Volatile
  private var constructorRef: Constructor<Payment>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("InfoFullResponse.Payment").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): Payment {
    var account: String? = null
    var bank: String? = null
    var blz: String? = null
    var accountOwner: String? = null
    var company: String? = null
    var iban: String? = null
    var bic: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice it is read both times; the later value wins, and its bit is already
      // clear.
      when (reader.selectName(options)) {
        0 -> {
            account = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            bank = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            blz = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            accountOwner = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            company = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            iban = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            bic = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has the low seven bits clear. Example: a body with only iban and bic clears bits
    // 5 and 6, leaving 0xffffff9f, so the other five fields fall back to their defaults.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Payment(
        account = account,
        bank = bank,
        blz = blz,
        accountOwner = accountOwner,
        company = company,
        iban = iban,
        bic = bic
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    var localConstructor = constructorRef
    if (localConstructor == null) {
        // The lookup expects seven String parameters, then the mask as a primitive int, then the
        // marker type. This order must match Payment's declared constructor parameters.
        localConstructor =
                Payment::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // The trailing null fills the marker parameter, and mask0 tells the constructor which of the
    // seven values to replace with defaults.
    return localConstructor.newInstance(
      account,
      bank,
      blz,
      accountOwner,
      company,
      iban,
      bic,
      mask0,
      null
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: Payment?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are handed to the writer as they are; the writer's serializeNulls setting
    // decides whether a null key appears in the output.
    writer.beginObject()
    writer.name("account")
    nullableStringAdapter.toJson(writer, value.account)
    writer.name("bank")
    nullableStringAdapter.toJson(writer, value.bank)
    writer.name("blz")
    nullableStringAdapter.toJson(writer, value.blz)
    writer.name("account_owner")
    nullableStringAdapter.toJson(writer, value.accountOwner)
    writer.name("company")
    nullableStringAdapter.toJson(writer, value.company)
    writer.name("iban")
    nullableStringAdapter.toJson(writer, value.iban)
    writer.name("bic")
    nullableStringAdapter.toJson(writer, value.bic)
    writer.endObject()
  }
}
