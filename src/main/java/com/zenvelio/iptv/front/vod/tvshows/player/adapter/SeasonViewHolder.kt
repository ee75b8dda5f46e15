/*
 * Holds a season header row in the episode list. It looks up its number text once at creation and
 * fills it from the season_text format on each bind.
 */
package com.zenvelio.iptv.front.vod.tvshows.player.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.vod.shows.TvShowSeason

import kotlinx.android.extensions.LayoutContainer

class SeasonViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {
    /**
     * The !! makes construction fail if the inflated layout has no season_number view.
     */
    val seasonNumberText: TextView = containerView.findViewById<TextView>(R.id.season_number)!!
    fun bind(seasonData: TvShowSeason?) {
        val text = containerView.context.getString(R.string.season_text)
        seasonNumberText.text = String.format(text, seasonData?.seasonNumber)
    }
}
