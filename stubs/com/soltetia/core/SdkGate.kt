/*
 * Stand-in for SdkGate, an internal class of the P2P streaming SDK (com.soltetia.sdk) that no
 * registry serves. The SDK's files name it in com.soltetia.core and sdk.core.internal; they point
 * here. Written from those callers.
 */
package com.soltetia.core

/**
 * Switches the whole SDK on or off; the providers and [com.soltetia.sdk.Peer5Sdk] do nothing while it is off.
 */
object SdkGate {
    @Volatile
    var enabled = true
}
