/*
 * Hosts a WebView-based peer bridge inside a content provider and relays events between it and the
 * main process through ProviderMessenger. The main process calls insert() with an event name and a
 * body, and this provider answers with messenger events such as providerUp, providerDown,
 * responseError, responseHeaders, eventException and breadcrumb. The companion flags
 * recoveryEnabled, retryScheduled and initialized are shared by every instance in the process.
 * They tie together startup, the memory-gated WebView creation and the 60-second retry loop that
 * pause() and scheduleWebViewRetry() drive.
 */
package com.soltetia.sdk

import com.soltetia.core.BridgeCallbacks
import com.soltetia.core.BridgeErrors
import com.soltetia.core.DebugActivator
import com.soltetia.core.Diagnostics
import com.soltetia.core.PeerChromeClient
import com.soltetia.core.PeerConfig
import com.soltetia.core.PeerWebViewClient
import com.soltetia.core.ProviderMessenger
import com.soltetia.core.SdkGate
import com.soltetia.core.WebBridge
import com.soltetia.core.WebViewWrapper

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.ComponentCallbacks2
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

import java.util.NoSuchElementException

import org.json.JSONObject

/**
 * The provider's only working entry point is insert(). query, update, delete and getType are inert
 * stubs, and lifecycle callbacks are used only to pause, retry or log.
 */
@SuppressLint("SetJavaScriptEnabled", "ObsoleteSdkInt")
class Peer5Provider: ContentProvider() {

    /**
     * Captured when the instance is constructed; it is the baseline for the elapsed-time debug
     * logs in onOnline, onPaused and pause().
     */
    private var startTimeMillis = System.currentTimeMillis()

    /**
     * Stays null until onCreate constructs the bridge, so every method reaching it through ?.let
     * does nothing before then.
     */
    private var bridge: WebBridge? = null

    /**
     * Returns true only when the bridge is built and the first WebView attempt finished without
     * throwing. It returns false when the SDK gate is off, the context is missing, the process was
     * already initialized, or any step threw.
     */
    override fun onCreate(): Boolean {
        Diagnostics.logger.info("Initialization of Peer5 Provider started")

        if (!SdkGate.enabled) return false

        try {
            val context = context ?: return false
            // initialized lives in the companion, so a second provider instance in the same
            // process stops here.
            if(initialized) return false
            val messenger = ProviderMessenger.instance
            val info = ProviderMessenger.info
            info.name = "peer5.main"
            messenger.initialize(context)

            try {
                // Infix and binds tighter than !=, so this reads 0 != (flags and FLAG_DEBUGGABLE)
                // and is true only when the debuggable bit is set; a failure leaves the previous
                // value.
                Diagnostics.debuggable =
                    0 != context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
            } catch (e: Throwable) { }

            // Installed before any bridge work so later failures, including those in this method,
            // can be sent to the main process as eventException messages.
            Diagnostics.exceptionReporter = ExceptionReporter.instance

            Diagnostics.breadcrumbReporter = BreadcrumbReporter.instance

            val apikey = Utilities.getApiKey(context)
            val peer = WebBridge(apikey)
            bridge = peer

            // The main process learns the bridge is usable only through this providerUp message.
            peer.onOnline = {
                Diagnostics.logger.debug("Peer5 online after ${System.currentTimeMillis() - startTimeMillis} ms")
                ProviderMessenger.instance.send("providerUp", "")
            }
            // A pause goes through scheduleWebViewRetry, which reports providerDown and may queue
            // a rebuild.
            peer.onPaused = {
                Diagnostics.logger.debug("Peer5 paused after ${System.currentTimeMillis() - startTimeMillis} ms")
                scheduleWebViewRetry()
            }
            peer.onResponseHeaders = ResponseHeadersReporter.instance

            peer.onError = { requestId, err ->
                forwardRequestError(requestId, err)
            }

            // May only schedule a retry instead of building a WebView when memory is low, yet
            // initialization is still marked complete below.
            initializeWebView(context)

            initialized = true

            Diagnostics.logger.info("Initialization of Peer5 completed successfully")

            return true

        } catch(e: Throwable) {
            // A failed start turns off all later retries, including those already queued, since
            // the retry runnable rechecks this flag.
            recoveryEnabled = false
            if (PeerConfig.debug) {
                Log.e("Peer5", "Error initializing provider process\n${Log.getStackTraceString(e)}")
            }
            val reporter = Diagnostics.exceptionReporter
            // reportingException blocks nested reporting while one report is running, and the
            // finally clears it even when the reporter throws.
            if (reporter != null && !Diagnostics.reportingException) {
                try {
                    Diagnostics.reportingException = true
                    reporter("Error initializing provider process", e)
                } catch (e2: Throwable) {
                    if (PeerConfig.debug) {
                        Log.e("Peer5", "error in onCapturedException ${Log.getStackTraceString(e2)}")
                    }
                } finally {
                    Diagnostics.reportingException = false
                }
            }
        }

        return false
    }

