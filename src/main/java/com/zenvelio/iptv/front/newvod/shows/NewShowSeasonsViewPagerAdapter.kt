/*
 * Supplies ViewPager2 pages from integer pairs, building each page's TvSeasonFragment from the
 * pair's first and second values.
 */
package com.zenvelio.iptv.front.newvod.shows

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenvelio.iptv.front.vod.tvshows.details.season.TvSeasonFragment

class NewShowSeasonsViewPagerAdapter(
    fragment: FragmentActivity
) : FragmentStateAdapter(fragment) {

    private val seasons = arrayListOf<Pair<Int, Int>>()


    /**
     * Appends without replacing, so passing the same list twice duplicates its pages;
     * notifyDataSetChanged then refreshes every page.
     */
    fun addSeasons(seasons: List<Pair<Int, Int>>) {
        this.seasons.addAll(seasons)
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        return TvSeasonFragment.newInstance(seasons[position].first, seasons[position].second)
    }

    override fun getItemCount() = seasons.size
}
