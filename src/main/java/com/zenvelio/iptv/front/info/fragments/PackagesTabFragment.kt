/*
 * Lists the account's packages from InfoActivity's cachedData in a PackageInfoAdapter and sets up
 * the subscribe button. onViewCreated creates the adapter. updateFragmentView runs on each
 * onResume and pushes the cached package list into it.
 */
package com.zenvelio.iptv.front.info.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvelio.iptv.databinding.FragmentInfoPackagesBinding
import com.zenvelio.iptv.front.info.InfoActivity
import com.zenvelio.iptv.front.login.PackageInfoAdapter
import unnamed.ClickHandler

class PackagesTabFragment : BaseInfoPageFragment() {

    private lateinit var packagesBinding: FragmentInfoPackagesBinding
    /**
     * Stays null until onViewCreated, so an earlier updateFragmentView call changes nothing.
     */
    private var packagesAdapter: PackageInfoAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        packagesBinding = FragmentInfoPackagesBinding.inflate(inflater, container, false)
        return packagesBinding.root
    }

    override fun onResume() {
        super.onResume()
        updateFragmentView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        packagesAdapter = PackageInfoAdapter(requireContext())
        packagesBinding.packagesListView.setAdapter(packagesAdapter)

        /* Packages payment buttons */
        val partnerId = prefs.partnerId
        if (partnerId == 1 || partnerId == 5) {
            packagesBinding.packagesSubscribe.visibility = View.VISIBLE
        } else {
            packagesBinding.packagesSubscribe.visibility = View.GONE
        }
        packagesBinding.packagesSubscribe.visibility = View.VISIBLE

        packagesBinding.packagesSubscribe.setOnClickListener(ClickHandler(this, 7))
    }

    override fun updateFragmentView() {
        val activity = activity
        // A missing host, or any host other than InfoActivity, yields null, and the update is
        // skipped.
        val cachedData = if (activity is InfoActivity) activity.cachedData else null

        cachedData?.info?.let { cachedAccountInfo ->
            if (cachedAccountInfo.packages != null) {
                packagesAdapter?.updateDataSet(cachedAccountInfo.packages)
            }
        }
    }
}
