/*
 * Hosts the preview items and manages the player held by each ChannelPreviewViewHolder. Attaching
 * a holder shows its thumbnail, and detaching pauses and releases its player. clean releases and
 * unbinds the players of every attached holder. Holders of other types are left alone.
 */
package com.zenvelio.iptv.front.main.sync

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.front.main.previews.ChannelPreviewViewHolder

class PreviewRecyclerView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Only attached children are visited. Each one's player is released, whether playing, paused
     * or idle, before it is detached.
     */
    fun clean(playerEventListener: Player.Listener) {
        //clean up previous player with listeners
        for (i in 0 until childCount) {
            when (val holder = getChildViewHolder(getChildAt(i))) {
                is ChannelPreviewViewHolder -> {
                    holder.playerView.player?.apply {
                        removeListener(playerEventListener)
                        release()
                    }
                    // Detaching only releases the player; clearing the reference here is what
                    // leaves the view without one.
                    holder.playerView.player = null
                }
            }
        }
    }

    override fun onChildAttachedToWindow(child: View) {
        super.onChildAttachedToWindow(child)
        val holder = getChildViewHolder(child)
        when (holder) {
            is ChannelPreviewViewHolder -> {
                // A reattached or reused holder starts with its thumbnail shown again.
                holder.thumbnail.isVisible = true
            }
        }
    }

    override fun onChildDetachedFromWindow(child: View) {
        super.onChildDetachedFromWindow(child)
        val holder = getChildViewHolder(child)
        when (holder) {
            is ChannelPreviewViewHolder -> {
                // Pausing before release stops playback of an item scrolled out of view; the
                // released player stays set on the view until clean clears it.
                holder.playerView.player?.playWhenReady = false
                holder.playerView.player?.release()
            }
        }
    }
}
