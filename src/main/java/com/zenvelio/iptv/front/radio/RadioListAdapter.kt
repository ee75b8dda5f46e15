/*
 * Backs a RecyclerView of radios by wrapping incoming Radio lists as RadioListItem rows and
 * pushing copies to ListAdapter with submitList. It keeps two lists: a working list that is shown
 * and indexed, and a full backup that ItemFilter searches. setPlaying, resetPlaying and
 * updateCurrentlyPlaying change the playing flag and stream title of rows in place and refresh
 * them with notifyItemChanged. The playing radio is tracked by both name and row index, so each
 * list change looks the name up again to keep the index valid.
 */
package com.zenvelio.iptv.front.radio

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import androidx.media3.common.util.UnstableApi
import androidx.media3.extractor.metadata.icy.IcyInfo
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.radio.Radio
import com.zenvelio.iptv.data.models.radio.RadioListItem
import com.zenvelio.iptv.shared.utils.Text
import java.util.Locale

@UnstableApi
class RadioListAdapter(private val playCallback: (RadioListItem, Int, Boolean) -> Unit) : ListAdapter<RadioListItem, RecyclerView.ViewHolder>(RadioListDiffCallback()) {
    /**
     * Rows the adapter counts and binds; after filtering it can be shorter than the backup, and
     * playingPosition indexes into it.
     */
    private val listOfRadioItems = ArrayList<RadioListItem>()
    /**
     * Full rows from the last setRadios or updateRadios call. Both lists hold the same item
     * objects, so a flag changed through one also shows through the other.
     */
    private val listOfRadioItemsBackup = ArrayList<RadioListItem>()
    val filter = ItemFilter()

    /**
     * An empty playingName means nothing is playing. playingPosition is the playing row in
     * listOfRadioItems, or -1 when nothing is playing or the playing radio is not in that list.
     */
    private var playingPosition: Int = -1
    private var playingName: String = Text.EMPTY

