/*
 * Converts ConfigurationResponse to and from a JSON object with keys platform, version and config.
 * Only config is required; platform may be null or absent, and version may be absent, in which
 * case its default applies. fromJson tracks version's presence in a bit mask, then either calls
 * the primary constructor or reflectively calls the Kotlin default-argument constructor, cached in
 * constructorRef, which fills version from its default.
 */
package com.zenvelio.iptv.data.remote.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigurationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigurationResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "platform",
        "version",
        "config"
    )

    /**
     * Serves both platform and version, which share the String? type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "platform"
    )

    private val configParametersAdapter: JsonAdapter<ConfigParameters>
            = moshi.adapter<ConfigParameters>(
        ConfigParameters::class.java,
        emptySet(),
        "config"
    )

    @Volatile
    private var constructorRef: Constructor<ConfigurationResponse>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ConfigurationResponse").append(')') }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ConfigurationResponse {
        var platform: String? = null
        var version: String? = null
        // A cleared bit marks "version" as present; otherwise its default is used
        var mask = -1
        var config: ConfigParameters? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Platform has no default, so no bit is cleared for it; JSON null and absence both
                // leave it null.
                0 -> platform = nullableStringAdapter.fromJson(reader)
                1 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> config = configParametersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "config", "config", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd (-3) is -1 with bit 1, version's parameter index, cleared. If version is
        // absent mask stays -1; bits 0 and 2 are then set too, but the default constructor only
        // consults bits of parameters that have defaults, so platform and config are taken as
        // passed.
        return if (mask == 0xfffffffd.toInt()) {
            ConfigurationResponse(
                platform = platform,
                version = version,
                config = config ?: throw Util.missingProperty("config", "config", reader)
            )
        } else {
            val localConstructor: Constructor<ConfigurationResponse> = this.constructorRef ?:
                    ConfigurationResponse::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, ConfigParameters::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // config is checked here as in the first branch, so a missing config fails before any
            // instance is built.
            localConstructor.newInstance(
                    platform, version, config ?: throw Util.missingProperty("config", "config", reader),
                    mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConfigurationResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("platform")
        this.nullableStringAdapter.toJson(writer, value_.platform)
        writer.name("version")
        this.nullableStringAdapter.toJson(writer, value_.version)
        writer.name("config")
        this.configParametersAdapter.toJson(writer, value_.config)
        writer.endObject()
    }
}
