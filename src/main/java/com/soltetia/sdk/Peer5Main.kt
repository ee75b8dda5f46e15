/*
 * Runs the SDK's local proxy inside a ContentProvider and relays traffic with a separate provider
 * process through ProviderMessenger. onCreate wires the logging callbacks, a Peer5Loader and a
 * ProxyServer, and each accepted socket is served by a SocketRequestHandler on a bounded thread
 * pool. The loader sends outgoing requests through RequestForwarder, and events arriving through
 * insert as eventName/value pairs settle or fail those requests. insert, onTrimMemory and shutdown
 * read the lateinit loader or server, so they rely on onCreate having assigned them.
 */
package com.soltetia.sdk

import com.soltetia.core.PeerConfig
import com.soltetia.core.ProviderMessenger
import com.soltetia.core.ProxyServer
import com.soltetia.core.SocketRequestHandler.RequestInfo
import com.soltetia.core.ResponseStrategy
import com.soltetia.core.SdkGate
import com.soltetia.core.SdkLogger
import com.soltetia.core.SocketRequestHandler
import com.soltetia.core.Diagnostics

import android.content.ComponentCallbacks2
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.util.Log

import java.lang.ref.WeakReference
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.json.JSONObject

class Peer5Main : ContentProvider() {

    /**
     * Posted once from onCreate to send a "wakeUp" message with an empty payload.
     */
    object WakeUpRunnable : Runnable {
        override fun run() {
            ProviderMessenger.dispatch("wakeUp", "")
        }
    }

    /**
     * Sends the same "wakeUp" message as a function, and is installed as
     * loader.onWebviewUnavailable.
     */
    object WakeUpCallback : () -> Unit {
        override fun invoke() {
            ProviderMessenger.dispatch("wakeUp", "")
        }
    }

    /**
     * Adapters that route Diagnostics log and error callbacks into SdkLogger.
     */
    object LogCallback : (String, String) -> Unit {
        override fun invoke(msg: String, level: String) {
            SdkLogger.log(msg, level)
        }
    }

    object ErrorCallback : (String, Throwable) -> Unit {
        override fun invoke(msg: String, err: Throwable) {
            SdkLogger.captureException(msg, err)
        }
    }

    /**
     * Turns a proxied request into a JSON object with url, requestId, responseAddress and a nested
     * headers object, then sends it as a "request" message keyed by the id's string. A false
     * return from sendMessage becomes a thrown Error, so the loader's caller sees the send fail.
     */
    object RequestForwarder : (RequestInfo, Int, String) -> Unit {
        override fun invoke(requestInfo: RequestInfo, requestId: Int, responseAddress: String) {
            val json = JSONObject()
            json.put("url", requestInfo.url)
            json.put("requestId", requestId)
            json.put("responseAddress", responseAddress)
            json.put("headers", JSONObject(requestInfo.headers as Map<String, String>))
            val jsonString = json.toString()
            if (!ProviderMessenger.providerInfo.sendMessage("request", jsonString, requestId.toString()))
                throw Error("Failed sending to provider")
        }
    }

    var initialized: Boolean = false

    lateinit var server: ProxyServer
    lateinit var loader: Peer5Loader

    /**
     * Keeps 4 core threads and allows up to 100 in total; non-core threads idle for 30 seconds are
     * dropped. A SynchronousQueue holds no tasks, so once all 100 threads are busy, execute throws
     * RejectedExecutionException, which the socket handler answers with a 429. One core thread is
     * started up front.
     */
    val requestExecutor: ThreadPoolExecutor =
        ThreadPoolExecutor(4, 100, 30L, TimeUnit.SECONDS, SynchronousQueue(true)).apply {
            prestartCoreThread()
        }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor? {
        // The provider serves no rows, and these query, type, delete and update calls return empty
        // results; only insert carries events.
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        if (values == null) return null
        try {
            // A missing or non-string eventName fails this cast and is reported by the Throwable
            // catch below.
            val eventName = values["eventName"] as String
            val rawValue = values["value"]
            // A non-string value, including null, is treated as an empty string.
            val value = if (rawValue is String) rawValue else ""

            if (PeerConfig.loggingEnabled) {
                Log.v("Peer5", "Peer5Main: INSERT $uri -> $eventName = $value")
            }

            when (eventName) {
                "responseHeaders" -> {
                    val data = ProviderMessenger.parseResponseHeaders(value)
                    loader.handleResponse(data.requestId, data.statusCode, data.responseUrl, data.headers)
                }
                "responseError" -> {
                    val err = ProviderMessenger.parseResponseError(value)
                    loader.failRequest(err.requestId, err.message)
                }
                "eventException" -> SdkLogger.recordException(value)
                "breadcrumb" -> SdkLogger.breadcrumb(value)
                "providerDown" -> {
                    // Marks the provider down and fails every pending loader request, so none
                    // waits for a reply.
                    PeerConfig.providerUp = false
                    loader.failAllRequests()
                }
                "providerUp" -> PeerConfig.providerUp = true
                else -> Diagnostics.logger.error("Received Unknown Event $eventName")
            }
        } catch (e: Peer5Loader.Companion.ProxyException) {
            // ProxyExceptions are only logged at info level and are not passed to reportError.
            Diagnostics.logger.info("ProxyException while processing msg from provider process ${e.message}")
        } catch (e: Throwable) {
            reportError("Error processing msg from provider process", e)
        }
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (!SdkGate.enabled) return

        Diagnostics.logger.info("Peer5Provider onLowMemory")
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return 0
    }

