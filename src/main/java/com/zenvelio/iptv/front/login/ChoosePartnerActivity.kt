/*
 * Shows a partner-selection screen whose five partner buttons each get a
 * PartnerSelectClickListener carrying a distinct code from 0 to 4. Back press goes explicitly to
 * the choose-login screen.
 */
package com.zenvelio.iptv.front.login

import android.os.Bundle
import com.zenvelio.iptv.databinding.ActivityChoosePartnerBinding
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.navigation.Navigation
import unnamed.PartnerSelectClickListener

class ChoosePartnerActivity : AppBaseActivity() {

    private lateinit var binding: ActivityChoosePartnerBinding

    /**
     * super.onBackPressed is not called, so the default back handling does not run and
     * Navigation.navigateChooseLogin decides where the user lands.
     */
    override fun onBackPressed() {
        Navigation.navigateChooseLogin(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChoosePartnerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.loginMts.setOnClickListener(PartnerSelectClickListener(this, MTS_SELECT))
        binding.loginA1.setOnClickListener(PartnerSelectClickListener(this, A1_SELECT))
        binding.loginMtelBh.setOnClickListener(PartnerSelectClickListener(this, MTEL_BH_SELECT))
        binding.loginMtelCg.setOnClickListener(PartnerSelectClickListener(this, MTEL_CG_SELECT))
        binding.loginBalkanBet.setOnClickListener(PartnerSelectClickListener(this, BB_SELECT))
    }

    /**
     * The codes are declared out of numeric order, but each button maps to one unique value.
     */
    companion object {
        private const val MTEL_CG_SELECT = 3
        private const val MTEL_BH_SELECT = 2
        private const val A1_SELECT = 1
        private const val MTS_SELECT = 0
        private const val BB_SELECT = 4
    }
}
