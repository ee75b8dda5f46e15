/*
 * Runnable that animates the controller's bottom-sheet controls over 500 ms. Mode 0 ends at zero
 * offset; any other mode moves them to the given offset. Nothing runs if the binding is null.
 */
package unnamed

import com.zenvelio.iptv.front.channels.landscape.ChannelFullScreenController

class ViewAnimationRunnable(private val controller: ChannelFullScreenController, private val translation: Float, private val mode: Int) : Runnable
{
    override fun run()
    {
        when (mode)
        {
            0 -> controller.binding?.bottomSheetControls?.animate()?.translationYBy(-translation)?.translationY(0f)?.setDuration(500L)
            else -> controller.binding?.bottomSheetControls?.animate()?.translationYBy(0f)?.translationY(translation)?.setDuration(500L)
        }
    }
}
