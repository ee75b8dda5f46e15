/*
 * Feeds a RecyclerView with episode rows. Each row is inflated from episode_item and bound by
 * EpisodeViewHolder with the one click listener passed in here. The list is replaced as a whole
 * through tvShowEpisodes.
 */
package com.zenvelio.iptv.front.vod.tvshows.details.season

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode

class TvShowEpisodeAdapter(
    private val onItemClickListener: ((tvShowEpisode: TvShowEpisode, index: Int, playNow: Boolean) -> Unit)
) :
    RecyclerView.Adapter<EpisodeViewHolder>() {

    /**
     * Starts empty, so the item count is 0 until a list is assigned.
     */
    var tvShowEpisodes: List<TvShowEpisode> = arrayListOf()
        set(value) {
            field = value
            // Every assignment redraws all rows, with no diffing between the old and new lists.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = tvShowEpisodes.size

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) =
        holder.bind(tvShowEpisodes[position], onItemClickListener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.episode_item, parent, false)
        return EpisodeViewHolder(view)
    }
}