    /**
     * Always returns null; the result is only the side effects of the named event, and nothing
     * happens while bridge is null. A missing or non-string eventName throws here and lands in the
     * outer catch, which reports it.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        if (values==null) return null
        bridge?.let {
            try {
                val eventName = values["eventName"] as String
                val dataBody = values["value"] as? String ?: ""
                val message = "Peer5Provider: INSERT $uri -> $eventName = $dataBody"
                if (PeerConfig.debug) {
                    Log.v("Peer5", message)
                }
                when (eventName) {
                    "wakeUp" -> {
                        Diagnostics.logger.info("Got wake up call from main provider")
                    }
                    "activateDebug" -> {
                        PeerConfig.debug = true
                        if (it.webViewWrapper != null) {
                            // The debug switch is applied on the main looper, and only when a
                            // WebViewWrapper already exists.
                            Handler(Looper.getMainLooper()).post(DebugActivator.runnable)
                        }
                    }
                    "request" -> {
                        try {
                            // A request is forwarded with its raw body plus the cookie and
                            // user-agent headers, or empty strings when absent. If the bridge is
                            // not ready, the caller gets an immediate WV_NOT_UP error instead.
                            val request = ProviderMessenger.instance.parseRequest(dataBody)
                            if (it.ready) {
                                it.request(dataBody, request.url,
                                           request.headers["cookie"] ?: "",
                                           request.headers["user-agent"] ?: "") {
                                    // Here it is the lambda's own argument, the forward error, not
                                    // the bridge from the outer let.
                                    forwardRequestError(request.requestId, "forward error - $it")
                                }
                            }
                            else {
                                forwardRequestError(request.requestId, "WV_NOT_UP")
                            }
                        }
                        catch (e: Throwable) {
                            // When the body cannot be parsed, the request id comes from the first
                            // URI path segment. For example, a URI ending in /42 yields a
                            // responseError for id 42, while a URI with no segment throws an Error
                            // that the outer catch reports.
                            if (uri.pathSegments.size == 0) {
                                throw Error("Missing path segment")
                            }
                            forwardRequestError(uri.pathSegments.get(0).toInt(), "Exception: ${e.message}")
                        }
                    }
                    "reportUX" -> {
                        it.reportUx(dataBody)
                    }
                    "onTrimMemory" -> {
                        // The body carries the trim level as decimal text; non-numeric text throws
                        // NumberFormatException into the outer catch.
                        onTrimMemory(dataBody.toInt())
                    }
                    else -> {
                        Diagnostics.logger.info("Received Unknown event $eventName")
                    }
                }
            }
            catch (e: Throwable) {
                if (PeerConfig.debug) {
                    Log.e("Peer5", "error processing message from main process\n${Log.getStackTraceString(e)}")
                }
                val reporter = Diagnostics.exceptionReporter
                if (reporter != null && !Diagnostics.reportingException) {
                    try {
                        Diagnostics.reportingException = true
                        reporter("error processing message from main process", e)
                    } catch (e2: Throwable) {
                        if (PeerConfig.debug) {
                            Log.e("Peer5", "error in onCapturedException ${Log.getStackTraceString(e2)}")
                        }
                    } finally {
                        Diagnostics.reportingException = false
                    }
                }
            }
        }
        return null
    }

    /**
     * The query, update, delete and getType stubs return null or 0 so callers get no data back.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    /**
     * Re-initializes the messenger with the application context on every configuration change
     * while the SDK gate is on.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        try {
            if (!SdkGate.enabled) return
            super.onConfigurationChanged(newConfig)
            context?.let {
                ProviderMessenger.instance.initialize(it.applicationContext)
            }
            Diagnostics.logger.info("Peer5Provider onConfigurationChanged newConfig=$newConfig")
        }
        catch (e: Throwable) {
            if (PeerConfig.debug) {
                Log.e("Peer5", "Error while updating configuration\n${Log.getStackTraceString(e)}")
            }
            val reporter = Diagnostics.exceptionReporter
            if (reporter != null && !Diagnostics.reportingException) {
                try {
                    Diagnostics.reportingException = true
                    reporter("Error while updating configuration", e)
                } catch (e2: Throwable) {
                    if (PeerConfig.debug) {
                        Log.e("Peer5", "error in onCapturedException ${Log.getStackTraceString(e2)}")
                    }
                } finally {
                    Diagnostics.reportingException = false
                }
            }
        }
    }

    /**
     * Only logs; low-memory handling is done in onTrimMemory.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        if(!SdkGate.enabled) return
        Diagnostics.logger.info("Peer5Provider onLowMemory")
    }

    /**
     * Also reachable through the onTrimMemory event in insert, with a level sent by the main
     * process.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        if (!SdkGate.enabled) return

        // With the framework values RUNNING_LOW = 10 and UI_HIDDEN = 20, only levels strictly
        // between them pass. For example, TRIM_MEMORY_RUNNING_CRITICAL (15) pauses, while 5, 10,
        // 20 and 80 return here.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) return
        if (level <= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) return

        try {
            Diagnostics.logger.info("Peer5Provider onTrimMemory($level)")
            // When a retry is already queued, the bridge was already stopped by an earlier pause
            // or memory check, so it is not stopped again.
            if (!retryScheduled) {
                pause()
            }
        } catch (e: Throwable) {
            if (PeerConfig.debug) {
                Log.e("Peer5", "error in provider onTrimMemory\n${Log.getStackTraceString(e)}")
            }
            val reporter = Diagnostics.exceptionReporter
            if (reporter != null && !Diagnostics.reportingException) {
                try {
                    Diagnostics.reportingException = true
                    reporter("error in provider onTrimMemory", e)
                } catch (e2: Throwable) {
                    if (PeerConfig.debug) {
                        Log.e("Peer5", "error in onCapturedException ${Log.getStackTraceString(e2)}")
                    }
                } finally {
                    Diagnostics.reportingException = false
                }
            }
        }
    }

    /**
     * Recovery is disabled before pausing, so the retry that pause() requests only sends
     * providerDown, and any queued retry finds the flag off.
     */
    override fun shutdown() {
        super.shutdown()
        if (!SdkGate.enabled) return
        Diagnostics.logger.info("Peer5Provider shutdown")
        recoveryEnabled = false
        pause()
    }

