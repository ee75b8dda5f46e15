/*
 * Reads and writes InfoFullResponse as one JSON object through Moshi. fromJson matches each key
 * against a fixed name table and decodes its value with a delegate adapter chosen by the
 * property's type. It records in two bit masks which of the 33 properties appeared. When all of
 * them appeared it calls the primary constructor; otherwise it passes the masks to a defaults
 * constructor, found by reflection and cached in a field, so absent properties take their declared
 * defaults. toJson writes all 33 properties under the same keys, so its output reads back through
 * fromJson.
 */
package com.zenvelio.iptv.data.remote.responses

import com.zenvelio.iptv.data.remote.responses.InfoFullResponse.DefaultAcl
import com.zenvelio.iptv.data.remote.responses.InfoFullResponse.MyInfoplay
import com.zenvelio.iptv.data.remote.responses.InfoFullResponse.Package
import com.zenvelio.iptv.data.remote.responses.InfoFullResponse.Payment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All delegate adapters are requested from Moshi once, while this adapter is built, so if Moshi
 * cannot create an adapter for DefaultAcl, MyInfoplay, Payment or Package, the failure happens
 * here rather than on the first read.
 */
class InfoFullResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InfoFullResponse>() {

    /**
     * Position in this table is the index selectName returns and the mask bit that gets cleared:
     * indices 0 to 31 map to bits 0 to 31 of mask0, and index 32 maps to bit 0 of mask1. Inserting
     * or reordering a name shifts every later index, so the when branches and masks must move with
     * it. Keys such as has_phone_account, fw_url and background_android differ from their Kotlin
     * property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countries",
            "defaultAcl",
            "remain",
            "price",
            "account",
            "platform",
            "skype",
            "infoplayPauseInterval",
            "has_phone_account",
            "www",
            "login",
            "myInfoplay",
            "ticker",
            "statusInterval",
            "region",
            "vod",
            "fwVersion",
            "payment",
            "background",
            "bg",
            "messageInterval",
            "advertisements",
            "defaultEpgImage",
            "fw_url",
            "background_android",
            "support",
            "reloadInterval",
            "email",
            "expire",
            "logo",
            "packages",
            "logo2",
            "infoplayInterval")

    /**
     * Serves both "countries" and "advertisements". Inner elements typed Any go through Moshi's
     * standard object adapter, so JSON numbers arrive as Double and objects as Map. The last
     * argument only names the property in Moshi's error messages.
     */
    private val nullableListOfListOfAnyAdapter: JsonAdapter<List<List<Any>>?> =
            moshi.adapter<List<List<Any>>?>(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(List::class.java, Any::class.java)), emptySet(),
            "countries")

    private val nullableDefaultAclAdapter: JsonAdapter<DefaultAcl?> =
            moshi.adapter<DefaultAcl?>(DefaultAcl::class.java, emptySet(), "defaultAcl")

    /**
     * One instance serves all 20 String? properties, even though it is labelled "remain".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "remain")

    /**
     * Boxed Integer lookup, so a JSON null decodes to null; shared by all six Int? properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "infoplayPauseInterval")

    /**
     * The label is the Kotlin name; the JSON key read and written is "has_phone_account".
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "hasPhoneAccount")

    private val nullableMyInfoplayAdapter: JsonAdapter<MyInfoplay?> =
            moshi.adapter<MyInfoplay?>(MyInfoplay::class.java, emptySet(), "myInfoplay")

    private val nullablePaymentAdapter: JsonAdapter<Payment?> =
            moshi.adapter<Payment?>(Payment::class.java, emptySet(), "payment")

    /**
     * Package elements are nullable, so a null entry inside the array is kept as null instead of
     * failing the read.
     */
    private val nullableListOfNullablePackageAdapter: JsonAdapter<List<Package?>?> =
            moshi.adapter<List<Package?>?>(Types.newParameterizedType(List::class.java,
            Package::class.java), emptySet(), "packages")


    @Volatile
    private var constructorRef: Constructor<InfoFullResponse>? = null

    /**
     * Capacity 38 is the exact length of the result: 21 characters of prefix, 16 of type name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("InfoFullResponse").append(')')
    }

    /**
     * Locals start null, and both masks start with every bit set, meaning "take the default". A
     * key present with JSON null still clears its bit, so that property ends up null instead of
     * taking its default. A repeated key overwrites the earlier value and clears the same bit
     * again. Malformed input fails with the reader's or a delegate adapter's exception.
     */
    override fun fromJson(reader: JsonReader): InfoFullResponse {
        var countries: List<List<Any>>? = null
        var defaultAcl: DefaultAcl? = null
        var remain: String? = null
        var price: String? = null
        var account: String? = null
        var platform: String? = null
        var skype: String? = null
        var infoplayPauseInterval: Int? = null
        var hasPhoneAccount: Boolean? = null
        var www: String? = null
        var login: String? = null
        var myInfoplay: MyInfoplay? = null
        var ticker: String? = null
        var statusInterval: Int? = null
        var region: Int? = null
        var vod: String? = null
        var fwVersion: String? = null
        var payment: Payment? = null
        var background: String? = null
        var bg: String? = null
        var messageInterval: Int? = null
        var advertisements: List<List<Any>>? = null
        var defaultEpgImage: String? = null
        var fwUrl: String? = null
        var backgroundAndroid: String? = null
        var support: String? = null
        var reloadInterval: Int? = null
        var email: String? = null
        var expire: String? = null
        var logo: String? = null
        var packages: List<Package?>? = null
        var logo2: String? = null
        var infoplayInterval: Int? = null
        // Each property read clears its bit; the masks tell the defaults constructor which values were given.
        var mask0 = -1
        // mask1 is needed because one Int holds 32 bits and there are 33 properties; only its bit
        // 0, for "infoplayInterval", is ever cleared.
        var mask1 = -1

        // Throws if the next value is not a JSON object, so a top-level array or null is rejected
        // here.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the table index of a known key, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    countries = nullableListOfListOfAnyAdapter.fromJson(reader)
                    // Each branch ANDs with ~(1 shl index), here 0xfffffffe for index 0. Example:
                    // a body holding only "countries" and "price" leaves mask0 = -1 and ~1 and ~8
                    // = 0xfffffff6, which is -10, so every other bit still asks for a default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    defaultAcl = nullableDefaultAclAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    remain = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    account = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    platform = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    skype = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // Moshi's Int adapter also accepts a quoted numeric string such as "30", but a
                    // fractional number such as 1.5 makes the whole read fail.
                    infoplayPauseInterval = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    hasPhoneAccount = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    www = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    login = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    myInfoplay = nullableMyInfoplayAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    ticker = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    statusInterval = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    region = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    vod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    fwVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    payment = nullablePaymentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    background = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    bg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    messageInterval = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    advertisements = nullableListOfListOfAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    defaultEpgImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    fwUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    backgroundAndroid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    support = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    reloadInterval = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    expire = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    logo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    packages = nullableListOfNullablePackageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    logo2 = nullableStringAdapter.fromJson(reader)
                    // Index 31 clears the sign bit; 0x7fffffff already fits in an Int, so no
                    // toInt() is needed. Only after this branch can mask0 reach 0.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    infoplayInterval = nullableIntAdapter.fromJson(reader)
                    // Plain assignment equals -1 and ~1, since mask1 uses no other bit; mask1 is
                    // therefore either -1 (key absent) or -2 (key present).
                    mask1 = -2
                }
                -1 -> {
                    // The unknown key and its entire value, including nested arrays or objects,
                    // are consumed, so the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 == 0 means all of the first 32 keys appeared, and mask1 == -2 means
        // "infoplayInterval" did, so no default is needed and the primary constructor runs without
        // reflection. If one key is absent, say "logo2", mask0 stays at 0x80000000 and the else
        // branch is taken.
        if (mask0 == 0 && mask1 == -2) {
            return InfoFullResponse(
                countries,
                defaultAcl,
                remain,
                price,
                account,
                platform,
                skype,
                infoplayPauseInterval,
                hasPhoneAccount,
                www,
                login,
                myInfoplay,
                ticker,
                statusInterval,
                region,
                vod,
                fwVersion,
                payment,
                background,
                bg,
                messageInterval,
                advertisements,
                defaultEpgImage,
                fwUrl,
                backgroundAndroid,
                support,
                reloadInterval,
                email,
                expire,
                logo,
                packages,
                logo2,
                infoplayInterval
            )
        } else {
            // Argument types follow the primary constructor's order: boxed Integer and Boolean for
            // Int? and Boolean?, and erased List for each list. These are followed by two
            // primitive int masks and the DefaultConstructorMarker. Any change to
            // InfoFullResponse's parameters must be mirrored here, or getDeclaredConstructor
            // throws NoSuchMethodException.
            val localConstructor = this.constructorRef ?: InfoFullResponse::class.java.getDeclaredConstructor(
                List::class.java,
                DefaultAcl::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                MyInfoplay::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Payment::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // Each set mask bit makes the constructor replace that argument with the property's
            // declared default; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                countries,
                defaultAcl,
                remain,
                price,
                account,
                platform,
                skype,
                infoplayPauseInterval,
                hasPhoneAccount,
                www,
                login,
                myInfoplay,
                ticker,
                statusInterval,
                region,
                vod,
                fwVersion,
                payment,
                background,
                bg,
                messageInterval,
                advertisements,
                defaultEpgImage,
                fwUrl,
                backgroundAndroid,
                support,
                reloadInterval,
                email,
                expire,
                logo,
                packages,
                logo2,
                infoplayInterval,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Throws on a null value; an adapter wrapped with nullSafe() writes JSON null instead. All 33
     * properties are written in table order under the same keys fromJson reads. Whether null
     * properties appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: InfoFullResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countries")
        nullableListOfListOfAnyAdapter.toJson(writer, value_.countries)
        writer.name("defaultAcl")
        nullableDefaultAclAdapter.toJson(writer, value_.defaultAcl)
        writer.name("remain")
        nullableStringAdapter.toJson(writer, value_.remain)
        writer.name("price")
        nullableStringAdapter.toJson(writer, value_.price)
        writer.name("account")
        nullableStringAdapter.toJson(writer, value_.account)
        writer.name("platform")
        nullableStringAdapter.toJson(writer, value_.platform)
        writer.name("skype")
        nullableStringAdapter.toJson(writer, value_.skype)
        writer.name("infoplayPauseInterval")
        nullableIntAdapter.toJson(writer, value_.infoplayPauseInterval)
        // The snake-case key matches the reading table, so a written object parses back into the
        // same property.
        writer.name("has_phone_account")
        nullableBooleanAdapter.toJson(writer, value_.hasPhoneAccount)
        writer.name("www")
        nullableStringAdapter.toJson(writer, value_.www)
        writer.name("login")
        nullableStringAdapter.toJson(writer, value_.login)
        writer.name("myInfoplay")
        nullableMyInfoplayAdapter.toJson(writer, value_.myInfoplay)
        writer.name("ticker")
        nullableStringAdapter.toJson(writer, value_.ticker)
        writer.name("statusInterval")
        nullableIntAdapter.toJson(writer, value_.statusInterval)
        writer.name("region")
        nullableIntAdapter.toJson(writer, value_.region)
        writer.name("vod")
        nullableStringAdapter.toJson(writer, value_.vod)
        writer.name("fwVersion")
        nullableStringAdapter.toJson(writer, value_.fwVersion)
        writer.name("payment")
        nullablePaymentAdapter.toJson(writer, value_.payment)
        writer.name("background")
        nullableStringAdapter.toJson(writer, value_.background)
        writer.name("bg")
        nullableStringAdapter.toJson(writer, value_.bg)
        writer.name("messageInterval")
        nullableIntAdapter.toJson(writer, value_.messageInterval)
        writer.name("advertisements")
        nullableListOfListOfAnyAdapter.toJson(writer, value_.advertisements)
        writer.name("defaultEpgImage")
        nullableStringAdapter.toJson(writer, value_.defaultEpgImage)
        writer.name("fw_url")
        nullableStringAdapter.toJson(writer, value_.fwUrl)
        writer.name("background_android")
        nullableStringAdapter.toJson(writer, value_.backgroundAndroid)
        writer.name("support")
        nullableStringAdapter.toJson(writer, value_.support)
        writer.name("reloadInterval")
        nullableIntAdapter.toJson(writer, value_.reloadInterval)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("expire")
        nullableStringAdapter.toJson(writer, value_.expire)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value_.logo)
        writer.name("packages")
        // The list adapter writes null entries inside the array as JSON null elements.
        nullableListOfNullablePackageAdapter.toJson(writer, value_.packages)
        writer.name("logo2")
        nullableStringAdapter.toJson(writer, value_.logo2)
        writer.name("infoplayInterval")
        nullableIntAdapter.toJson(writer, value_.infoplayInterval)
        writer.endObject()
    }
}
