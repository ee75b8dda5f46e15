/*
 * Plain stand-in for PeerChromeClient, the P2P streaming SDK's WebChromeClient for the engine's
 * WebView. The SDK's files name it in sdk.core.internal; they point here.
 */
package com.soltetia.core

import android.webkit.WebChromeClient

class PeerChromeClient : WebChromeClient()
