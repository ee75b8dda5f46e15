/*
 * Runs the landscape full-screen player overlay. bind stores the layout binding and, once a
 * channel is given, wires overlay gestures and arrow clicks that lead to toggleControls.
 * toggleControls slides the top controls, the optional bottom sheet, the data list and both arrows
 * between their laid-out positions and fixed offsets over 500 ms. Each call that runs flips a flag
 * shared between calls. Registered as a lifecycle observer, it drops the binding, overlay and
 * listener in onDestroy, and toggling then does nothing.
 */
package com.zenvelio.iptv.front.channels.landscape

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.databinding.ChannelFullscreenPlayerLayoutBinding
import timber.log.Timber
import unnamed.DispatchingLambda

/**
 * actionListener is public and mutable. onDestroy sets it to null, so anything reading it after
 * destruction finds null.
 */
class ChannelFullScreenController(var actionListener : ((action : FullScreenAction) -> Unit)?) : DefaultLifecycleObserver {


    /**
     * onDestroy is the only lifecycle callback here that does anything beyond forwarding to the
     * default implementation.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Clearing these stops the observer from holding views past destruction. Afterwards
        // toggleControls returns false, and any still-pending posted setup in bind finds
        // overlayControls null, so its safe calls do nothing.
        binding = null
        overlayControls = null
        actionListener = null
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

    }

    private var binding:ChannelFullscreenPlayerLayoutBinding?=null
    internal var overlayControls : PlayerOverlayControls?=null
    /**
     * Starts false. Every toggleControls call that gets past the binding check flips it, and the
     * branch that call takes depends on its value before the flip.
     */
    private var controlsVisible = false



    /**
     * The binding is stored even when channel is null, so toggling still works, but no adapter,
     * overlay gestures or click listeners are set then.
     */
    fun bind(binding: ChannelFullscreenPlayerLayoutBinding,channel: Channel?) {
        this.binding = binding
        // The posted setup and toggleControls both read overlayControls rather than the binding,
        // so it is set here before any early return.
        overlayControls = binding.playerOverlayControls
            if (channel == null) return

            // Deferred with post so setup runs on the overlay's UI thread.
            overlayControls?.post {
                // Swipes, single taps and double taps on the overlay go through the controller:
                // toggles are handled here, the rest goes to actionListener.
                overlayControls?.bind(channel.maxDelay) { DispatchingLambda(this, 0).invoke(it) }

                // Both arrows pass true, so the bottom sheet always moves together with the other
                // views when an arrow is tapped.
                overlayControls?.arrowDown?.setOnClickListener {
                    toggleControls(true)
                }

                overlayControls?.arrowUp?.setOnClickListener {
                    toggleControls(true)
                }
            }
    }



    /**
     * Returns false without touching the flag when no binding is stored. Otherwise it returns the
     * flag's new value: true after the first call and false after the second.
     */
    fun toggleControls(withControllerView:Boolean): Boolean {
        if (binding == null) return false
        Timber.e("toogle $withControllerView")

        // The top controls' height is the vertical distance for both the top controls and the
        // bottom sheet. A 120 px top bar moves the bottom sheet by 120 px too.
        val targetY = binding?.playerLocalTopControls?.height!!.toFloat()


        // The data list moves horizontally by its own width, so its offset position lies a full
        // width left of its laid-out place.
        val targetYBottom = binding?.playerDataList?.width!!.toFloat()


            // With the flag true, every view animates back to translation 0, its laid-out
            // position.
            if (controlsVisible) {
                binding?.playerLocalTopControls?.animate()
                    ?.translationYBy(targetY)
                    ?.translationY(0f)
                    ?.setDuration(500)
                if (withControllerView) {
                    // The bottom-sheet animation is posted, so it starts on a later pass of the
                    // view's message queue than the other animations in this call.
                    binding?.bottomSheetControls?.post {
                        binding?.bottomSheetControls?.animate()
                            ?.translationYBy(-targetY)
                            ?.translationY(0f)
                            ?.setDuration(500)
                    }
                }
                binding?.playerDataList?.animate()
                    ?.translationXBy(targetYBottom)
                    ?.translationX(0f)
                    ?.setDuration(500)

                // An arrow's offset is its own height plus a fixed 50 px margin.
                overlayControls?.arrowDown?.animate()
                    ?.translationYBy(overlayControls?.arrowDown!!.height + 50f)
                    ?.translationY(0f)
                    ?.setDuration(500)

                overlayControls?.arrowUp?.animate()
                    ?.translationYBy(-overlayControls?.arrowUp!!.height - 50f)
                    ?.translationY(0f)
                    ?.setDuration(500)
            } else {
                // With the flag false, views move to offsets. For example, 120 px top controls end
                // at y -120, the bottom sheet at +120, and a 300 px data list at x -300.
                binding?.playerLocalTopControls?.animate()
                    ?.translationYBy(0f)
                    ?.translationY(-targetY)
                    ?.setDuration(500)

                if (withControllerView) {
                    binding?.bottomSheetControls?.post {
                        binding?.bottomSheetControls?.animate()
                            ?.translationYBy(0f)
                            ?.translationY(targetY)
                            ?.setDuration(500)
                    }
                }
                binding?.playerDataList?.animate()
                    ?.translationXBy(0f)
                    ?.translationX(-targetYBottom)
                    ?.setDuration(500)

                // A 40 px arrowDown ends at y -90, moving up like the top controls. An arrowUp of
                // the same height ends at +90, moving down like the bottom sheet.
                overlayControls?.arrowDown?.animate()
                    ?.translationYBy(0f)
                    ?.translationY(-overlayControls?.arrowDown!!.height - 50f)
                    ?.setDuration(500)

                overlayControls?.arrowUp?.animate()
                    ?.translationYBy(0f)
                    ?.translationY(overlayControls?.arrowUp!!.height + 50f)
                    ?.setDuration(500)
            }


        // The flag flips as soon as the animations start, not when they finish.
        controlsVisible = !controlsVisible
        return controlsVisible
    }
}
