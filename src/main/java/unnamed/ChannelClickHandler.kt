/*
 * Adapts a two-argument callback into a click event forwarded to the controller's optional action:
 * flag 0 builds ClickOnChannel from a channel and a number, and any other flag builds
 * ClickOnProgramme with the arguments in swapped order.
 */
package unnamed

import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.front.channels.landscape.ClickOnChannel
import com.zenvelio.iptv.front.channels.landscape.ClickOnProgramme
import com.zenvelio.iptv.front.channels.landscape.PlayerListController

class ChannelClickHandler(val controller: PlayerListController, private val flag: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (flag) {
            // Nothing happens if action is null; arguments of the wrong type throw
            // ClassCastException.
            0 -> controller.action?.invoke(ClickOnChannel(p1 as Channel, (p2 as Number).toInt()))
            else -> controller.action?.invoke(ClickOnProgramme(p2 as ChannelEpgProgramme, p1 as Channel))
        }
    }
}
