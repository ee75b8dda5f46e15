/*
 * Stand-in for androidx.media3:media3-cast (not served here): told when a cast session comes and
 * goes.
 */
package androidx.media3.cast

interface SessionAvailabilityListener {
    fun onCastSessionAvailable()
    fun onCastSessionUnavailable()
}
