/*
 * Three-argument function object whose kind picks one of three actions: building a channel select
 * lambda, building a merged lambda around a mutex, or forwarding a radio play click to the
 * activity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.zenvelio.iptv.data.models.radio.RadioListItem
import com.zenvelio.iptv.front.radio.RadioListActivity
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl

@Suppress("unused")
class DispatchLambda(private val target: Any?, private val kind: Int) : (Any?, Any?, Any?) -> Any?
{
    override fun invoke(a: Any?, b: Any?, c: Any?): Any? = when (kind)
    {
        0 -> ChannelSelectLambda(c, 0, target as BufferedChannel<*>, a as SelectInstance<*>)
        1 -> MergedLambda(target as MutexImpl, b, 8)
        else ->
        {
            // The radio case expects a RadioListItem, a Number and a Boolean in that order and
            // returns Unit; other types throw ClassCastException.
            val item = a as RadioListItem
            (target as RadioListActivity).onPlayButtonClicked(item, (b as Number).toInt(), c as Boolean)
            Unit
        }
    }
}