    /**
     * Always stops the bridge and requests a retry; the elapsed-time log appears only if the
     * bridge had reached ready.
     */
    fun pause() {
        bridge?.let {
            if(it.ready) {
                val now = System.currentTimeMillis()
                Diagnostics.logger.debug("Peer5 paused after ${now - startTimeMillis} ms")
            }
            it.stop()
            scheduleWebViewRetry()
        }
    }

    /**
     * Builds a new WebView for the bridge, unless available memory is low, in which case it only
     * schedules a retry. Exceptions thrown while creating the view propagate to the caller:
     * onCreate or the retry runnable.
     */
    fun initializeWebView(context: Context) {
        bridge?.let {
            // stays set with default values if the lookup fails part way
            var mi: ActivityManager.MemoryInfo? = null
            try {
                mi = ActivityManager.MemoryInfo()
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.getMemoryInfo(mi)
            }
            catch (e: Throwable) {
                Diagnostics.logger.info("Error while getting memory info ${Log.getStackTraceString(e)}")
            }
            // Example: availMem of 250,000,000 bytes is under the limit, so creation is delayed
            // and the log shows freeMem 250; 512,000,000 with lowMemory false proceeds.
            if (mi != null && (mi.lowMemory || mi.availMem < 0x1_1E1A_300)) {  // 300MB
                Diagnostics.logger.info("Not enough free memory - delay webview creation lowMem? ${mi.lowMemory}  freeMem? ${mi.availMem / 1000000}")
                scheduleWebViewRetry()
            }
            else {
                // The old bridge is stopped before the new wrapper replaces it, so two views never
                // run against one bridge.
                it.stop()
                // The wrapper registers itself on the bridge and gets callbacks and error handlers
                // that point back to the same bridge.
                val w = WebViewWrapper().apply {
                    it.webViewWrapper = this
                    callbacks = BridgeCallbacks(it)
                    errors = BridgeErrors(it)
                }
                Diagnostics.logger.info("WebViewWrapper init enter with uid:${Process.myUid()}")

                if (w.webView != null) {
                    Diagnostics.logger.error("WebViewWrapper already initialised, destroy previous instance")
                    w.destroy()
                }

                val webview = try {
                    // Uids above 10000 use the public constructor and others use
                    // WebViewWrapper.createWebView. Any failure of the first attempt falls back to
                    // createWebView.
                    if (Process.myUid() > 10000) {
                        WebView(context)
                    } else {
                        WebViewWrapper.createWebView(context)
                    }
                }
                catch (e: Throwable) {
                    Diagnostics.logger.info("Peer5 first WebView Creation Failed with error $e")
                    try {
                        WebViewWrapper.createWebView(context)
                    }
                    catch (e: ReflectiveOperationException) {
                        Diagnostics.logger.info("Peer5 Web View Creation Failed with error $e")
                        // Only a ReflectiveOperationException from the fallback is wrapped; any
                        // other exception it throws propagates unchanged.
                        throw RuntimeException("Unable to initialize WebView", e);
                    }
                }

                w.webView = webview

                val settings = webview.settings

                // Every new view starts with no HTTP cache, and the history and cache are cleared
                // below.
                settings.cacheMode = WebSettings.LOAD_NO_CACHE

                settings.setDomStorageEnabled(true)

                settings.setAllowFileAccessFromFileURLs(true)
                settings.setAllowFileAccess(false)
                settings.setAllowContentAccess(true)
                settings.setAllowUniversalAccessFromFileURLs(true)

                webview.clearHistory()
                webview.clearCache(true)

                settings.javaScriptEnabled = true

                // Lets the page's cross-site requests set and send third-party cookies.
                CookieManager.getInstance().setAcceptThirdPartyCookies(w.webView, true)

                webview.webChromeClient = PeerChromeClient()
                webview.webViewClient = PeerWebViewClient(w)

                Diagnostics.logger.info("WebViewWrapper initializePeer5Web leave")

                (w.webView ?: throw NoSuchElementException("Webview is not available"))
                    .addJavascriptInterface(WebBridge.Companion.JsInterface(it), "nativeBridge")

                // Loaded only after nativeBridge is added, because WebView exposes injected
                // objects to a page only from its next load onward.
                val data = WebBridge.buildHtml(context, it.config)
                (w.webView ?: throw Error("Webview doesn't exist"))
                    .loadDataWithBaseURL("file:///android_asset/", data, "text/html", "UTF-8", null)
            }
        }
    }

