/*
 * Shows the name of the selected TV channel group, with arrows to step through the groups. The
 * group list and selection live in a companion ChannelGroupCycler, so every instance of this
 * fragment shares them and they outlive the view. onResume loads the groups from cachedData and
 * shows the current one. moveGroup shifts the selection in the cycler's current direction, and
 * showSelectedGroup then updates the label and passes the group to the Callback.
 */
package com.zenvelio.iptv.front.channels.switchfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.ConfigurationCompat
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.databinding.FragmentSwitchTvGroupBinding
import com.zenvelio.iptv.front.base.BaseFragment
import com.zenvelio.iptv.utils.getChannelGroupName
import java.util.Locale
import unnamed.ChannelGroupCycler
import unnamed.Direction
import unnamed.GroupNavigationClickListener

class SwitchTvGroupFragment : BaseFragment() {
    interface Callback {
        fun onGroupChanged(channelGroup: ChannelGroup)
    }

    companion object {
        /**
         * Kept in the companion object, so the selection survives recreation of the fragment;
         * position reads it from here.
         */
        val groupState = ChannelGroupCycler()
    }

    private lateinit var binding: FragmentSwitchTvGroupBinding
    private var listener: Callback? = null

    val position: Int
        get() = groupState.selectedIndex

    /**
     * A single step moves one place in the current direction; otherwise the offset grows until it
     * reaches a group that is present and not protected VOD content. The label updates only when
     * moveSelectionBy returns true.
     */
    fun moveGroup(singleStep: Boolean) {
        if (singleStep) {
            if (groupState.direction == Direction.NEXT && groupState.moveSelectionBy(1)) {
                showSelectedGroup()
            } else if (groupState.direction == Direction.PREVIOUS && groupState.moveSelectionBy(
                    -1
                )
            ) {
                showSelectedGroup()
            }
        } else {
            if (groupState.direction == Direction.NEXT) {
                // Skip missing and protected groups
                var addIndex = 0
                var group: ChannelGroup? = null
                // The offset is incremented before the first lookup, so it starts at 1: if the
                // group at +1 is protected and the one at +2 is not, addIndex ends at 2.
                while (group == null || group.typeVodContent != null && group.typeVodContent!!.isProtected()) {
                    addIndex += 1
                    group = groupState.getGroupAt(addIndex)
                }
                if (groupState.moveSelectionBy(addIndex)) {
                    showSelectedGroup()
                    return
                }
            }
            // This is also reached when the NEXT branch fails to move, but the direction check
            // stops it from running then.
            if (groupState.direction == Direction.PREVIOUS) {
                var addIndex = 0
                var group: ChannelGroup? = null
                while (group == null || group.typeVodContent != null && group.typeVodContent!!.isProtected()) {
                    addIndex -= 1
                    group = groupState.getGroupAt(addIndex)
                }

                if (groupState.moveSelectionBy(addIndex)) {
                    showSelectedGroup()
                }
            }
        }
    }

    fun showSelectedGroup() {
        val groups = groupState.groups
        // With no groups, or a selection at or past the end of the list, neither the label nor the
        // Callback changes.
        if (groups.isNullOrEmpty())
            return

        val i = groupState.selectedIndex

        if (i < groups.size) {
            val channelGroupName = groups[i].name
            var nameToShow = context?.getChannelGroupName(channelGroupName) ?: ""
            // When the first locale's country is AL, the English and Serbian names of the four
            // standard groups are replaced by string resources. Elsewhere only the two favorites
            // names are replaced. Any other name passes through as getChannelGroupName returned
            // it, and the result is upper-cased with the default locale.
            binding.switchGroupName.text = (if(ConfigurationCompat.getLocales(resources.configuration).get(0)?.country.equals("AL")) {
                when (nameToShow) {
                    "Favorite channels" -> getString(R.string.label_favorite_channels)
                    "Domestic channels" -> getString(R.string.domestic_channels)
                    "Foreign channels" -> getString(R.string.foreign_channels)
                    "Adult channels" -> getString(R.string.adult_channels)
                    //SERBIA
                    "Omiljeni kanali" -> getString(R.string.label_favorite_channels)
                    "Domaći kanali" -> getString(R.string.domestic_channels)
                    "Strani kanali" -> getString(R.string.foreign_channels)
                    "Kanali za odrasle" -> getString(R.string.adult_channels)
                    else -> nameToShow
                }
            } else
                if(nameToShow == "Favorite channels" || nameToShow == "Omiljeni kanali") getString(R.string.label_favorite_channels) else nameToShow
            ).uppercase(Locale.getDefault())
            listener?.onGroupChanged(groups[i])
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSwitchTvGroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listener stops callbacks after destruction; a new instance needs
        // setListener again.
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // The groups are reloaded on every resume, so the kept selection is shown against the
        // current cachedData.tvGroups list.
        groupState.groups = cachedData.tvGroups
        showSelectedGroup()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Previous is given 0 and next is given 1, matching the date view's arrows.
        binding.switchGroupPrev.setOnClickListener(GroupNavigationClickListener(this, 0))
        binding.switchGroupNext.setOnClickListener(GroupNavigationClickListener(this, 1))
    }

    fun setListener(listener: Callback) {
        this.listener = listener
    }
}
