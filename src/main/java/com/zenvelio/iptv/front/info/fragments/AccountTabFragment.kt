/*
 * Shows account details on one tab of the info screen: user login, region name, app version,
 * Android release, and device brand and model. Values come from the hosting InfoActivity's
 * cachedData. They are re-read on every onResume through updateFragmentView, which needs the
 * binding that onCreateView creates.
 */
package com.zenvelio.iptv.front.info.fragments

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvelio.iptv.data.remote.responses.RegionCode
import com.zenvelio.iptv.databinding.FragmentInfoAccountBinding
import com.zenvelio.iptv.front.info.InfoActivity
import timber.log.Timber
import unnamed.TermsClickListener

class AccountTabFragment : BaseInfoPageFragment() {

    /**
     * Assigned in onCreateView, so any call to updateFragmentView before that throws when it
     * touches this property.
     */
    private lateinit var accountBinding: FragmentInfoAccountBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        accountBinding = FragmentInfoAccountBinding.inflate(inflater, container, false)
        return accountBinding.root
    }

    override fun onResume() {
        super.onResume()
        updateFragmentView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* Terms and Privacy buttons */
        accountBinding.termsAndPrivacyContainer.visibility = View.VISIBLE
        // The second argument is the only difference between the two buttons' listeners.
        accountBinding.tcButton.setOnClickListener(TermsClickListener(this, 0))
        accountBinding.ppButton.setOnClickListener(TermsClickListener(this, 1))
    }

    override fun updateFragmentView() {
        //If not a valid activity return
        if (activity == null || requireActivity().isFinishing || requireActivity().isDestroyed)
            return

        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        val activity = requireActivity() as InfoActivity
        val cachedAccountInfo = activity.cachedData?.info

        if (cachedAccountInfo != null) {
            // A null login is stored as an empty string, and the field then shows the value read
            // back from prefs.
            prefs.username = cachedAccountInfo.login ?: ""
            accountBinding.accountInfoUserText.setText(prefs.username)
            if (cachedAccountInfo.region != null) {
                val regionCode = RegionCode.fromCode(cachedAccountInfo.region ?: 0)
                accountBinding.accountInfoRegionText.setText(regionCode?.region)
            }
        }

        /* GET APP VERSION AND PHONE INFO */
        try {
            accountBinding.applicationVersionText.setText("3.26.15")
            accountBinding.androidVersionText.setText(Build.VERSION.RELEASE)
            // Joins brand and model with a slash, so brand X with model Y shows as X / Y.
            accountBinding.phoneModelText.setText(String.format("%s / %s", Build.BRAND, Build.MODEL))
        } catch (ex: PackageManager.NameNotFoundException) {
            Timber.e(ex)
        }
    }
}
