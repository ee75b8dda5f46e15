/*
 * Supplies the four settings pages to a pager in fixed order: language, login, password, app. Each
 * page is built once with the adapter, and getItem returns that same instance for its position.
 */
package com.zenvelio.iptv.front.settings.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zenvelio.iptv.front.base.BaseFragment

class SettingsPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, 1) {

    val fragments: List<BaseFragment> = listOf(
        LanguageSettingsFragment(),
        LoginSettingsFragment(),
        PasswordSettingsFragment(),
        AppSettingsFragment()
    )

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