    /**
     * Sends providerDown on every call, even when no retry follows. At most one retry is pending
     * at a time, and none is queued when recovery is off or the context is null.
     */
    fun scheduleWebViewRetry() {
        ProviderMessenger.instance.send("providerDown", "")
        if(recoveryEnabled && !retryScheduled) {
            try {
                context?.let { context ->
                    val handler = Handler(context.mainLooper)
                    // The runnable runs on the main looper after 60,000 ms. It clears
                    // retryScheduled first, so a low-memory result inside initializeWebView can
                    // queue the next attempt, and it rebuilds only if recovery is still enabled.
                    handler.postDelayed({
                        try {
                            retryScheduled = false
                            this@Peer5Provider.context?.let {
                                if (recoveryEnabled) initializeWebView(it)
                            }
                        } catch (e: Throwable) {
                            if (PeerConfig.debug) {
                                Log.e("Peer5", "Webview recovery error\n${Log.getStackTraceString(e)}")
                            }
                            val reporter = Diagnostics.exceptionReporter
                            if (reporter != null && !Diagnostics.reportingException) {
                                try {
                                    Diagnostics.reportingException = true
                                    reporter("Webview recovery error", e)
                                } catch (e2: Throwable) {
                                    if (PeerConfig.debug) {
                                        Log.e("Peer5", "error in onCapturedException ${Log.getStackTraceString(e2)}")
                                    }
                                } finally {
                                    Diagnostics.reportingException = false
                                }
                            }
                        }
                    }, 60000)
                    // Set only after the post succeeds; if context is null the flag stays false,
                    // so a later call can try again.
                    retryScheduled = true
                }
            }
            catch(e: Throwable) {
                if (PeerConfig.debug) {
                    Log.e("Peer5", "Error while setting webview retry\n${Log.getStackTraceString(e)}")
                }
                val reporter = Diagnostics.exceptionReporter
                if (reporter != null && !Diagnostics.reportingException) {
                    try {
                        Diagnostics.reportingException = true
                        reporter("Error while setting webview retry", e)
                    } catch (e2: Throwable) {
                        if (PeerConfig.debug) {
                            Log.e("Peer5", "error in onCapturedException ${Log.getStackTraceString(e2)}")
                        }
                    } finally {
                        Diagnostics.reportingException = false
                    }
                }
            }
        }
    }

