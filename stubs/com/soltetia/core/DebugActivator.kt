/*
 * Stand-in for DebugActivator, an internal class of the P2P streaming SDK (com.soltetia.sdk). The
 * SDK's files name it in sdk.core.internal; they point here. Written from its caller Peer5Provider.
 */
package com.soltetia.core

import android.webkit.WebView

/**
 * Run on the main thread when debug mode is switched on: the engine's WebView becomes debuggable.
 */
object DebugActivator {
    val runnable = Runnable { WebView.setWebContentsDebuggingEnabled(true) }
}
