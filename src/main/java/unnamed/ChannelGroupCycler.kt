package unnamed

import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.front.channels.switchfragments.SwitchTvGroupFragment

/**
 * Selects channel groups relative to the shared selected index in `SwitchTvGroupFragment.groupState`,
 * wrapping around the group list.
 */
class ChannelGroupCycler {
    @JvmField
    var groups: List<ChannelGroup>? = null

    @JvmField
    var selectedIndex: Int = 0

    /** The way the last group switch went; a skip over protected groups keeps going this way. */
    @JvmField
    var direction: Direction? = null

    /** Returns the group [offset] positions away from the shared selected index, or null without groups. */
    fun getGroupAt(offset: Int): ChannelGroup? {
        // Only this list is checked for null. The wrap size comes from groupState.groups, which
        // must be non-null here.
        if (groups == null) return null

        var newSelectedIndex = SwitchTvGroupFragment.groupState.selectedIndex + offset

        when {
            // Example with 5 groups: index 4 with offset +1 gives 5, which wraps to 0. Index 7
            // becomes 2, and -1 becomes 4.
            newSelectedIndex == SwitchTvGroupFragment.groupState.groups!!.size -> newSelectedIndex = 0
            newSelectedIndex > SwitchTvGroupFragment.groupState.groups!!.size -> newSelectedIndex %= SwitchTvGroupFragment.groupState.groups!!.size
            // Adding the size repeatedly brings any negative index, however far below zero, back
            // into range.
            newSelectedIndex < 0 -> while (newSelectedIndex < 0) {
                newSelectedIndex += SwitchTvGroupFragment.groupState.groups!!.size
            }
        }
        return groups!![newSelectedIndex]
    }

    /** Moves the shared selected index by [offset], wrapping around; returns false without groups. */
    fun moveSelectionBy(offset: Int): Boolean {
        if (groups == null) return false

        var newSelectedIndex = SwitchTvGroupFragment.groupState.selectedIndex + offset

        when {
            newSelectedIndex == SwitchTvGroupFragment.groupState.groups!!.size -> newSelectedIndex = 0
            newSelectedIndex > SwitchTvGroupFragment.groupState.groups!!.size -> newSelectedIndex %= SwitchTvGroupFragment.groupState.groups!!.size
            newSelectedIndex < 0 -> while (newSelectedIndex < 0) {
                newSelectedIndex += SwitchTvGroupFragment.groupState.groups!!.size
            }
        }
        // This writes the shared state, so the fragment and every cycler see the new selection.
        SwitchTvGroupFragment.groupState.selectedIndex = newSelectedIndex
        return true
    }
}
