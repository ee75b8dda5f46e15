package com.zenvelio.iptv.front.main.sync

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.data.DataExoHelper
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.remote.responses.PlayChannelSuccess
import com.zenvelio.iptv.shared.utils.addDecoration
import timber.log.Timber

@UnstableApi
class ListsScrollSyncHelper(
    internal val context: Context,
    internal val prefs: Prefs,
    val channelIdCallback: (Int) -> Unit
) {
    companion object {
        /**
         * The preview scrolls this many pixels for each pixel of the listing. ListingScroller
         * divides the preview's dy by it.
         */
        const val HEIGHT_RATIO = 4.0
    }

    internal var currentChannelId: Int = 0

    internal var placeholderView: AppCompatImageView? = null
    internal var playerView: PlayerView? = null
    private var listingRecyclerView: RecyclerView? = null
    internal var previewRecyclerView: PreviewRecyclerView? = null

    internal val previewLayoutManager =
        LinearLayoutManager(context)
    internal val listingLayoutManager =
        LinearLayoutManager(context)

    internal var visible = true
    private val defaultVolume = 1f

    internal var pendingPosition = RecyclerView.NO_POSITION

    fun onGetPlayResourceSuccess(
        exoHelper: DataExoHelper,
        playSuccess: PlayChannelSuccess,
        isMuted: Boolean = false) {

        // Releases before the visibility check, so a hidden screen never keeps the previous stream
        // running.
        releasePlayer()

        if (!visible) return

        // Returns after the release above, so the placeholder stays visible and nothing plays.
        if (playSuccess.playUrlResponse.streamUrl == "") {
            return // TODO: handle for errors
        }

        // Stored before playback starts, so a later source or remote error reports this channel.
        currentChannelId = playSuccess.channelId

        playerView?.let {
            val instance = exoHelper.getVideoPlayerInstance()
            // Registered before prepare so the state changes caused by preparation reach the
            // listener.
            instance.addListener(playerEventListener)
            instance.setMediaSource(exoHelper.getMediaSource(playSuccess))
            instance.prepare()
            instance.playWhenReady = true
            instance.volume = if (isMuted) 0f else defaultVolume
            it.player = instance
        }
    }

    fun releasePlayer() {
        playerView?.let {
            it.player?.release()
        }
        resetVideoView()
    }

    private val playerEventListener: Player.Listener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_BUFFERING -> {
                    placeholderView?.isVisible = false
                }
                Player.STATE_READY -> {
                    placeholderView?.isVisible = false
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // Falling behind the live window is recovered locally by jumping to the default
            // position and preparing again. The channel is not reported.
            if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                playerView?.player?.seekToDefaultPosition()
                playerView?.player?.prepare()
            } else {
                if (error is ExoPlaybackException) {
                    val exoError = error as ExoPlaybackException
                    // Only source and remote failures are passed to channelIdCallback. Every other
                    // error is ignored here.
                    if (exoError.type == ExoPlaybackException.TYPE_SOURCE || exoError.type == ExoPlaybackException.TYPE_REMOTE) {
                        channelIdCallback(currentChannelId)
                    }
                }
            }
        }
    }

    fun muteVolume(muted: Boolean) {
        if (muted) {
            playerView?.player?.volume = 0f
        } else {
            playerView?.player?.volume = defaultVolume
        }
    }

    /**
     * Reads 0 when no player is attached.
     */
    val volume: Float
        get() {
            var volume = 0f
            playerView?.player?.let {
                volume = it.volume
            }

            return volume
        }

    fun goAndPlayAtPosition(position: Int) {
        Timber.i("go and play")
        // resetVideoView clears pendingPosition first. The posted block below sets it again only
        // after the current layout pass.
        resetVideoView()
        listingRecyclerView?.let { it.post {
            listingRecyclerView?.isNestedScrollingEnabled = false
            listingRecyclerView?.layoutManager?.scrollToPosition(position)
        }
        }

        previewRecyclerView?.let { it.post {
            previewLayoutManager.scrollToPosition(position)
            pendingPosition = position
        } }
    }

    // plays the item that is the more visible of the two edge items
    internal fun handleScrollCallback(scrollData: ScrollData) {
        // When both percentages are equal, the second position is played.
        if (scrollData.firstViewVisibilityPercentage > scrollData.secondViewVisibilityPercentage) {
            goAndPlayAtPosition(scrollData.firstPosition)
            Timber.e("scroll sync play at ${scrollData.firstPosition}")
        } else {
            goAndPlayAtPosition(scrollData.secondPosition)
            Timber.e("scroll sync play at ${scrollData.secondPosition}")
        }
    }

    /**
     * Pauses and detaches the listener but does not release the player. releasePlayer does that.
     */
    private fun resetVideoView() {
        placeholderView?.isVisible = true
        pendingPosition = RecyclerView.NO_POSITION
        playerView?.player?.playWhenReady = false
        playerView?.player?.removeListener(playerEventListener)
        Timber.i("reset video view")
    }

    fun checkAndRemovePlayingViews() {
        resetVideoView()
        previewRecyclerView?.stopScroll()
        listingRecyclerView?.stopScroll()
        this.previewRecyclerView?.clean(playerEventListener)
    }

    fun setLists(listingRecyclerView: RecyclerView?, previewRecyclerView: PreviewRecyclerView?) {
        this.listingRecyclerView = listingRecyclerView
        this.previewRecyclerView = previewRecyclerView

        this.listingRecyclerView?.let {
            it.layoutManager = listingLayoutManager
            it.addDecoration()
            it.setHasFixedSize(true)
            // Each list's touch callback gets the scroller that drives from the other list.
            it.addOnItemTouchListener(ScrollRemovingOnTouchCallback(it, previewScrollerLazy.value))
        }
        this.previewRecyclerView?.let {
            it.layoutManager = previewLayoutManager
            it.addDecoration()
            // Keeps at most three cached views and three recycled holders of view type 0, which
            // limits how many preview players exist at once.
            it.setItemViewCacheSize(3)
            it.recycledViewPool.setMaxRecycledViews(0, 3)
            it.setHasFixedSize(true)
            it.addOnItemTouchListener(ScrollRemovingOnTouchCallback(it, listingScrollerLazy.value))
        }
    }

    fun visibleStatus(isVisible: Boolean) {
        visible = isVisible
    }
    fun cleanup() {
        previewRecyclerView?.clean(playerEventListener)
        previewRecyclerView = null
        listingRecyclerView = null

        playerView = null
    }

    /**
     * The lazy scroller captures the views current at first use. A later setLists with new views
     * keeps scrollers bound to the first pair.
     */
    internal val listingScrollerLazy =
        lazy { ListingScroller(listingRecyclerView, previewRecyclerView, previewLayoutManager) { scrollData ->
            handleScrollCallback(scrollData)
        } }

    internal val previewScrollerLazy =
        lazy { PreviewScroller(previewRecyclerView, listingRecyclerView) { scrollData ->
            handleScrollCallback(scrollData)
        } }
}
