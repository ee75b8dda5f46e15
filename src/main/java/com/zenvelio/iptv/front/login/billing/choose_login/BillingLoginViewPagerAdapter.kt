/*
 * Supplies a two-page ViewPager2 with the billing login form at position 0 and BillingSmsFragment
 * at position 1, both built for the same partner id.
 */
package com.zenvelio.iptv.front.login.billing.choose_login

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenvelio.iptv.front.base.BaseFragment

class BillingLoginViewPagerAdapter(
    fragment: FragmentActivity,
    private val partnerId: Int
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 2
    }

    /**
     * ViewPager2 asks only for positions below getItemCount, so only 0 and 1 are requested here.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment: BaseFragment = when (position) {
            0 -> BillingLoginFragment.newInstance(partnerId)
            1 -> BillingSmsFragment.newInstance(partnerId)
            else -> throw NullPointerException("no fragment on position $position")
        }

        return fragment
    }
}
