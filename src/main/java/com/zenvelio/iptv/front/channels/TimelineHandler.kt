/*
 * Keeps a playback position for a channel stream as wall-clock times and turns seek, live,
 * programme and resume requests into TimelineAction callbacks. A play-data response seeds the
 * state: the stream URL, the channel's oldest reachable time and the moment playback began. Later
 * calls either rewrite the URL's delay and seconds query parameters and emit PlayWith, or move
 * skipTime and emit PlayFrom. Position is always skipTime plus the time elapsed since
 * streamStartTime, so every seek resets both together.
 */
package com.zenvelio.iptv.front.channels

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.data.remote.responses.PlayChannelSuccess
import com.zenvelio.iptv.shared.utils.addOrReplaceQueryParameter
import com.zenvelio.iptv.shared.utils.cetNowTime
import kotlin.math.abs
import org.joda.time.DateTime
import org.joda.time.Seconds
import timber.log.Timber

/**
 * Every play method reports its result only through this callback; none of them returns a value.
 */
class TimelineHandler(val callback: (action: TimelineAction) -> Unit) : DefaultLifecycleObserver {

    companion object {
        const val DELAY = "delay"
        const val SECONDS = "seconds"

        // Offset of the stream from live, taken from its delay (minutes) and seconds query parameters
        val PlayChannelSuccess.streamOffsetSeconds : Int
            get() {
                // Example: a URL with delay=3 and seconds=20 gives 3 * 60 + 20 = 200 seconds; a
                // missing or non-numeric parameter counts as 0.
                val uri = Uri.parse(playUrlResponse.streamUrl)
                val delay = uri.getQueryParameter(DELAY)?.toIntOrNull() ?: 0
                val secondsFromQuery =  uri.getQueryParameter(SECONDS)?.toIntOrNull() ?: 0
                return (delay * 60) + secondsFromQuery
            }
    }

    private var currentChannel: Channel? = null
    private var programme: ChannelEpgProgramme? = null
    private var lastSuccess: PlayChannelSuccess? = null
    /**
     * Earliest time the channel can be rewound to: now minus the channel's maxDelay minutes, fixed
     * when the play response arrives.
     */
    private var maxDelayTime : DateTime? = null
    /**
     * Start of the window covered by the response's delay; null when that delay is missing or 0,
     * which turns off URL-based seeking in playProgramme.
     */
    private var streamDelayTime : DateTime? = null
    private var programmeEndTime : DateTime? = null
    private var programmeStartTime : DateTime? = null
    var programmeDurationInSeconds : Int? = null
        private set
    /**
     * Wall-clock time that was showing when streamStartTime was set.
     */
    private var skipTime: DateTime? = null
    private var offsetSeconds : Int = 0
    var streamStartTime: DateTime? = null
        private set
    private var pauseTime: DateTime? = null

    fun logTimes() {
        Timber.e("max delay $maxDelayTime")
        Timber.e("programme start $programmeStartTime")
        Timber.e("programme end $programmeEndTime")
        Timber.e("stream start $streamStartTime")
        Timber.e("skipTime $skipTime")
    }

    /**
     * Example: a programme starting at 20:00 with 330 seconds of progress gives 20:05:30.
     */
    val currentProgrammeTime : DateTime?
        get() = programmeStartTime?.plusSeconds(progressInSeconds)

    /**
     * Returns 0 until programme start, skip and stream start are all known.
     */
    val progressInSeconds: Int
        get() {

            val pst = programmeStartTime
            val st = skipTime
            val sst = streamStartTime
            if (pst == null || st == null || sst == null)
                return 0

            // Example: programme 20:00, skip 20:05 and the stream started 30 s ago give 300 + 30 =
            // 330.
            val skip = Seconds.secondsBetween(pst, st).seconds
            val beenPlaying = Seconds.secondsBetween(streamStartTime, cetNowTime()).seconds
            return skip + beenPlaying
        }

