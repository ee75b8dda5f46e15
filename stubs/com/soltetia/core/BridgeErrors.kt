/*
 * Plain stand-in for BridgeErrors, the P2P streaming SDK's engine error callbacks. The SDK's files
 * name it in sdk.core.internal; they point here. The engine is not rebuilt, so nothing calls back.
 */
package com.soltetia.core

class BridgeErrors(val bridge: WebBridge)
