/*
 * Pages through a show's seasons, one TvSeasonFragment per page. Each page is built from a (season
 * id, season number) pair held in order.
 */
package com.zenvelio.iptv.front.vod.tvshows.details

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenvelio.iptv.front.vod.tvshows.details.season.TvSeasonFragment

class TvShowSeasonsViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val seasons: ArrayList<Pair<Int, Int>> = arrayListOf()

    /**
     * Appends rather than replaces, so adding the same list twice doubles the pages.
     */
    fun addSeasons(seasons: List<Pair<Int, Int>>) {
        this.seasons.addAll(seasons)
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = seasons.size

    override fun createFragment(position: Int): Fragment {
        // The first value of the pair is the season id and the second is the season number.
        return TvSeasonFragment.newInstance(seasonId = seasons[position].first, seasonNumber = seasons[position].second)
    }
}
