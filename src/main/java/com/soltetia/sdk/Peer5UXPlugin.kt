/*
 * Sends player UX events as JSON strings through a ProviderInfo reporter under "reportUX", and
 * setBufferLength forwards buffer-length changes into reportUXEvent. Construction names the
 * provider and registers the context before any event is sent. Both methods catch every Throwable,
 * log it when PeerConfig.loggingEnabled is set, and pass it to Diagnostics.onCapturedException
 * once.
 */
package com.soltetia.sdk

import com.soltetia.core.Diagnostics
import com.soltetia.core.PeerConfig
import com.soltetia.core.ProviderInfo

import android.content.Context
import android.util.Log

import org.json.JSONObject

open class Peer5UXPlugin(context: Context) {

    private val playerName = "generic"

    /**
     * Overriding this changes the "player" field of every event JSON.
     */
    open val name: String
        get() {
            return playerName
        }

    private val reporter: ProviderInfo = ProviderInfo()

    /**
     * Never throws: a JSON or reporter failure ends in the catch below.
     */
    open fun reportUXEvent(event: String, value: String) {
        try {
            val json = JSONObject()
            json.put("player", name)
            json.put("event", event)
            json.put("value", value)
            reporter.report("reportUX", json.toString(), null)
        } catch (ex: Throwable) {
            if (PeerConfig.loggingEnabled) {
                Log.e("Peer5", "Error reporting UX event${'\n'}${Log.getStackTraceString(ex)}")
            }
            val callback = Diagnostics.onCapturedException
            // the flag keeps a failing callback from being re-entered
            if (callback != null && !Diagnostics.inCapturedException) {
                try {
                    Diagnostics.inCapturedException = true
                    callback("Error reporting UX event", ex)
                } catch (callbackError: Throwable) {
                    if (PeerConfig.loggingEnabled) {
                        Log.e("Peer5", "error in onCapturedException " + Log.getStackTraceString(callbackError))
                    }
                } finally {
                    Diagnostics.inCapturedException = false
                }
            }
        }
    }

    /**
     * -1 means nothing has been reported yet; afterwards it holds the last value sent.
     */
    private var lastBufferLength = -1
    private var bufferLength = -1

    /**
     * Runs after the property initializers above it, so reporter already exists here.
     */
    init {
        reporter.setProviderName("peer5.provider")
        reporter.registerContext(context)
    }

    open fun setBufferLength(newLength: Int) {
        if (newLength < 0) return

        try {

            // Until the first report, zero is ignored, so calls 0, 0, 5, 5, 0 send "5" and then
            // "0".
            if (lastBufferLength == -1) {
                if (newLength <= 0) {
                    return
                }
            }
            bufferLength = newLength
            if (newLength != lastBufferLength) {
                reportUXEvent("bufferLength", newLength.toString())
                // Updated even if the report failed, because reportUXEvent catches its own errors
                // and returns normally.
                lastBufferLength = bufferLength
            }
        } catch (ex: Throwable) {
            if (PeerConfig.loggingEnabled) {
                Log.e("Peer5", "error updating buffer length${'\n'}${Log.getStackTraceString(ex)}")
            }
            val callback = Diagnostics.onCapturedException
            // the flag keeps a failing callback from being re-entered
            if (callback != null && !Diagnostics.inCapturedException) {
                try {
                    Diagnostics.inCapturedException = true
                    callback("error updating buffer length", ex)
                } catch (callbackError: Throwable) {
                    if (PeerConfig.loggingEnabled) {
                        Log.e("Peer5", "error in onCapturedException " + Log.getStackTraceString(callbackError))
                    }
                } finally {
                    Diagnostics.inCapturedException = false
                }
            }
        }

    }
}