    /**
     * With no skipTime this is false; otherwise it is true for a time before the programme start
     * or after now.
     */
    fun isRequestedDateOutsideStartAndNow(): Boolean {
        return skipTime?.isBefore(programmeStartTime) ?: false
                ||
                skipTime?.isAfter(cetNowTime()) ?: false
    }

    /**
     * Clears every nullable field so that a stale channel or URL cannot be reused; offsetSeconds
     * is left as it is.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        currentChannel = null
        programme = null
        lastSuccess = null
        maxDelayTime = null
        programmeDurationInSeconds = null
        programmeEndTime = null
        programmeStartTime = null
        streamDelayTime = null
        streamStartTime = null
        skipTime = null
        pauseTime = null
        super.onDestroy(owner)
    }

    fun onPlayDataApiResponse(
        currentChannel: Channel?,
        success: PlayChannelSuccess,
        requestedTime: DateTime? = null
    ) {
        // An empty URL leaves all state and the previous response unchanged, and no callback is
        // sent.
        if (success.playUrlResponse.streamUrl == "") {
            return
        }

        this.currentChannel = currentChannel

        currentChannel?.run {
            // The channel's maxDelay is taken as minutes.
            maxDelayTime = cetNowTime().minusMinutes(maxDelay)
        }
        streamDelayTime =
            success.playUrlResponse.delay?.takeIf { it != 0 }?.let { cetNowTime().minusMinutes(it) }

        var uri = Uri.parse(success.playUrlResponse.streamUrl)
        val delay = (uri.getQueryParameter(DELAY)?.toIntOrNull() ?: 0)
        val seconds = (uri.getQueryParameter(SECONDS)?.toIntOrNull() ?: 0)
        // secondsToRequest is added to the existing seconds only when the URL already has a
        // positive delay. Example: delay=5, seconds=10 and secondsToRequest=15 give seconds=25.
        val sec = seconds + success.secondsToRequest
        if (delay > 0 && sec > 0) {
            uri = uri.addOrReplaceQueryParameter(SECONDS, "$sec")
        }
        // Writes the rewritten URL back into the response object, so the offset below and later
        // seeks read the adjusted value.
        success.playUrlResponse.streamUrl = uri.toString()
        lastSuccess = success

        val streamUrl = success.playUrlResponse.streamUrl
        // For the example above this is 5 * 60 + 25 = 325, and with no requested time skipTime
        // becomes now minus 325 s.
        offsetSeconds = success.streamOffsetSeconds
        skipTime = if (requestedTime == null)
            if (offsetSeconds == 0) {
                cetNowTime()
            } else {
                cetNowTime().minusSeconds(offsetSeconds)
            }
        else
            requestedTime
        streamStartTime = cetNowTime()
        Timber.e("skip $requestedTime")
        callback(TimelineAction.PlayWith(streamUrl))
    }

    /**
     * Does nothing until a play response has been stored, because the live URL is built from it.
     */
    fun playLive(programme: ChannelEpgProgramme?) {
        if (lastSuccess == null) {
            return
        }
        setTimesForProgramme(programme)
        skipTime = cetNowTime()
        streamStartTime = cetNowTime()

        // Zeroing both parameters asks for the live edge; the stored URL itself is not changed.
        val streamUrl = Uri.parse(lastSuccess!!.playUrlResponse.streamUrl)
            .addOrReplaceQueryParameter(DELAY, "0")
            .addOrReplaceQueryParameter(SECONDS, "0")
            .toString()
        callback(
            TimelineAction.PlayWith(streamUrl)
        )
    }

