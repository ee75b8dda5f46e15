/*
 * Stand-in for SdkLogger, an internal class of the P2P streaming SDK (com.soltetia.sdk) that no
 * registry serves, written from its callers. The vendor's error-reporting service is not rebuilt:
 * reports go to the Android log, with the last log lines as breadcrumbs.
 */
package com.soltetia.core

import android.content.Context
import android.util.Log
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.ArrayDeque

/**
 * Keeps the SDK's recent log lines of both processes and reports errors with them.
 */
object SdkLogger {
    var contextRef: WeakReference<Context>? = null

    private val breadcrumbs = ArrayDeque<String>()

    fun attach(context: Context) {
        contextRef = WeakReference(context)
    }

    fun log(msg: String, level: String) {
        synchronized(breadcrumbs) {
            if (breadcrumbs.size == 50) breadcrumbs.removeFirst()
            breadcrumbs.addLast("$level: $msg")
        }
    }

    /** A log line of the provider process, as JSON {msg, level}. */
    fun breadcrumb(json: String) {
        val data = JSONObject(json)
        log(data.optString("msg"), data.optString("level"))
    }

    fun captureException(msg: String, e: Throwable) {
        Log.e("Peer5", "$msg\n${trail()}", e)
    }

    /** An error of the provider process, as JSON {msg, errorMsg, errorStack}. */
    fun recordException(json: String) {
        val data = JSONObject(json)
        Log.e("Peer5", "${data.optString("msg")}: ${data.optString("errorMsg")}\n${data.optString("errorStack")}\n${trail()}")
    }

    private fun trail() = synchronized(breadcrumbs) { breadcrumbs.joinToString("\n") }
}
