/*
 * Stand-in for Diagnostics, an internal class of the P2P streaming SDK (com.soltetia.sdk) that no
 * registry serves. The SDK's files name it in com.soltetia.core, peer5.sdk.internal,
 * sdk.core.internal and a.a.a; they all point here. Written from those callers.
 */
package com.soltetia.core

import android.util.Log

/**
 * The SDK's logger and its error and log hooks. Each provider sets the hooks in its own process.
 */
object Diagnostics {
    /** Set from the app's FLAG_DEBUGGABLE; a debuggable app prints the log like [PeerConfig.loggingEnabled]. */
    @Volatile
    var debuggable = false

    /** Receives each reported error. */
    @Volatile
    var errorCallback: ((String, Throwable) -> Unit)? = null

    /** Receives each log line with its level. */
    @Volatile
    var logCallback: ((String, String) -> Unit)? = null

    /** Set while [errorCallback] runs, so an error inside it is not reported again. */
    @Volatile
    var reportingError = false

    var exceptionReporter by ::errorCallback
    var onCapturedException by ::errorCallback
    var breadcrumbReporter by ::logCallback
    var reportingException by ::reportingError
    var inCapturedException by ::reportingError

    val logger = Logger()

    fun log(msg: String) = logger.debug(msg)

    class Logger {
        fun debug(msg: String) = log(Log.DEBUG, "debug", msg)
        fun info(msg: String) = log(Log.INFO, "info", msg)
        fun warn(msg: String) = log(Log.WARN, "warn", msg)
        fun error(msg: String) = log(Log.ERROR, "error", msg)

        private fun log(priority: Int, level: String, msg: String) {
            if (PeerConfig.loggingEnabled || debuggable) {
                Log.println(priority, "Peer5", msg)
            }
            logCallback?.invoke(msg, level)
        }
    }
}
