/*
 * Creates the fragment for the channel details area and remembers the last one it returned, so
 * callers can ask which kind is active and push updates to it. Each getter builds a new instance
 * and overwrites currentFragment; attaching the fragment is left to the caller. The type checks
 * and update methods test only that stored fragment, so they reflect whichever getter ran last.
 * The reference is dropped when the observed lifecycle is destroyed.
 */
package com.zenvelio.iptv.front.channels

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.front.base.BaseFragment
import com.zenvelio.iptv.front.channels.portrait.ChannelsFragment
import com.zenvelio.iptv.front.channels.portrait.EpgFragment
import com.zenvelio.iptv.front.channels.portrait.chat.ChatCreateFragment
import com.zenvelio.iptv.front.channels.portrait.chat.ChatJoinFragment
import com.zenvelio.iptv.front.channels.portrait.chat.ChatMainFragment
import com.zenvelio.iptv.front.channels.portrait.chat.ChatPortraitListFragment

class DetailsFragmentProvider() : DefaultLifecycleObserver {

    /**
     * Set by every getter; null before the first call and after onDestroy, when every check
     * returns false and updates do nothing.
     */
    private var currentFragment: BaseFragment? = null

    fun getChannelsFragment(channel: Channel?): Fragment? {
        // A new instance on each call; the previous fragment is no longer tracked.
        currentFragment = ChannelsFragment.newInstance(channel)
        return currentFragment
    }

    fun getChatCreateFragment(channel: Channel?): Fragment? {
        currentFragment = ChatCreateFragment.newInstance(channel)
        return currentFragment
    }

    fun getChatJoinFragment(channel: Channel?): Fragment? {
        currentFragment = ChatJoinFragment.newInstance(channel)
        return currentFragment
    }

    fun getChatListFragment(channel: Channel?): Fragment? {
        currentFragment = ChatPortraitListFragment.newInstance(channel)
        return currentFragment
    }

    fun getChatMainFragment(channel: Channel?): Fragment? {
        currentFragment = ChatMainFragment.newInstance(channel)
        return currentFragment
    }

    fun getEpgFragment(channel: Channel?): Fragment? {
        currentFragment = EpgFragment.newInstance(channel)
        return currentFragment
    }

    fun getFragment(prefs: Prefs, channel: Channel?): Fragment? {
        // EPG view only when EPG mode is on and the channel exists and provides EPG data; with EPG
        // mode on but a null channel, the channel list is used.
        currentFragment = if (prefs.isEpgMode && channel != null && channel.epgProvided) {
            EpgFragment.newInstance(channel)
        } else {
            ChannelsFragment.newInstance(channel, null)
        }
        return currentFragment
    }

    /**
     * These test only the type of the last fragment a getter returned.
     */
    fun isChannelsActive(): Boolean = currentFragment is ChannelsFragment
    fun isChatCreateActive(): Boolean = currentFragment is ChatCreateFragment
    fun isChatJoinActive(): Boolean = currentFragment is ChatJoinFragment
    fun isChatListActive(): Boolean = currentFragment is ChatPortraitListFragment
    fun isChatMainActive(): Boolean = currentFragment is ChatMainFragment
    fun isEpgActive(): Boolean = currentFragment is EpgFragment

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Cleared once the owner is destroyed, so the provider stops referencing the fragment.
        currentFragment = null
    }

    fun updateFavorite(channelGroup: ChannelGroup?, channel: Channel?) {
        // Ignored unless the tracked fragment is the channel list.
        val fragment = (currentFragment as? ChannelsFragment)
        if (fragment != null) {
            val emptyList: List<Channel> = emptyList()
            // A null group sends an empty list rather than skipping the update.
            val channels = channelGroup?.channels ?: emptyList
            fragment.updateFavorite(channels, channel)
        }
    }

    /**
     * Forwards the selection to the tracked fragment when it is one of these two list types; any
     * other fragment is left untouched.
     */
    fun updateLists(channel: Channel?, programme: ChannelEpgProgramme?) {
        (currentFragment as? EpgFragment)?.updatePosition(channel, programme)
        (currentFragment as? ChannelsFragment)?.updateListFor(channel)
    }
}