    fun playProgramme(
        programme: ChannelEpgProgramme?,
        requestedTime: DateTime? = programme?.startInDateTime
    ) {
        this.programme = programme
        programmeStartTime = programme?.startInDateTime
        programmeEndTime = programme?.endInDateTime
        programmeDurationInSeconds = programme?.durationInSeconds
        skipTime = requestedTime
        // If the requested time is after the programme start, skipTime is moved back by that gap,
        // so it ends at the programme start.
        val startSeconds = Seconds.secondsBetween(programmeStartTime, requestedTime).seconds
        if (startSeconds > 0) {
            skipTime = skipTime?.minusSeconds(startSeconds)
        }

        streamStartTime = cetNowTime()
        logTimes()

        // The stored URL is reused only when the programme belongs to the channel from the last
        // response.
        val isChannelCached = programme?.channelId == currentChannel?.id
        if (isChannelCached && lastSuccess?.playUrlResponse != null) {
            val streamDelay = streamDelayTime
            if (streamDelay != null) {
                // URL rewriting applies only to programmes that start inside the response's delay
                // window.
                if (programmeStartTime?.isAfter(streamDelay) == true) {
                    val streamUrl = lastSuccess!!.playUrlResponse.streamUrl
                    val uri = Uri.parse(streamUrl)
                    // Example: a programme that started 7 min 30 s ago gives totalDelay 450, so
                    // delay=7 and seconds=30.
                    val totalDelay = Seconds.secondsBetween(programmeStartTime, cetNowTime()).seconds
                    val desiredDelay = abs(totalDelay / 60)
                    val desiredSecondsDelay = abs(totalDelay % 60)
                    val stream = if (desiredDelay > 0) {
                        val oneUri = uri.addOrReplaceQueryParameter(DELAY, "$desiredDelay")
                        if (desiredSecondsDelay > 0) {
                            oneUri.addOrReplaceQueryParameter(SECONDS, "$desiredSecondsDelay")
                                .toString()
                        } else {
                            oneUri.addOrReplaceQueryParameter(SECONDS, "0").toString()
                        }
                    } else {
                        ""
                    }
                    // Under a full minute of delay no URL is built, and playback falls back to
                    // seeking to skipTime.
                    if (stream == "") {
                        callback(TimelineAction.PlayFrom(skipTime))
                    } else {
                        // The new URL is stored so that later seeks start from it.
                        lastSuccess?.playUrlResponse?.streamUrl = stream
                        callback(TimelineAction.PlayWith(stream))
                    }
                    return
                }
            }
        }

        callback(TimelineAction.PlayFrom(skipTime))
    }

    /**
     * The seconds are counted from the programme start, not from the current position.
     */
    fun playWithOffset(seconds: Int?) {
        if (seconds == null) return
        // Returns early when no channel, programme or timing state is known and the channel has no
        // EPG.
        if (maxDelayTime == null
            && currentChannel?.let {
                it.epgProvided
            } == false
            && programme == null
            && streamStartTime == null
            && programmeEndTime == null
            && programmeStartTime == null
        ) return

        // With no programme start, skip is null: every check below is false, and the call does
        // nothing.
        val skip = programmeStartTime?.plusSeconds(seconds)
        // Joda compares a null argument with now, so a missing end or maxDelayTime is treated as
        // the current time in these checks.
        if (skip?.isBefore(programmeStartTime) == true) return
        if (skip?.isAfter(programmeEndTime) == true) {
            return
        }
        if (skip?.isBefore(maxDelayTime) == true) return

        Timber.e("$skip")
        Timber.e("channel delay $maxDelayTime")
        Timber.e("stream delay $streamDelayTime")
        // Order matters: points inside the stream-delay window are handled by URL rewriting before
        // the wider maxDelay branch can match.
        when {
            skip?.isAfterNow == true -> {
                skipTime = cetNowTime()
                callback(TimelineAction.PlayFrom(skipTime))
            }
            skip?.isAfter(streamDelayTime) == true &&
                    skip.isBefore(programmeEndTime) &&
                    skip.isBeforeNow -> {
                val streamUrl = lastSuccess?.playUrlResponse?.streamUrl
                if (lastSuccess == null) return

                // Example: a target 125 s in the past gives delay=2 and seconds=5.
                val secondsBefore = Seconds.secondsBetween(skip, cetNowTime()).seconds
                val abSeconds = abs(secondsBefore % 60)
                val abMinutes = abs(secondsBefore / 60)

                val uri = Uri.parse(streamUrl)
                val stream =
                    if (abMinutes > 0) {
                        val oneUri = uri.addOrReplaceQueryParameter(DELAY, "$abMinutes")
                        if (abSeconds > 0) {
                            oneUri.addOrReplaceQueryParameter(SECONDS, "$abSeconds").toString()
                        } else {
                            oneUri.addOrReplaceQueryParameter(SECONDS, "0").toString()
                        }
                    } else {
                        ""
                    }
                // Less than a minute behind now, the current stream is kept and only the position
                // is moved.
                if (stream == "") {
                    skipTime = skip
                    streamStartTime = cetNowTime()
                    callback(TimelineAction.PlayFrom(skipTime))
                    return
                } else {
                    lastSuccess?.playUrlResponse?.streamUrl = stream
                    callback(TimelineAction.PlayWith(stream))
                }
                // After switching URL, the position is derived again from the new URL's delay and
                // seconds, just as in onPlayDataApiResponse.
                offsetSeconds = lastSuccess!!.streamOffsetSeconds
                skipTime = if (offsetSeconds == 0) {
                    cetNowTime()
                } else {
                    cetNowTime().minusSeconds(offsetSeconds)
                }
                streamStartTime = cetNowTime()
                Timber.e("$DELAY $abMinutes min, $abSeconds s")
            }
            skip?.isAfter(maxDelayTime) == true &&
                    skip.isBefore(programmeEndTime) &&
                    skip.isBeforeNow -> {
                // Older points still inside the channel's max delay are reached by seeking on the
                // current stream.
                skipTime = skip
                Timber.e("played from $skip")
                callback(TimelineAction.PlayFrom(skipTime))
            }
        }
    }

