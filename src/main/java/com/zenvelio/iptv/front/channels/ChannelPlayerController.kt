/*
 * Drives one ExoPlayer for live channel playback and reports what the UI needs through a callback
 * of ChannelPlayerAction values. initializePlayer gets the player from DataExoHelper, registers
 * this object as its listener and binds it to the view; playWith then sets a stream source and
 * prepares it. Listener callbacks show or hide the view, seek back to the live edge, or release
 * the player and ask the host for RestartStream. As a lifecycle observer it releases the player on
 * pause, so initializePlayer must run again before playWith has any effect.
 */
package com.zenvelio.iptv.front.channels

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import com.zenvelio.iptv.data.DataExoHelper
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.uiutils.AppPlayerView
import timber.log.Timber

@UnstableApi
class ChannelPlayerController(
    private var playerView: AppPlayerView?,
    private val exoHelper: DataExoHelper,
    private val callback: (ChannelPlayerAction) -> Unit,
) : DefaultLifecycleObserver, Player.Listener {
    /**
     * Null until initializePlayer runs and again after releasePlayer; while it is null, calls that
     * use it do nothing.
     */
    private var player: ExoPlayer? = null
    private val defaultVolume = 1.0F

    /**
     * Reports 0 when no player exists.
     */
    fun getVolume() = player?.volume ?: 0f

    fun handlePlayPause(isPlaying: Boolean): Boolean {
        player?.playWhenReady = isPlaying
        // Returns the resulting playWhenReady, or true when no player exists.
        return player?.playWhenReady ?: true
    }

    fun initializePlayer(channel: Channel?, isMuted: Boolean = false) {
        // A null channel changes nothing and sends no callback.
        channel?.let {
            if (player == null) {
                player = exoHelper.getVideoPlayerInstance().apply {
                    addListener(this@ChannelPlayerController)
                    playerView?.playerView?.player = this
                    seekToDefaultPosition()
                }
            } else {
                // A call on an existing player flips playWhenReady instead of building a new one,
                // and asks the host to toggle its controls.
                player?.playWhenReady = !(player?.playWhenReady ?: false)
                callback(ChannelPlayerAction.ToggleControls)
            }
            player?.run {
                if (isMuted) {
                    player?.volume = 0F
                } else {
                    volume = defaultVolume
                }
            }
            // Sent after every call with a non-null channel, even before the player reaches the
            // ready state.
            callback(ChannelPlayerAction.ShowPlayButton(true))
        }
    }

    fun isPlaying(): Boolean = player?.isPlaying ?: false

    fun muteVolume(muted: Boolean) {
        if (muted) {
            player?.volume = 0F
        } else {
            player?.volume = defaultVolume
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Drops the view reference so the controller no longer holds the view once its owner is
        // destroyed.
        playerView = null
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        // Pausing frees the player, so the next playback needs initializePlayer again.
        releasePlayer()
        super.onPause(owner)
    }

    override fun onPlayerError(error: PlaybackException) {
        // Behind the live window: jump back to the live edge and retry.
        if (error.errorCode == 1002) {
            player?.seekToDefaultPosition()
            player?.prepare()
        } else {
            // Other ExoPlaybackException types, and errors that are not ExoPlaybackException, are
            // ignored here.
            when ((error as? ExoPlaybackException)?.type) {
                ExoPlaybackException.TYPE_SOURCE,
                ExoPlaybackException.TYPE_UNEXPECTED,
                ExoPlaybackException.TYPE_REMOTE,
                -> {
                    // The player is released before the callback, so the host restarts from a null
                    // player.
                    releasePlayer()
                    callback(ChannelPlayerAction.RestartStream)
                }
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                playerView?.showPlayer()
                // The play button mirrors playWhenReady at the moment playback becomes ready.
                callback(ChannelPlayerAction.ShowPlayButton(player?.playWhenReady ?: false))
            }

            Player.STATE_ENDED -> {
                playerView?.hidePlayer()
            }
        }
        super.onPlaybackStateChanged(playbackState)
    }

    fun playWith(streamUrl: String?, isMuted: Boolean = false) {
        // A null URL keeps the current source.
        streamUrl ?: return
        val mediaSourceUri = exoHelper.getStreamMediaSource(streamUrl)
        Timber.e(streamUrl)
        // Does nothing until initializePlayer has created a player.
        player?.apply {
            playWhenReady = true
            playerView?.run {
                playerView?.player = player
            }
            // The new source replaces any previous one and prepare starts loading it; because
            // playWhenReady is already true, playback begins as soon as the source is ready.
            setMediaSource(mediaSourceUri)
            prepare()
            if (isMuted) volume = 0F
            else volume = defaultVolume
        }
    }

    fun releasePlayer() {
        player?.stop()
        // The listener is removed so the released instance no longer calls into this controller.
        player?.removeListener(this)
        player?.release()
        // Clearing the field makes later calls no-ops and lets initializePlayer build a fresh
        // instance.
        player = null
        playerView?.run {
            playerView?.player = null
        }
    }
}