    /**
     * Sends {"requestId":7,"msg":"WV_NOT_UP"} for example, and for WV_NOT_UP also a providerDown.
     * A failure here is logged and reported rather than thrown back to insert or the bridge.
     */
    private fun forwardRequestError(requestId: Int, msg: String) {
        try {
            Diagnostics.logger.info("Reporting hard error for request $requestId  $msg")
            val messenger = ProviderMessenger.instance
            messenger.send("responseError", JSONObject().apply {
                put("requestId", requestId)
                put("msg", msg)
            }.toString())
            if (msg.equals("WV_NOT_UP")) {
                messenger.send("providerDown", "")
            }
        }
        catch (e: Throwable) {
            Diagnostics.logger.error("Failure reportRequestError")
            if (PeerConfig.debug) {
                Log.e("Peer5", "failed reporting request error\n${Log.getStackTraceString(e)}")
            }
            val reporter = Diagnostics.exceptionReporter
            if (reporter != null && !Diagnostics.reportingException) {
                try {
                    Diagnostics.reportingException = true
                    reporter("failed reporting request error", e)
                } catch (e2: Throwable) {
                    if (PeerConfig.debug) {
                        Log.e("Peer5", "error in onCapturedException ${Log.getStackTraceString(e2)}")
                    }
                } finally {
                    Diagnostics.reportingException = false
                }
            }
        }
    }

    /**
     * Reports exceptions to the main process as eventException messages; a single shared instance
     * is set as Diagnostics.exceptionReporter in onCreate.
     */
    private class ExceptionReporter: (String, Throwable)->Unit {
        override fun invoke(msg: String, err: Throwable) {
            ProviderMessenger.instance.send("eventException",
              JSONObject().apply {
                  put("msg", msg)
                  // org.json drops a key whose value is null, so errorMsg is omitted for
                  // exceptions without a message.
                  put("errorMsg", err.message)
                  put("errorStack", Log.getStackTraceString(err))
              }.toString())
        }

        companion object {
            val instance = ExceptionReporter()
        }
    }

    /**
     * Forwards breadcrumbs as {"msg", "level"} JSON through the messenger; a single instance is
     * set as Diagnostics.breadcrumbReporter.
     */
    private class BreadcrumbReporter : (String, String)->Unit {
        override fun invoke(msg: String, level: String) {
            ProviderMessenger.instance.send("breadcrumb",
              JSONObject().apply {
                  put("msg", msg)
                  put("level", level)
              }.toString())
        }

        companion object {
            val instance = BreadcrumbReporter()
        }
    }

    /**
     * Passes the bridge's response headers to the main process; the header map becomes a nested
     * JSON object under "headers".
     */
    private class ResponseHeadersReporter: (Int, Int, String, Map<String, String>)->Unit {
        override fun invoke(requestId: Int, status: Int, responseUrl: String, headers: Map<String, String>) {
            ProviderMessenger.instance.send("responseHeaders",
              JSONObject().apply {
                  put("requestId", requestId)
                  put("status", status)
                  put("responseUrl", responseUrl)
                  put("headers", JSONObject(headers))
              }.toString())
        }

        companion object {
            val instance = ResponseHeadersReporter()
        }
    }

    /**
     * State shared by every provider instance in the process, along with the one-time WebView
     * setup done when the class loads.
     */
    companion object {
        /**
         * Cleared by a failed onCreate or by shutdown; once false, no retry rebuilds the WebView.
         */
        private var recoveryEnabled = true

        /**
         * True from posting a retry until the delayed runnable starts. It keeps
         * scheduleWebViewRetry from stacking retries and onTrimMemory from pausing again.
         */
        private var retryScheduled = false

        /**
         * Set once onCreate gets through initializeWebView without throwing, even when that call
         * only scheduled a retry.
         */
        private var initialized = false

        /**
         * Runs when the class loads, before onCreate can create any WebView. On Android P and
         * later the suffix must be set before the process first uses WebView, or the call throws.
         */
        init {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WebView.setDataDirectorySuffix("p5")
                }
            }
            catch (e: Throwable) {
                if (PeerConfig.debug) {
                    Log.e("Peer5", "Error setting webview data dir suffix\n${Log.getStackTraceString(e)}")
                }
                val reporter = Diagnostics.exceptionReporter
                if (reporter != null && !Diagnostics.reportingException) {
                    try {
                        Diagnostics.reportingException = true
                        reporter("Error setting webview data dir suffix", e)
                    } catch (e2: Throwable) {
                        if (PeerConfig.debug) {
                            Log.e("Peer5", "error in onCapturedException ${Log.getStackTraceString(e2)}")
                        }
                    } finally {
                        Diagnostics.reportingException = false
                    }
                }
            }
        }
    }
}