    fun playWithPauseTime() {
        // Move the skip time forward by how long the stream played until it was paused
        val pt = pauseTime ?: return
        // Example: started at 20:00:00 and paused at 20:02:00, so skipTime moves forward 120 s.
        val pauseSeconds =  Seconds.secondsBetween(streamStartTime, pt).seconds
        skipTime = skipTime?.plusSeconds(pauseSeconds)
        streamStartTime = cetNowTime()
        callback(TimelineAction.PlayFrom(skipTime))
        // Cleared after the callback, so a second call without a new pause does nothing.
        pauseTime = null
    }

    /**
     * Only the keys that are present overwrite state. From the programme only its start time is
     * restored, and streamStartTime keeps its earlier value.
     */
    fun restoreFrom(bundle: Bundle) {
        if (bundle.containsKey("channel")) {
            currentChannel =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    bundle.getParcelable("channel", Channel::class.java)
                else
                    bundle.getParcelable<Parcelable>("channel") as? Channel
        }

        if (bundle.containsKey("programme")) {
            programme =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    bundle.getParcelable("programme", ChannelEpgProgramme::class.java)
                else
                    bundle.getParcelable<Parcelable>("programme") as? ChannelEpgProgramme
            programmeStartTime = programme?.startInDateTime
        }

        if (bundle.containsKey("requested_time")) {
            skipTime =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    bundle.getSerializable("requested_time", DateTime::class.java)
                else
                    bundle.getSerializable("requested_time") as? DateTime
        }
    }

    fun setPauseTime(now: DateTime?) {
        pauseTime = now
    }

    fun setRequestedTime(requestedTime: DateTime?) {
        // A null time is ignored, so the current position is kept.
        if (requestedTime == null) return

        skipTime = requestedTime
        streamStartTime = cetNowTime()
    }

    fun setTimesForProgramme(programme: ChannelEpgProgramme?, requestedTime: DateTime? = null) {
        this.programme = programme
        if (programme == null) {
            // With no programme, the timeline starts now and has no end or duration.
            programmeStartTime = cetNowTime()
            programmeEndTime = null
            programmeDurationInSeconds = null
        } else {
            programmeStartTime = programme.startInDateTime
            programmeEndTime = this.programme?.endInDateTime
            programmeDurationInSeconds = this.programme?.durationInSeconds
        }
        // skipTime is changed only when a requested time is given.
        requestedTime?.let { skipTime = requestedTime }
        logTimes()
    }
}
