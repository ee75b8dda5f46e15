/*
 * Throwable carrying a message and the cause it wraps.
 */
package com.soltetia.sdk

class SDKError(msg: String, ex: Throwable): Throwable(msg, ex) {
}
