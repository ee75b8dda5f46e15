/*
 * Hosts a partner login screen. It reads the partner id from the launch intent and closes itself
 * if that id is null. Otherwise it sets up a view pager of login pages for that partner, with tabs
 * to match. Ids 1 and 5 each get their own header colour, tab indicator colour and logo, while any
 * other id keeps the layout defaults. Back navigates to the partner chooser, and setup ends with
 * the loading indicator hidden.
 */
package com.zenvelio.iptv.front.login.billing

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.media3.common.util.UnstableApi
import com.google.android.material.tabs.TabLayoutMediator
import com.zenvelio.iptv.R
import com.zenvelio.iptv.databinding.ActivityBillingLoginBinding
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.front.login.billing.choose_login.BillingLoginViewPagerAdapter
import com.zenvelio.iptv.navigation.Navigation
import unnamed.TaggedListenerAdapter

@UnstableApi
class BillingLoginActivity : AppBaseActivity() {
    /**
     * Starts at 1 and stays 1 when the intent has no extras at all.
     */
    var partnerId: Int? = 1
    lateinit var binding : ActivityBillingLoginBinding

    companion object {
        const val NO_PARTNER = 0
    }

    /**
     * Lets code holding this activity show or hide the loading indicator around its work.
     */
    fun hideLoading() {
        binding.loadingIndicator.hide()
    }

    fun showLoading() {
        binding.loadingIndicator.show()
    }

    override fun onBackPressed() {
        Navigation.navigateChoosePartnerLogin(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBillingLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bundle = intent.extras
        if (bundle != null) {
            // For example, extras {partner_id=5} give 5, while extras without that key give null.
            partnerId = if (bundle.containsKey("partner_id")) {
                bundle.getInt("partner_id")
            } else {
                null
            }
        }
        if (partnerId == null) {
            // The return stops setup, so the adapter is never built with a null id.
            finish()
            return
        }

        // The !! holds because the null case returned above.
        binding.loginPager.adapter = BillingLoginViewPagerAdapter(this, partnerId!!)
        when (partnerId) {
            1 -> {
                binding.mtsLoginText.background = ContextCompat.getDrawable(
                    this,
                    R.color.colorPartnerMTS
                )
                binding.mtsTabLayout.setSelectedTabIndicatorColor(
                    ContextCompat.getColor(this, R.color.colorPartnerMTS)
                )
                binding.loginPartnerLogo.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_mts_black)
                )
            }
            5 -> {
                binding.mtsLoginText.background = ContextCompat.getDrawable(
                    this,
                    R.color.colorPartnerA1
                )
                binding.mtsTabLayout.setSelectedTabIndicatorColor(
                    ContextCompat.getColor(this, R.color.colorPartnerA1)
                )
                binding.loginPartnerLogo.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_a1_logo)
                )
            }
        }

        // Tab titles follow page positions 0 and 1 and the partner, so they must match the
        // adapter's page order.
        TabLayoutMediator(binding.mtsTabLayout, binding.loginPager, TaggedListenerAdapter(this, 0)).attach()

        hideLoading()
    }
}
