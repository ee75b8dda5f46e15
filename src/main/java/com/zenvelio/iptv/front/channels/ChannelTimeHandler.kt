/*
 * Keeps the wall-clock mapping for live, delayed and catch-up channel playback, and tells the
 * player what to do through the callback. onNewPlayLinkReceived stores the play link and derives
 * the channel and stream delay bounds. The play and seek methods then either rewrite the stream
 * URL's delay and seconds parameters or ask to play from a skip time. All methods share skipTime
 * and streamStartTime: the position equals skipTime plus the real time since streamStartTime.
 */
package com.zenvelio.iptv.front.channels

import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.data.remote.responses.PlayChannelSuccess
import com.zenvelio.iptv.shared.utils.addOrReplaceQueryParameter
import kotlin.math.absoluteValue
import org.joda.time.DateTime
import org.joda.time.Seconds
import timber.log.Timber

/**
 *  Computing current playing position, delay, and time displayed
 *  based on delayed IPTV streams and catch up
 */
class ChannelTimeHandler(
  private val callback: (ChannelTimeAction) -> Unit
) : LifecycleObserver {
  // returned playlink concerning current channel
  private var playSuccess: PlayChannelSuccess? = null
  /**
   * Earliest allowed playback moment, set to now minus the channel's maxDelay minutes when a link
   * arrives; playWithOffset refuses earlier dates.
   */
  private var maxDelayTime: DateTime? = null
  private var programmeEndTime: DateTime? = null
  private var programme: ChannelEpgProgramme? = null
  /**
   * Programme start, or the moment setTimesForProgramme ran when no programme was given;
   * playWithOffset counts offsets from it.
   */
  var startTime: DateTime? = null
    private set
  var duration: Int? = null
    private set

  // in case stream is also delayed
  // to compute stream time offset
  private var delaySeconds: Int = 0

  /**
   * Now minus the link's delay minutes, or null when that delay is missing or 0; programmes and
   * requests later than it are served by rewriting the current stream URL.
   */
  private var streamDelayTime: DateTime? = null
  private var currentChannel: Channel? = null
  /**
   * Wall-clock moment that playback showed when streamStartTime was set.
   */
  private var skipTime: DateTime? = null
  /**
   * Moment the current playback began; the real time since then is added to skipTime to get the
   * position.
   */
  var streamStartTime: DateTime? = null
    private set
  /**
   * Set through setPauseTime and consumed once by playWithPauseTime.
   */
  private var pauseTime: DateTime? = null

  fun logTimes(){
    Timber.e("programme start "+startTime)
    Timber.e("programme end "+programmeEndTime)
    Timber.e("stream start "+streamStartTime)
    Timber.e("skipTime "+skipTime)
  }

  /**
   * Adds the delay parameter as minutes to the seconds parameter, e.g. delay=2&seconds=15 gives
   * 135; a missing or non-numeric value counts as 0.
   */
  fun computeStreamOffset(playChannelSuccess: PlayChannelSuccess): Int {
    val streamUrl = playChannelSuccess.playUrlResponse.streamUrl
    val streamUri = streamUrl.toUri()
    var delaySeconds =
      streamUri.getQueryParameter(DELAY)?.toIntOrNull()?.times(60)
        ?: 0
    delaySeconds +=
      streamUri.getQueryParameter(SECONDS)?.toIntOrNull()
        ?: 0
    return delaySeconds
  }

  /**
   * Seconds into the programme: startTime to skipTime plus the time since streamStartTime, e.g. a
   * skip 300 s after start plus 20 s of playback gives 320.
   */
  fun calculateSecondsOfProgress(): Int {
    if (startTime == null) {
      return 0
    }
    val programmeElapsed = Seconds.secondsBetween(
      startTime,
      skipTime
    ).seconds
    val timeElapsed = programmeElapsed +
      Seconds.secondsBetween(
        streamStartTime,
        DateTime.now()
      ).seconds
    return timeElapsed
  }

  fun isRequestedDateOutsideStartAndNow(): Boolean {
    return skipTime?.isBefore(startTime) == true ||
        skipTime?.isAfter(DateTime.now()) == true
  }

  /**
   * Drops the channel, link and times so none outlive the owner; delaySeconds keeps its value.
   */
  @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    programme = null
    currentChannel = null
    playSuccess = null
    maxDelayTime = null
    duration = null
    programmeEndTime = null
    startTime = null
    streamDelayTime = null
    skipTime = null
    streamStartTime = null
    pauseTime = null
  }

  fun onNewPlayLinkReceived(
    currentChannel: Channel?, success: PlayChannelSuccess
  ) {
    // A link with an empty stream URL changes nothing and emits no action.
    if(success.playUrlResponse.streamUrl == "")
      return
    this.currentChannel = currentChannel
    // Without a channel, maxDelayTime keeps its previous value.
    this.currentChannel?.let {
      maxDelayTime = DateTime.now().minusMinutes(it.maxDelay)
    }
    streamDelayTime =
      (success.playUrlResponse.delay ?: 0).let {
        if (it != 0) {
          DateTime.now().minusMinutes(it)
        } else {
          null
        }
      }

    // patching stream url
    val streamUri =
      success.playUrlResponse.streamUrl.toUri()
    val delay =
      streamUri.getQueryParameter(DELAY)?.toIntOrNull() ?: 0
    val seconds =
      streamUri.getQueryParameter(SECONDS)?.toIntOrNull() ?: 0
    val addSeconds =
      success.secondsToRequest + seconds
    // Only a URL that already has a positive delay gets its seconds raised, e.g. delay=3,
    // seconds=10 and 20 requested seconds becomes seconds=30.
    val updatedUri = if (delay > 0 && addSeconds > 0) {
      streamUri.addOrReplaceQueryParameter(
        SECONDS, addSeconds.toString()
      )
    } else {
      streamUri
    }
    success.playUrlResponse.streamUrl = updatedUri.toString()

    playSuccess = success

    val streamUrl = success.playUrlResponse.streamUrl
    // The offset is read from the patched URL, so in that example it is 3*60+30=210 and skipTime
    // becomes now minus 210 s.
    delaySeconds = computeStreamOffset(success)

    skipTime = if (delaySeconds == 0) {
      DateTime.now()
    } else {
      DateTime.now().minusSeconds(delaySeconds)
    }

    streamStartTime = DateTime.now()

    Timber.e("skip " + skipTime)

    callback(
      ChannelTimeAction.PlayProgrammeFromCurrentStream(
        streamUrl = streamUrl
      )
    )
  }

  fun onPlayProgramme(programme: ChannelEpgProgramme?) {
    this.programme = programme
    startTime = programme?.startInDateTime
    programmeEndTime = programme?.endInDateTime
    duration = programme?.durationInSeconds

    skipTime = programme?.startInDateTime
    // subtract seconds
    val secondsToSkip = Seconds.secondsBetween(startTime, skipTime).seconds

    if (secondsToSkip > 0) {
      skipTime = skipTime?.minusSeconds(secondsToSkip)
    }

    streamStartTime = DateTime.now()

    logTimes()

    playSuccess?.let {
      if (it.playUrlResponse != null && streamDelayTime != null) {
        // The URL is rewritten only when a delayed stream exists and the programme started after
        // its delay point; otherwise the final PlayFrom uses the programme start.
        if (startTime?.isAfter(streamDelayTime!!) == true) {
          // patching time
          val streamUri =
            Uri.parse(it.playUrlResponse.streamUrl)
          // Time since the programme start, split into minutes and seconds, e.g. 750 s gives
          // delay=12 and seconds=30.
          val delayOffset = Seconds.secondsBetween(
            startTime,
            DateTime.now()
          ).seconds

          val delayMinutes = delayOffset.div(60).absoluteValue
          val delaySecondsAsSeconds = delayOffset
            .rem(60).absoluteValue

          // Less than one minute yields an empty string, which selects PlayFrom below; the second
          // inner branch sets seconds to 0.
          val patchedStreamUrl = if (delayMinutes > 0) {
            var uri = streamUri.addOrReplaceQueryParameter(
              DELAY, delayMinutes.toString()
            )
            if (delaySecondsAsSeconds > 0) {
              uri = uri.addOrReplaceQueryParameter(
                SECONDS,
                delaySecondsAsSeconds.toString()
              )
              uri.toString()
            } else {
              uri.addOrReplaceQueryParameter(
                SECONDS,
                delaySecondsAsSeconds.toString()
              ).toString()
            }
          } else {
            ""
          }

          if (patchedStreamUrl == "") {
            callback(ChannelTimeAction.PlayFrom(skipTime = skipTime))
          } else {
            // Writes the patched URL back so later rewrites start from it.
            it.playUrlResponse.streamUrl = patchedStreamUrl
            callback(
              ChannelTimeAction.PlayProgrammeFromCurrentStream(
                streamUrl = patchedStreamUrl
              )
            )
          }
          return
        }
      }
    }

    callback(ChannelTimeAction.PlayFrom(skipTime = skipTime))
  }

  /**
   * Does nothing before a play link arrives; otherwise it resets the programme times and the clock
   * and requests the stream with delay and seconds both 0, without storing that URL.
   */
  fun playLive(programme: ChannelEpgProgramme?) {
    playSuccess?.let {
      setTimesForProgramme(programme)
      setSkipTime(DateTime.now())

      // build initial stream url
      val streamUri = it.playUrlResponse.streamUrl.toUri()

      val delayMinutes = 0
      val delaySecondsAsSeconds = 0

      val patchedStreamUrl = streamUri.addOrReplaceQueryParameter(
        DELAY, delayMinutes.toString()
      )
        .addOrReplaceQueryParameter(
          SECONDS,
          delaySecondsAsSeconds.toString()
        )

      callback(
        ChannelTimeAction.PlayProgrammeFromCurrentStream(
          streamUrl = patchedStreamUrl.toString()
        )
      )
    }
  }

  fun playWithOffset(seconds: Int?) {
    if (seconds == null) {
      return
    }
    // if the channel of the programme doesn't support seeking, stop
    if (maxDelayTime == null && currentChannel?.let { !it.epgProvided } == true && programme == null && streamStartTime == null && programmeEndTime == null && startTime == null) {
      return
    }
    // seconds is an offset from the programme start; with no startTime, requestedDate is null and
    // no branch below acts.
    val requestedDate = startTime?.plusSeconds(seconds)

    if (requestedDate?.isBefore(startTime) == true || requestedDate?.isAfter(programmeEndTime) == true || requestedDate?.isBefore(
        maxDelayTime
      ) == true
    ) {
      return
    }

    Timber.e(requestedDate.toString())
    Timber.e("channel delay " + maxDelayTime)
    Timber.e("stream delay " + streamDelayTime)

    // if requested date is in the future, play live ignoring minimum delay
    if(requestedDate?.isAfterNow() == true){
      skipTime = DateTime.now()
      callback(
        ChannelTimeAction.PlayFrom(skipTime = skipTime)
      )
      return
    }

    // inspect if need to jump to future / max-delay compensated stream
    // or to any archive time
    if (requestedDate?.isAfter(streamDelayTime) == true &&
      requestedDate.isBefore(programmeEndTime)
      && requestedDate.isBeforeNow
    ) {
      if (playSuccess == null) {
        return
      }

      // Distance from the requested moment to now, e.g. 125 s becomes delay=2 and seconds=5.
      val playerPosition = Seconds.secondsBetween(
        requestedDate,
        DateTime.now()
      ).seconds

      val delaySecondsAsSeconds = playerPosition.rem(60)
        .absoluteValue
      val delayMinutes = playerPosition.div(60)
        .absoluteValue

      // build initial stream url
      val streamUri = Uri.parse(
        playSuccess?.playUrlResponse?.streamUrl
      )

      val patchedStreamUrl = if (delayMinutes > 0) {
        var uri = streamUri.addOrReplaceQueryParameter(
          DELAY, delayMinutes.toString()
        )
        if (delaySecondsAsSeconds > 0) {
          uri = uri.addOrReplaceQueryParameter(
            SECONDS,
            delaySecondsAsSeconds.toString()
          )
          uri.toString()
        } else {
          uri.addOrReplaceQueryParameter(
            SECONDS,
            delaySecondsAsSeconds.toString()
          ).toString()
        }
      } else {
        ""
      }

      // A request less than a minute back plays from the requested time instead and restarts the
      // clock.
      if (patchedStreamUrl == "") {
        skipTime = requestedDate
        streamStartTime = DateTime.now()
        callback(
          ChannelTimeAction.PlayFrom(skipTime = skipTime)
        )
        return
      } else {
        playSuccess?.playUrlResponse?.streamUrl =
          patchedStreamUrl
        callback(
          ChannelTimeAction.PlayProgrammeFromCurrentStream(
            streamUrl = patchedStreamUrl
          )
        )
      }

      // Recomputing from the new URL makes skipTime now minus the requested distance, which is
      // about requestedDate.
      delaySeconds = computeStreamOffset(playSuccess!!)
      skipTime = if (delaySeconds == 0) {
        DateTime.now()
      } else {
        DateTime.now().minusSeconds(delaySeconds)
      }

      streamStartTime = DateTime.now()
      Timber.e(
        "delay " + delayMinutes + " min, " + delaySecondsAsSeconds + " s"
      )
      return
    }

    // Older dates down to maxDelayTime are played by skip time; dates outside both ranges emit
    // nothing.
    if (requestedDate?.isAfter(maxDelayTime) == true && requestedDate.isBefore(
        programmeEndTime
      ) && requestedDate.isBeforeNow
    ) {
      skipTime = requestedDate
      Timber.e("played from " + requestedDate)
      callback(
        ChannelTimeAction.PlayFrom(skipTime = skipTime)
      )
    }
  }

  fun playWithPauseTime() {
    // count compensation time

    // time played
    val pauseTime = pauseTime ?: return
    // Advances skipTime by the time played between streamStartTime and the pause, e.g. 120 s
    // played moves a 9:30 skip to 9:32; setPauseTime must be called first.
    val playerPosition = Seconds.secondsBetween(
      streamStartTime,
      pauseTime
    ).seconds
    skipTime = skipTime?.plusSeconds(playerPosition)
    callback(ChannelTimeAction.PlayFrom(skipTime = skipTime))
    this.pauseTime = null
  }

  /**
   * Rewinds to the programme start and restarts the clock, so progress counts from zero again when
   * startTime is that programme's start.
   */
  fun resetStart() {
    skipTime = programme?.startInDateTime
    streamStartTime = DateTime.now()
  }

  fun restore(bundle: Bundle) {
    // Each key is optional; a missing key leaves its field unchanged.
    if (bundle.containsKey("channel")) {
      currentChannel = bundle.getParcelable("channel")
    }
    if (bundle.containsKey("programme")) {
      programme = bundle.getParcelable("programme")
    }
    // The start comes from the saved programme and the skip time from "skip_time", only when a programme was saved.
    if (bundle.containsKey("programme") && bundle.containsKey(
        "skip_time"
      )
    ) {
      startTime = programme?.startInDateTime
      // The cast throws if the stored value is not a DateTime.
      skipTime = bundle.getSerializable("skip_time") as DateTime?
    }
  }

  fun setPauseTime(now: DateTime?) {
    pauseTime = now
  }

  fun getSkipTime(): DateTime? {
    return skipTime
  }

  /**
   * Null is ignored; otherwise the clock restarts, so elapsed time counts from this call.
   */
  fun setSkipTime(skipTime: DateTime?) {
    if (skipTime == null) {
      return
    }
    this.skipTime = skipTime

    streamStartTime = DateTime.now()
  }

  fun setTimesForProgramme(programme: ChannelEpgProgramme?) {
    this.programme = programme
    // No programme means a range that starts now with no end or duration; skipTime is left
    // untouched.
    if (programme == null) {
      startTime = DateTime.now()
      programmeEndTime = null
      duration = null
    } else {
      startTime = programme.startInDateTime
      programmeEndTime = programme.endInDateTime
      duration = programme.durationInSeconds
    }
    logTimes()
  }

  companion object {
    /**
     * Query parameter names: delay holds minutes and seconds holds extra seconds, as
     * computeStreamOffset reads them.
     */
    const val DELAY = "delay"
    const val SECONDS = "seconds"
  }
}
