/*
 * Builds the two info-screen pages for a FragmentStatePagerAdapter: account at position 0 and
 * packages at position 1.
 */
package com.zenvelio.iptv.front.info.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class InfoPagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {

    override fun getItem(position: Int): Fragment {
        val fragment: BaseInfoPageFragment? = when (position) {
            0 -> AccountTabFragment()
            1 -> PackagesTabFragment()
            else -> {
                null
            }
        }
        // getCount limits positions to 0 and 1, so the pager never asks for the null branch.
        return fragment!!
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager rebuild every page through getItem after
        // notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE
    }
}