    override fun shutdown() {
        super.shutdown()

        if (!SdkGate.enabled) return
        Diagnostics.logger.info("Peer5Provider shutdown")
        // Closes the listening socket only if it is still open, then clears it and resets
        // initialized so a later onCreate can run again.
        server.serverSocket?.run {
            if (!isClosed) {
                close()
                server.serverSocket = null
            }
        }

        initialized = false
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if (!SdkGate.enabled) return

        try {
            // Every trim level is forwarded first. Only the levels strictly between RUNNING_LOW
            // (10) and UI_HIDDEN (20) reach failAllRequests. For example, 15 (RUNNING_CRITICAL)
            // passes both checks, while 10 and 20 return early.
            ProviderMessenger.dispatch("onTrimMemory", level.toString())
            if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                return
            }
            if (level <= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
                return
            }

            Diagnostics.logger.info("Peer5Provider onTrimMemory($level)")
            loader.failAllRequests()
        } catch (e: Exception) {
            reportError("Error in onTrimMemory", e)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        try {
            // The gate is checked before super is called, so when the SDK is disabled the
            // superclass is not notified either.
            if (!SdkGate.enabled) return

            super.onConfigurationChanged(newConfig)
            val context = context
            if (context != null) {
                // Rebinds the messenger and logger to the current context; the logger holds it
                // only through a weak reference.
                ProviderMessenger.attach(context.applicationContext)
                SdkLogger.contextRef = WeakReference(context)
            }
            Diagnostics.logger.info("Peer5Provider onConfigurationChanged newConfig=$newConfig")
        } catch (e: Throwable) {
            reportError("Error while updating configuration", e)
        }
    }

    override fun onCreate(): Boolean {
        Diagnostics.logger.info("Initialization of Peer5 Provider started")

        val ctx = context
        // Returns false when the SDK is disabled, when onCreate has already run, or when there is
        // no context.
        if (!SdkGate.enabled || initialized || ctx == null) return false

        // initialized is set before any setup work, so a failed initialization is not retried.
        initialized = true

        try {
            ProviderMessenger.providerInfo.apply {
                // The authority is set before attach.
                authority = "peer5.provider"
            }
            ProviderMessenger.attach(ctx)

            try {
                // Reads the debuggable flag from the app's manifest flags; if this fails, the
                // previous value is kept.
                Diagnostics.debuggable = (ctx.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            } catch (ignored: Throwable) {
            }

            SdkLogger.attach(ctx)
            Diagnostics.errorCallback = ErrorCallback
            Diagnostics.logCallback = LogCallback

            loader = Peer5Loader()
            loader.onWebviewRequest = RequestForwarder
            loader.onWebviewUnavailable = WakeUpCallback

            server = ProxyServer()
            // Publishes the proxy's address once it is listening; the !! throws if the address is
            // still null at that point.
            server.onListening = {
                PeerConfig.providerAddress = server.address!!
            }

            server.socketHandler = { socket ->
                val socketHandler = SocketRequestHandler(socket, loader)
                socketHandler.strategy = ResponseStrategy
                try {
                    // Runs each accepted socket on the pool. If the pool rejects it, a bare 429
                    // response is written and the stream is closed. If that write fails, the
                    // socket is closed directly.
                    requestExecutor.execute(socketHandler)
                } catch (e: RejectedExecutionException) {
                    // pool is full. Could not handle request. Close socket
                    try {
                        val s = socketHandler.socket.getOutputStream()
                        s.write("HTTP/1.1 429 OK\r\nContent-Length: 0\r\n\r\n".toByteArray())
                        s.close()
                    } catch (e: Throwable) {
                        Diagnostics.logger.info("Error while rejecting a request ${e.message}")
                        try {
                            socketHandler.socket.close()
                        } catch (ignored: Throwable) {
                        }
                    }
                }
            }

            server.start()
            // Handler() binds to the calling thread's looper, which is the main thread for
            // ContentProvider.onCreate, so the wake-up message is sent just after startup.
            Handler().postDelayed(WakeUpRunnable, 1)
            initialized = true
            Diagnostics.logger.info("Initialization of Peer5 completed successfully")
            return true
        } catch (e: Throwable) {
            // Any setup failure is reported and the provider returns false. initialized stays
            // true.
            reportError("Error initializing main provider", e)
        }
        return false
    }
}

/**
 * Logs the error (when logging is enabled) and hands it to the registered error callback,
 * guarding against the callback reporting errors of its own recursively.
 */
internal fun reportError(msg: String, err: Throwable) {
    if (PeerConfig.loggingEnabled) {
        Log.e("Peer5", "$msg\n${Log.getStackTraceString(err)}")
    }
    val callback = Diagnostics.errorCallback
    if (callback != null && !Diagnostics.reportingError) {
        try {
            // The flag is set while the callback runs, and finally clears it even if the callback
            // throws. A failure inside the callback is only logged and never rethrown.
            Diagnostics.reportingError = true
            callback(msg, err)
        } catch (e: Throwable) {
            if (PeerConfig.loggingEnabled) {
                Log.e("Peer5", "error in onCapturedException " + Log.getStackTraceString(e))
            }
        } finally {
            Diagnostics.reportingError = false
        }
    }
}
