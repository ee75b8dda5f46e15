/*
 * Holds the highlight list for the player and tracks which entry is playing. update replaces the
 * list and sets the playing index, and each bind passes that index to HighlightViewHolder so the
 * matching row shows the indicator. getPreviousHighlight and getNextHighlight move the index by
 * one and return the neighbour. They do not notify the adapter, so the indicator moves only when
 * rows are bound again.
 */
package com.zenvelio.iptv.front.highlights.player.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.remote.responses.highlights.Highlight

class HighlightsAdapter(private val onItemClickListener: (Highlight, Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val highlights: MutableList<Highlight> = arrayListOf()
    /**
     * -1 marks no row as playing until update sets it.
     */
    var playingHighlightIndex: Int = -1

    override fun getItemCount(): Int {
        return highlights.size
    }

    /**
     * Holders of any other type are left unbound; onCreateViewHolder only creates
     * HighlightViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HighlightViewHolder -> holder.bind(
                highlights[position],
                onItemClickListener,
                playingHighlightIndex
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.highlight_list_item, parent, false)

        return HighlightViewHolder(view)
    }

    fun update(highlightList: List<Highlight>, currentHighlight: Highlight?) {
        // A null current highlight marks row 0. If the current highlight is not found by equality,
        // indexOf gives -1 and no row is marked.
        playingHighlightIndex =
            if (currentHighlight == null) 0
            else highlightList.indexOf(currentHighlight)

        this.highlights.clear()
        this.highlights.addAll(highlightList)
        // Every row is rebound because both the list and the playing row may have changed.
        notifyDataSetChanged()
    }

    fun getPreviousHighlight(): Highlight? {
        val item = playingHighlightIndex - 1
        // At the first entry there is no move: with index 0, item is -1, null is returned and the
        // index stays 0.
        return if (item < 0 || item >= highlights.size || item == -1) null
        else if (item >= 0 && item < highlights.size) highlights[item].also { playingHighlightIndex = item }
        else null
    }

    fun getNextHighlight(): Highlight? {
        val item = playingHighlightIndex + 1

        // With 5 items and index 4, item is 5, so null is returned and the index stays 4. From -1,
        // the next entry is row 0.
        return if (item < 0 || item >= highlights.size || item == -1) null
        else if (item >= 0 && item < highlights.size) highlights[item].also { playingHighlightIndex = item }
        else null
    }

    /**
     * Returns -1 both for null and for a highlight not in the list.
     */
    fun getPosition(item: Highlight?): Int {
        if (item == null) return -1
        return highlights.indexOf(item)
    }

}
