/*
 * Stand-in for ProviderInfo, an internal class of the P2P streaming SDK (com.soltetia.sdk) that no
 * registry serves. The SDK's files name it in a.a.a; they point here. Written from its callers.
 */
package com.soltetia.core

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.util.Log

/**
 * Sends an event to the SDK's provider of [authority], which gets it in its insert as the values
 * eventName and value, with the message id as the path.
 */
class ProviderInfo {
    @Volatile
    var authority = ""
    var name by ::authority

    @Volatile
    private var context: Context? = null

    fun setProviderName(name: String) {
        authority = name
    }

    fun registerContext(context: Context) {
        this.context = context.applicationContext ?: context
    }

    /** Returns false when there is no context yet or the provider can't be reached. */
    fun sendMessage(eventName: String, value: String, id: String?): Boolean {
        val ctx = context ?: return false
        return try {
            val values = ContentValues()
            values.put("eventName", eventName)
            values.put("value", value)
            ctx.contentResolver.insert(Uri.parse("content://$authority/${id ?: ""}"), values)
            true
        } catch (e: Exception) {
            if (PeerConfig.loggingEnabled) {
                Log.w("Peer5", "Sending $eventName to $authority failed", e)
            }
            false
        }
    }

    fun report(eventName: String, value: String, id: String?) = sendMessage(eventName, value, id)
}
