/*
 * Shows a bottom sheet that lists the channels of one group, with a search box. The starting
 * channel is read from saved state or the fragment arguments under the same key. If neither has
 * one, it falls back to the cached data's first channel. That channel's groupId picks the list,
 * and its name picks the marked row. Typing refilters the adapter. Tapping a row's logo hands the
 * channel to the parent fragment through ChannelSelectionCallback and closes the sheet.
 */
package com.zenvelio.iptv.front.channels.search

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvelio.iptv.data.local.cache.CachedData
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.databinding.BottomSheetChooseChannelBinding
import org.koin.android.ext.android.inject

class SearchChannelsBottomSheetFragment : BottomSheetDialogFragment() {
    internal val cachedData: CachedData by inject()

    private lateinit var binding: BottomSheetChooseChannelBinding
    private var selectedChannel: Channel? = null
    /**
     * Nullable because the text watcher is registered before the adapter is built; it skips
     * refiltering while this is null.
     */
    private var adapter: SearchChannelsAdapter? = null

    companion object {
        fun newInstance(channel: Channel?): SearchChannelsBottomSheetFragment {
            val bundle = Bundle().apply {
                // A null channel is stored as-is, leading to the first-cached-channel fallback in
                // onViewCreated.
                putParcelable("passedChannel", channel)
            }
            return SearchChannelsBottomSheetFragment().apply {
                arguments = bundle
            }
        }

        const val TAG = "searchChannelsBottomSheetFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetChooseChannelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state takes priority over arguments. The API 33 overload checks the type; the
        // older call casts with as?, so a value of another type becomes null.
        selectedChannel = if (savedInstanceState?.containsKey("passedChannel") == true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable("passedChannel", Channel::class.java)
            } else {
                savedInstanceState.getParcelable<android.os.Parcelable>("passedChannel") as? Channel
            }
        } else {
            val b = arguments
            if (b != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    b.getParcelable("passedChannel", Channel::class.java)
                } else {
                    b.getParcelable<android.os.Parcelable>("passedChannel") as? Channel
                }
            } else {
                null
            }
        }

        this.view?.isClickable = false
        // Runs once the dialog is shown and forces the sheet fully expanded rather than collapsed.
        dialog?.setOnShowListener { bottomSheet ->
            if (bottomSheet is BottomSheetDialog) {
                val bottomSheetDialog: BottomSheetDialog = bottomSheet
                val bottomSheetInitialized: FrameLayout? = bottomSheetDialog.findViewById(
                    com.google.android.material.R.id.design_bottom_sheet
                )
                if (bottomSheetInitialized != null) {
                    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInitialized)
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        binding.chooseChannelSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit, including clearing the box, refilters; a blank query restores the whole
            // group.
            override fun afterTextChanged(s: Editable?) {
                adapter?.findText(s.toString())
            }
        })

        // Only a parent fragment implementing ChannelSelectionCallback is told of the pick; the
        // sheet closes either way.
        adapter = SearchChannelsAdapter(adapterOnClick = { channel, position ->
            (parentFragment as? ChannelSelectionCallback)?.onChannelSelected(channel)
            dismissAllowingStateLoss()
        })
        binding.chooseChannelList.adapter = adapter

        // Without a passed channel, the first channel of the first group is used. If tvGroups is
        // empty, there is no such channel.
        if (selectedChannel == null) {
            selectedChannel = cachedData.tvGroups.firstOrNull()?.channels?.firstOrNull()
        }
        // With no channel at all there is nothing to list, so the sheet closes at once.
        if (selectedChannel == null) {
            dismissAllowingStateLoss()
            return
        }

        // The list is the selected channel's whole group. The !! holds because the null case
        // returned above.
        adapter?.updateChannels(cachedData.findChannelsForGroup(selectedChannel!!.groupId), selectedChannel)
    }
}