    override fun getItemCount(): Int {
        return listOfRadioItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RadioViewHolder) {
            holder.bind(listOfRadioItems[position], playCallback)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioViewHolder {
        return RadioViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_radio, parent, false))
    }

    /**
     * A null list is ignored. If a radio is playing, its row is found again by name: if "Jazz" is
     * now at index 3, playingPosition becomes 3 and that row is marked playing. If the name is
     * gone, playingPosition becomes -1 while playingName is kept.
     */
    fun updateRadios(radios: List<Radio>?) {
        if (radios == null) return
        listOfRadioItems.clear()
        listOfRadioItems.addAll(radios.map { RadioListItem(it) })
        // update also the playing status if needed
        if (playingName != Text.EMPTY) {
            val playingItem = listOfRadioItems.find { it.radio.name == playingName}
            if (playingItem != null) {
                val newPlayingPosition = listOfRadioItems.indexOf(playingItem)
                playingPosition = newPlayingPosition
                playingItem.playing  = true
                listOfRadioItems[newPlayingPosition] = playingItem
            } else {
                playingPosition = -1
            }
        }
        listOfRadioItemsBackup.clear()
        listOfRadioItemsBackup.addAll(listOfRadioItems)
        // A copy is submitted so later edits to the working list do not change the list
        // ListAdapter holds.
        submitList(listOfRadioItems.toMutableList())
    }

    fun setRadios(radios: List<Radio>?) {
        if (radios == null) return
        // Unlike updateRadios, submitting null first clears the shown rows, so the new list is
        // laid out from empty instead of diffed against the old rows.
        submitList(null)
        listOfRadioItems.clear()
        listOfRadioItems.addAll(radios.map { RadioListItem(it) })
        // update also the playing status if needed
        if (playingName != Text.EMPTY) {
            val playingItem = listOfRadioItems.find { it.radio.name == playingName}
            if (playingItem != null) {
                val newPlayingPosition = listOfRadioItems.indexOf(playingItem)
                playingPosition = newPlayingPosition
                playingItem.playing  = true
                listOfRadioItems[newPlayingPosition] = playingItem
            } else {
                playingPosition = -1
            }
        }
        listOfRadioItemsBackup.clear()
        listOfRadioItemsBackup.addAll(listOfRadioItems)
        submitList(listOfRadioItems.toMutableList())
    }

    fun updateCurrentlyPlaying(icyMetadata: IcyInfo) {
        // Metadata is dropped unless a playing row is in range; a null ICY title clears the shown
        // title.
        if (playingPosition != -1 && playingPosition < listOfRadioItems.size) {
            val playingItem = listOfRadioItems[playingPosition]
            playingItem.streamTitle = icyMetadata.title ?: Text.EMPTY
            listOfRadioItems[playingPosition] = playingItem
            notifyItemChanged(playingPosition, playingItem)
        }
    }

    /**
     * Toggles playback: same position and name stops it, no playing row starts it, different
     * position and name switches it. Any other mix, such as the same name at a new position,
     * changes nothing.
     */
    fun setPlaying(radioName: String, position: Int) {
        // Position must be a valid index into the working list.
        if (radioName.isBlank() || listOfRadioItems.isEmpty()) return

        // With row 2 named "A" playing: tapping row 2 "A" stops it. Tapping row 5 "B" clears row 2
        // and plays row 5. Tapping row 4 "A" after a filter moved it matches only the name, so no
        // branch runs.
        val getByPosition = (playingPosition == position)
        val getByName = (playingName == radioName)

        when {
            getByPosition && getByName -> { // unset playing status
                listOfRadioItems[position].run {
                    playing = false
                    streamTitle = Text.EMPTY
                    listOfRadioItems[position] = this
                }
                notifyItemChanged(position, listOfRadioItems[position])
                playingPosition = -1
                playingName = Text.EMPTY
            }

            (playingPosition == -1) -> { // start playing a new radio
                listOfRadioItems[position].let {
                    it.playing = true
                    it.streamTitle = Text.EMPTY
                    listOfRadioItems[position] = it
                    notifyItemChanged(position, it)
                }
                playingPosition = position
                playingName = radioName
            }

            (playingPosition != -1) && (!getByPosition && !getByName) -> {
                // unset old & set new playing status
                if (playingPosition < listOfRadioItems.size) {
                    // Runs only when the old index is inside the working list; otherwise the new
                    // radio is not marked.
                    listOfRadioItems[playingPosition].run {
                        streamTitle = Text.EMPTY
                        playing = false
                        listOfRadioItems[playingPosition] = this
                    }
                    notifyItemChanged(playingPosition)

                    listOfRadioItems[position].let {
                        it.playing = true
                        it.streamTitle = Text.EMPTY
                        listOfRadioItems[position] = it
                        notifyItemChanged(position)
                    }
                    playingPosition = position
                    playingName = radioName
                    return
                }
            }
        }
    }

    fun resetPlaying() {
        // With an empty working list the playing state is left as is; otherwise name and index are
        // always cleared.
        if (listOfRadioItems.isEmpty()) return

        if (playingPosition != -1 && playingPosition < listOfRadioItems.size) {
            listOfRadioItems[playingPosition].let {
                it.playing = false
                it.streamTitle = Text.EMPTY
                listOfRadioItems[playingPosition] = it
                notifyItemChanged(playingPosition, it)
            }
        }
        // fully reset the playing params
        playingPosition = -1
        playingName = Text.EMPTY
    }


    /**
     * performFiltering runs on Filter's worker thread and only reads the backup; publishResults
     * runs on the main thread and rewrites the working list.
     */
    inner class ItemFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {

            // An empty constraint matches every row with a non-null name, since every string
            // contains ""; rows with a null name never match.
            val filterString = constraint.toString().trim { it <= ' ' }.lowercase(Locale.getDefault())
            val results = FilterResults()
            val filteredArray = ArrayList<RadioListItem>()

            // perform the filtering here
            if (listOfRadioItemsBackup.isNotEmpty()) {
                for (item in listOfRadioItemsBackup) {
                    val found: Boolean = item.radio.name?.lowercase(Locale.getDefault())?.contains(filterString) == true
                    if (found) filteredArray.add(item)
                }
            }
            results.values = filteredArray
            results.count = filteredArray.size
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            listOfRadioItems.clear()
            // No matches restores the full backup rather than showing an empty list.
            if (results.count > 0) listOfRadioItems.addAll(results.values as List<RadioListItem>)
            // if filtered backup is empty - re-add the old list
            else if (listOfRadioItemsBackup.isNotEmpty()) listOfRadioItems.addAll(listOfRadioItemsBackup)
            if (playingName != Text.EMPTY) {
                // Gives -1 if the filter hid the playing row.
                playingPosition = listOfRadioItems.indexOfFirst { it.radio.name == playingName }
            }
            submitList(listOfRadioItems.toMutableList())
        }
    }
}
