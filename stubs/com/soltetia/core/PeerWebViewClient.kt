/*
 * Plain stand-in for PeerWebViewClient, the P2P streaming SDK's WebViewClient for the engine's
 * WebView. The SDK's files name it in sdk.core.internal; they point here.
 */
package com.soltetia.core

import android.webkit.WebViewClient

class PeerWebViewClient(val wrapper: WebViewWrapper) : WebViewClient()
