/*
 * Drives the full-screen player's overlay: it binds to a root view, forwards swipe and seek
 * actions from the overlay controls to the owner's callback, and handles control toggling itself
 * by sliding the top controls, optional bottom controls container, data list and two arrows
 * off-screen or back. bind must run before toggleControls, because toggling reads the stored view
 * and overlay. The controlsVisible flag records which way the next toggle moves things. The
 * references are dropped on ON_DESTROY.
 */
package com.zenvelio.iptv.front.channels.landscape

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.channel.Channel

/**
 * The callback receives only SwipeAction and PlayWithOffsetAction; ToggleControls never reaches
 * it.
 */
class ChannelFullScreenViewDelegate(
  var actionCallback: ((FullScreenAction) -> Unit)?
) : LifecycleObserver {

  /**
   * Starts false; while false, a toggle slides the views away, and while true, it brings them back
   * to translation 0.
   */
  var controlsVisible = false
  var overlayControls: PlayerOverlayControls? = null
  var boundView: View? = null

  /**
   * With a null channel, the view and overlay are still stored but no action listener is attached,
   * so the overlay forwards nothing.
   */
  fun bind(view: View, channel: Channel?) {
    this.boundView = view
    overlayControls = view.findViewById(R.id.player_overlay_controls)
    if (channel == null) return
    // Swipe and offset actions are re-created with the same values before being forwarded to the
    // owner.
    overlayControls?.bind(channel.maxDelay) { action ->
      when (action) {
        is SwipeAction -> actionCallback?.invoke(SwipeAction(action.swipeUp))
        is ToggleControls -> toggleControls(action.toggle)
        is PlayWithOffsetAction -> actionCallback?.invoke(PlayWithOffsetAction(action.seconds))
      }
    }
  }

  /**
   * Does nothing if bind has not stored a view; the flag flips only when the animations were
   * started.
   */
  fun toggleControls(withControllerView: Boolean) {
    boundView?.also { view ->
      val layoutTop = view.findViewById<PlayerTopControls>(R.id.player_local_top_controls)!!
      val heightTop = layoutTop.height.toFloat()
      // Extra pixels added to each arrow's travel so it clears the edge, e.g. a 40 px arrow moves
      // 90 px.
      val padding = 50

      val dataList = boundView?.findViewById<RecyclerView>(R.id.player_data_list)!!
      val widthList = dataList.width.toFloat()

      // The top controls and, if requested, the bottom player controls
      // move at the same time as the channel list and the arrows

      if (controlsVisible) {
        // Each animation in this branch ends at translation 0, back in place, over 500 ms.
        boundView?.findViewById<PlayerTopControls>(R.id.player_local_top_controls)!!.animate()
          .translationYBy(heightTop)
          .translationY(0f)
          .setDuration(500)
        // The bottom container moves only when asked, but the other four views always move.
        if (withControllerView) {
          boundView?.findViewById<FrameLayout>(R.id.full_screen_player_control_fragment_container)
            ?.animate()
            ?.translationYBy(-heightTop)
            ?.translationY(0f)
            ?.setDuration(500)
        }
        boundView?.findViewById<RecyclerView>(R.id.player_data_list)!!.animate()
          .translationXBy(widthList)
          .translationX(0f)
          .setDuration(500)
        overlayControls?.arrowDown!!.animate()
          .translationYBy((overlayControls?.arrowDown!!.height + padding).toFloat())
          .translationY(0f)
          .setDuration(500)
        overlayControls?.arrowUp!!.animate()
          .translationYBy((-overlayControls?.arrowUp!!.height - padding).toFloat())
          .translationY(0f)
          .setDuration(500)
      } else {
        // Top controls slide up by their own height, and the list slides left by its full width.
        boundView?.findViewById<PlayerTopControls>(R.id.player_local_top_controls)!!.animate()
          .translationYBy(0f)
          .translationY(-heightTop)
          .setDuration(500)
        if (withControllerView) {
          boundView?.findViewById<FrameLayout>(R.id.full_screen_player_control_fragment_container)
            ?.animate()
            ?.translationYBy(0f)
            ?.translationY(heightTop)
            ?.setDuration(500)
        }
        boundView?.findViewById<RecyclerView>(R.id.player_data_list)!!.animate()
          .translationXBy(0f)
          .translationX(-widthList)
          .setDuration(500)
        // With a 40 px arrow, arrowDown ends at -90 and arrowUp at +90.
        overlayControls?.arrowDown!!.animate()
          .translationYBy(0f)
          .translationY((-overlayControls?.arrowDown!!.height - padding).toFloat())
          .setDuration(500)
        overlayControls?.arrowUp!!.animate()
          .translationYBy(0f)
          .translationY((overlayControls?.arrowUp!!.height + padding).toFloat())
          .setDuration(500)
      }

      controlsVisible = !controlsVisible
    }
  }

  /**
   * Runs on ON_DESTROY of the observed lifecycle; after it, toggleControls does nothing and no
   * action is forwarded.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun appInPauseState() {
    // clean crap
    boundView = null
    overlayControls = null
    actionCallback = null
  }
}
