/*
 * Plain stand-in for BridgeCallbacks, the P2P streaming SDK's engine callbacks. The SDK's files name
 * it in sdk.core.internal; they point here. The engine is not rebuilt, so nothing calls back.
 */
package com.soltetia.core

class BridgeCallbacks(val bridge: WebBridge)
