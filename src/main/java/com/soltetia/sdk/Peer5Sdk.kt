package com.soltetia.sdk

import com.soltetia.core.Diagnostics
import com.soltetia.core.PeerConfig
import com.soltetia.core.SdkGate

import java.util.Objects

object Peer5Sdk {

    /**
     * Bypass Peer5 for the given number of segments.
     *
     * @param numOfSegmentsToBypassFor number of segments to bypass Peer5 for
     */
    @JvmStatic
    fun bypassPeer5ForSegments(numOfSegmentsToBypassFor: Int) {
        // segmentsRemaining is the countdown and bypassSegments its starting value.
        // getPeer5StreamUrl restarts the countdown for each playlist.
        PeerConfig.bypassSegments = numOfSegmentsToBypassFor
        PeerConfig.segmentsRemaining = numOfSegmentsToBypassFor
        PeerConfig.segmentsRemaining = PeerConfig.bypassSegments
    }

    /**
     * Sets the user agent string for Peer5.
     *
     * @param userAgent user agent string; pass an empty string to use the default user agent
     */
    @JvmStatic
    fun setUserAgent(userAgent: String?) {
        // Null throws NullPointerException with this message.
        Objects.requireNonNull(
            userAgent,
            "userAgent can't be null, to use the default user agent pass an empty string"
        )
        Diagnostics.logger.info("Set User Agent to $userAgent")
        PeerConfig.userAgent = userAgent!!
    }

    /**
     * Gets a URL to the local proxy for Peer5. Use this to make your player request the local
     * address of the SDK (instead of using the original url).
     *
     * @param playlistUrl URL to the original playlist as provided by the server
     * @return URL to the local proxy for that playlist (as a string), or [playlistUrl] itself
     * when it is not a playlist or Peer5 is not ready
     */
    @JvmStatic
    fun getPeer5StreamUrl(playlistUrl: String): String {
        try {
            // The extension must be followed by "?", "#" or the end of the string. For example,
            // "a.m3u8?x=1" matches and "a.m3u8x" does not. The pattern can match anywhere in the
            // URL.
            if ("\\.m3u8(\\?|#|$)".toRegex().containsMatchIn(playlistUrl) || "\\.mpd(\\?|#|$)".toRegex().containsMatchIn(playlistUrl)) {
                if (!SdkGate.enabled) {
                    return playlistUrl
                }
                val providerAddress = PeerConfig.providerAddress
                if (providerAddress == null) {
                    Diagnostics.logger.warn("getPeer5StreamUrl called too early, Peer5 is not ready yet")
                    return playlistUrl
                }
                // Each accepted playlist restarts the bypass countdown.
                PeerConfig.segmentsRemaining = PeerConfig.bypassSegments
                val url = Utilities.createLocalUrl(playlistUrl, providerAddress)
                Diagnostics.logger.debug("Accepted playlist Uri $playlistUrl -> $url")
                return url
            } else {
                Diagnostics.logger.warn("URL [$playlistUrl] is not a playlist")
                return playlistUrl
            }
        } catch (e: Throwable) {
            reportError("getPeer5StreamUrl error", e)
        }
        // Any error falls back to the original URL, so the player can still play directly.
        return playlistUrl
    }
}
