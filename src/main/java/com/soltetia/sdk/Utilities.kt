/*
 * Maps remote http and https URLs to paths under a local base address and back, copies streams
 * with an optional byte limit, and reads the API key from manifest meta-data. createLocalUrl moves
 * the scheme into the first path segment, and restoreUrl turns such a path back into the remote
 * URL.
 */
package com.soltetia.sdk

import com.soltetia.core.Diagnostics
import com.soltetia.core.PeerConfig

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.SocketException
import java.net.URL
import java.util.Locale

internal object Utilities {

    fun restoreUrl(path: String): String {
        return when {
            path.startsWith("/https/") -> "https:/" + path.substring(6)
            path.startsWith("/http/") -> "http:/" + path.substring(5)
            else -> ""
        }
    }

    fun createLocalUrl(remoteUrl: String, localBaseAddress: String): String {
        return try {
            URL(remoteUrl) // test the input
            val digestedUrl = remoteUrl.replace("https://", "https/").replace("http://", "http/")
            val normalizedURL = "$localBaseAddress/$digestedUrl"
            URL(normalizedURL).toString() // test the output
        } catch (ex: Throwable) {
            if (PeerConfig.loggingEnabled) {
                Log.e("Peer5", "error in createLocalUrl${'\n'}${Log.getStackTraceString(ex)}")
            }
            val callback = Diagnostics.onCapturedException
            // the flag keeps a failing callback from being re-entered
            if (callback != null && !Diagnostics.inCapturedException) {
                try {
                    Diagnostics.inCapturedException = true
                    callback("error in createLocalUrl", ex)
                } catch (callbackError: Throwable) {
                    if (PeerConfig.loggingEnabled) {
                        Log.e("Peer5", "error in onCapturedException " + Log.getStackTraceString(callbackError))
                    }
                } finally {
                    Diagnostics.inCapturedException = false
                }
            }
            remoteUrl
        }

    }

    /**
     * A negative limit copies to end of stream; otherwise the check runs after each write, so with
     * limit 5000 and full 4096-byte reads, 8192 bytes go out, and a limit of 0 still copies one
     * chunk.
     */
    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream, limit: Long) {
        val buffer = ByteArray(4096)
        var n = input.read(buffer)
        var total = 0L
        while (n != -1) {
            try {
                output.write(buffer, 0, n)
            } catch (ex: Throwable) {
                val msg = ex.message ?: "Output Write Error"
                // Messages "broken pipe" and "socket closed", in any letter case, become
                // RemoteStreamClosed; any other write error is rethrown as is.
                when(msg.lowercase(Locale.ROOT)) {
                    "broken pipe", "socket closed" -> throw RemoteStreamClosed(msg)
                    else -> throw ex
                }
            }
            total += n
            if (0L <= limit && total >= limit) {
                break
            }
            n = input.read(buffer)
        }
        // Reached only when the loop ends without an exception.
        output.flush()
    }

    /**
     * Missing meta-data, a null or empty "com.soltetia.ApiKey", or an unknown package each log a
     * warning and end in IllegalArgumentException.
     */
    fun getApiKey(context: Context): String {
        return try {
            val pm = context.packageManager
            val appInfo = pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val metaData = appInfo.metaData ?: run {
                val message = "Peer5 is not initialized in this process. Make sure to add ApiKey to Your manifest inside <application tag"
                Diagnostics.logger.warn(message)
                throw IllegalArgumentException("ApplicationInfo null")
            }
            val apiKey = metaData.getString("com.soltetia.ApiKey")
            if (apiKey.isNullOrEmpty()) {
                val message = "Peer5 is not initialized. apiKey is `null` or empty."
                Diagnostics.logger.warn(message)
                throw IllegalArgumentException("apiKey is `null` or empty.")
            }
            apiKey
        } catch (ex: PackageManager.NameNotFoundException) {
            Diagnostics.logger.warn("Peer5 is not initialized in this process. Make sure to add ApiKey to Your manifest")
            throw IllegalArgumentException("getApplicationInfo threw: ${ex.message}")
        }
    }

    /**
     * As a SocketException, it is also caught by handlers for SocketException or IOException.
     */
    class RemoteStreamClosed(msg: String): SocketException(msg) {

    }
}
