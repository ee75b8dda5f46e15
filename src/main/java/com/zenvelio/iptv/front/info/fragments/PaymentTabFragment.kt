/*
 * Fills the payment tab's text fields (account owner, company, IBAN, BIC, bank) from the payment
 * block of InfoActivity's cachedData. updateFragmentView runs on every onResume, after
 * onCreateView has set the binding it writes to.
 */
package com.zenvelio.iptv.front.info.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvelio.iptv.databinding.FragmentInfoPaymentBinding
import com.zenvelio.iptv.front.info.InfoActivity

class PaymentTabFragment : BaseInfoPageFragment() {

    /**
     * Assigned in onCreateView, so updateFragmentView throws if it is called before that.
     */
    private lateinit var paymentBinding: FragmentInfoPaymentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        paymentBinding = FragmentInfoPaymentBinding.inflate(inflater, container, false)
        return paymentBinding.root
    }

    override fun onResume() {
        super.onResume()
        updateFragmentView()
    }

    override fun updateFragmentView() {
        val activity = activity
        // A missing host, or a host that is not an InfoActivity, gives null, so no field is
        // touched.
        val cachedData = if (activity is InfoActivity) activity.cachedData else null
        val cachedAccountInfo = cachedData?.info

        cachedAccountInfo?.payment?.let { payment ->
            if (payment.accountOwner != null) {
                paymentBinding.paymentInfoAccountOwnerText.setText(payment.accountOwner)
            }
            if (payment.company != null) {
                paymentBinding.paymentInfoCompanyText.setText(payment.company)
            }
            if (payment.iban != null) {
                paymentBinding.paymentInfoIBANText.setText(payment.iban)
            }
            if (payment.bic != null) {
                paymentBinding.paymentInfoBICText.setText(payment.bic)
            }
            if (payment.bank != null) {
                paymentBinding.paymentInfoBankText.setText(payment.bank)
            }
        }
    }
}
