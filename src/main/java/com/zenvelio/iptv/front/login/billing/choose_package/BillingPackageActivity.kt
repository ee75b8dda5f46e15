package com.zenvelio.iptv.front.login.billing.choose_package

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.BillingServiceResponse
import com.zenvelio.iptv.data.remote.responses.PaymentPackagesResponseItem
import com.zenvelio.iptv.data.viewmodels.user.ActivateBillingPrepaidViewModel
import com.zenvelio.iptv.data.viewmodels.user.PostpaidDeactivateBillingServiceViewModel
import com.zenvelio.iptv.data.viewmodels.user.PrepaidDeactivateBillingServiceViewModel
import com.zenvelio.iptv.data.viewmodels.user.SubscriptionPackagesViewModel
import com.zenvelio.iptv.databinding.ActivityBillingChoosePackageBinding
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows the packages for one partner and turns taps into activate or deactivate requests. The
 * result of each request is shown as a dialog chosen by the server's message code.
 */
class BillingPackageActivity : AppBaseActivity() {
    private lateinit var binding: ActivityBillingChoosePackageBinding
    private var adapter: BillingPackageAdapter? = null
    private val subscriptionPackagesViewModel: SubscriptionPackagesViewModel by viewModel()
    private val activateBillingViewModel: ActivateBillingPrepaidViewModel by viewModel()
    private val postpaidDeactivateViewModel: PostpaidDeactivateBillingServiceViewModel by viewModel()
    private val prepaidDeactivateViewModel: PrepaidDeactivateBillingServiceViewModel by viewModel()

    /**
     * Defaults to 1 when the intent has no extras or no "partner_id" key. It is passed unchanged
     * to postpaid navigation and to prepaid activation.
     */
    private var partnerId: Int = 1
    /**
     * The literal is used as is for any partnerId other than 1 or 5. For those two it is replaced
     * by a string resource in onCreate.
     */
    private var partnerLabel = "mts"
    /**
     * Read only by onBackPressed. -1 means no origin was given, which falls back to the default
     * back behaviour.
     */
    private var navId = -1
    private var selectedPackage: PaymentPackagesResponseItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillingChoosePackageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // partner and navigation origin come from the intent
        intent.extras?.apply {
            partnerId = this.getInt("partner_id", 1)
            navId = this.getInt("nav_id", -1)

        }

        // Any other id keeps the literal label. The label fills the %s in the msisdn, suspension
        // and provider messages.
        when (partnerId) {
            1 -> partnerLabel = getString(R.string.partner_text_mts)
            5 -> partnerLabel = getString(R.string.partner_text_a1)
        }

        // These observers are registered in onCreate, so LiveData delivers values only once the
        // activity is started. The loader shown after the request is therefore always visible
        // before the first result can hide it.
        subscriptionPackagesViewModel.data.observe(this) { response ->
            handlePackagesResponse(response)
        }

        activateBillingViewModel.data.observe(this) { response ->
            handlePrepaidActivateBillingService(response)
        }

        postpaidDeactivateViewModel.data.observe(this) { response ->
            handlePostpaidDeactivateBilling(response)
        }

        prepaidDeactivateViewModel.data.observe(this) { response ->
            handlePrepaidDeactivateBillingService(response)
        }
        adapter = BillingPackageAdapter { item, activate ->
            handlePackageClick(item, activate)
        }

        binding.mtsPackageList.adapter = adapter
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)

        val drawable = ContextCompat.getDrawable(this, R.drawable.divider)
        // If the drawable cannot be resolved, the decoration keeps its default divider instead of
        // failing.
        drawable?.let {
            divider.setDrawable(it)
        }
        binding.mtsPackageList.addItemDecoration(divider)
        subscriptionPackagesViewModel.getSubscriptionPackages()

        binding.mtsLoader.apply {
            setLoadingText(R.string.loading)
            isVisible = true
        }

    }

    /**
     * Prepaid requests send the tapped item's package id. The item is also kept here so that
     * success dialogs can name it later.
     */
    internal fun handlePackageClick(item: PaymentPackagesResponseItem, activate: Boolean) {
        // This is set before the isAlive check, so selectedPackage changes even when no dialog is
        // shown.
        selectedPackage = item
        if (!isAlive(this)) return
        // Postpaid activation opens a separate screen with the item. Every other path asks for
        // confirmation first, and the request starts only from the positive button.
        if (prefs.postpaid) {
            if (activate) {
                Navigation.navigateToBillingActivation(this, partnerId, item)
            } else {
                val title = String.format(getString(R.string.package_deactivate_postpaid_msg), item.name)
                val alertDialog = AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(getString(R.string.package_deactivate_info_msg))
                    .setCancelable(false)
                    .setNegativeButton(getText(R.string.cancel_text)) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    .setPositiveButton(getString(R.string.package_deactivate_confirmation_msg)) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        binding.loadingIndicator.show()
                        postpaidDeactivateViewModel.deactivateBillingService(item.billingAccountId, item.id, item.serviceId)
                    }
                    .create()
                alertDialog.dismiss()
                alertDialog.show()
                dialog = alertDialog
            }
        } else if (activate) {
            val title = getString(R.string.activate_billing_text)
            // A one-time package wins over a subscription flag. Only when neither is set is a
            // duration text built.
            val message = if (selectedPackage?.oneTimePackage == true) {
                getString(R.string.billing_one_time_info_msg)
            } else if (item.subscription == true) {
                getString(R.string.billing_renewable_info_msg)
            } else {
                val durationTemplate = getString(R.string.billing_package_duration)
                // Up to 3 days is shown in hours and anything longer in days. For example, 2 gives
                // "48 hours" and 5 gives "5 days". A null duration formats an empty string into
                // the template.
                val durationText = if (item.duration == null) {
                    ""
                } else if (item.duration!! > 3) {
                    "${item.duration} ${getString(R.string.days)}"
                } else {
                    "${item.duration!! * 24} ${getString(R.string.hours)}"
                }
                String.format(durationTemplate, durationText)
            }
            val alertDialog = AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(getText(R.string.cancel_text)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .setPositiveButton(getString(R.string.billing_confirmation_msg)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    binding.loadingIndicator.show()
                    activateBillingViewModel.activateBillingPostpaid(item.id)
                }
                .create()
            alertDialog.dismiss()
            alertDialog.show()
            dialog = alertDialog
        } else {
            val title = getString(R.string.package_deactivate_prepaid_msg)
            val alertDialog = AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(getString(R.string.package_deactivate_info_msg))
                .setCancelable(false)
                .setNegativeButton(getText(R.string.cancel_text)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .setPositiveButton(getString(R.string.package_deactivate_confirmation_msg)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    binding.loadingIndicator.show()
                    prepaidDeactivateViewModel.deactivateBillingService(item.id)
                }
                .create()
            alertDialog.dismiss()
            alertDialog.show()
            dialog = alertDialog
        }
    }

    /**
     * Every handled branch hides the loader. Any other DataResource state is ignored and leaves
     * the loader as it is.
     */
    private fun handlePackagesResponse(resource: DataResource<List<PaymentPackagesResponseItem>>) {
        when (resource) {
            is DataResource.Success -> {
                val body = resource.body
                binding.mtsLoader.isVisible = false
                // An empty list shows a message and leaves the adapter's current items unchanged.
                if (body.isEmpty()) {
                    showDialog(getString(R.string.package_not_available_msg))
                } else {
                    adapter?.update(body)
                }
            }
            is DataResource.Error -> {
                // The nullable cast lets a missing error body through, and showDialog then gets a
                // null message.
                val error = resource.body as ResourceError?
                showDialog(error?.message)
                binding.mtsLoader.isVisible = false
            }
            is DataResource.UnknownError -> {
                showDialog(getString(R.string.unknown_error))
                binding.mtsLoader.isVisible = false
            }
            else -> {}
        }
    }

    /**
     * Codes not listed show nothing, yet the loading indicator is still hidden. If the activity is
     * no longer alive, the result is dropped and the indicator is left as it is.
     */
    private fun handlePostpaidDeactivateBilling(resource: DataResource<BillingServiceResponse>) {
        when (resource) {
            is DataResource.Success -> {
                val body = resource.body
                if (isAlive(this)) {
                    // server message codes of the billing service
                    when (body.messageCode) {
                        36 -> showDialog(getString(R.string.billing_service_error_msg))
                        38, 53 -> showDialog(
                            String.format(getString(R.string.package_msisdn_not_found_msg), partnerLabel)
                        )
                        40 -> showDialog(getString(R.string.unknown_error))
                        41 -> showDialog(getString(R.string.billing_transaction_not_found))
                        42 -> showDialog(getString(R.string.package_deactivation_time_fail_msg))
                        43 -> showDialog(getString(R.string.error_dialog_title))
                        45 -> showDialog(
                            String.format(getString(R.string.package_error_number_not_supported_msg), partnerLabel)
                        )
                        // 47 means the deactivation succeeded. The message names the last tapped
                        // package, and String.format renders "null" if none was kept.
                        47 -> {
                            val builder = AlertDialog.Builder(this).setTitle(getString(R.string.info_text))
                            val message = String.format(
                                getString(R.string.billing_deactivation_success_msg),
                                selectedPackage?.name
                            )
                            dialog = showOkDialog(builder, message)
                        }
                        54 -> dialog = showOkDialog(
                            AlertDialog.Builder(this),
                            String.format(getString(R.string.mobile_number_traffic_suspended_text), partnerLabel)
                        )
                        55 -> dialog = showOkDialog(
                            AlertDialog.Builder(this),
                            String.format(getString(R.string.mobile_number_playment_suspended_text), partnerLabel)
                        )
                        56 -> dialog = showOkDialog(
                            AlertDialog.Builder(this),
                            getString(R.string.billing_package_active_msg)
                        )
                        57 -> dialog = showOkDialog(
                            AlertDialog.Builder(this),
                            String.format(getString(R.string.otp_incorrect_network_provider_msg), partnerLabel)
                        )
                        58 -> dialog = showOkDialog(
                            AlertDialog.Builder(this),
                            getString(R.string.incorrect_otp)
                        )
                        // The links are marked in the text, but this dialog does not set a
                        // movement method on its message view.
                        59 -> {
                            val deniedText = SpannableString.valueOf(getString(R.string.billing_request_denied))
                            Linkify.addLinks(deniedText, Linkify.ALL)
                            dialog = showOkDialog(AlertDialog.Builder(this), deniedText)
                        }
                    }
                    binding.loadingIndicator.hide()
                }
            }
            is DataResource.Error -> {
                val error = resource.body as ResourceError?
                showDialog(error?.message)
                binding.loadingIndicator.hide()
            }
            is DataResource.UnknownError -> {
                showDialog(getString(R.string.unknown_error))
            }
            else -> {}
        }
    }

    /**
     * The code table overlaps with the deactivation handlers, but 37, 39, 52 and 44 appear only
     * here. 43 maps to a payment error message, not to the error title.
     */
    private fun handlePrepaidActivateBillingService(resource: DataResource<BillingServiceResponse>) {
        when (resource) {
            is DataResource.Success -> {
                val body = resource.body
                if (isAlive(this)) {
                    when (body.messageCode) {
                        36 -> showDialog(getString(R.string.billing_service_error_msg))
                        37 -> showDialog(getString(R.string.billing_service_not_available_msg))
                        38, 53 -> showDialog(
                            String.format(getString(R.string.package_msisdn_not_found_msg), partnerLabel)
                        )
                        // Both codes show the same not-enough-credit message.
                        39, 52 -> showDialog(getString(R.string.billing_not_enough_credit_msg))
                        40 -> showDialog(getString(R.string.unknown_error))
                        41 -> showDialog(getString(R.string.billing_transaction_not_found))
                        42 -> showDialog(getString(R.string.package_deactivation_time_fail_msg))
                        43 -> showDialog(getString(R.string.billing_error_in_payment_msg))
                        // 44 means the activation succeeded. The message names the last tapped
                        // package, and String.format renders "null" if none was kept.
                        44 -> {
                            val builder = AlertDialog.Builder(this).setTitle(getString(R.string.info_text))
                            val message = String.format(
                                getString(R.string.billing_activation_success_msg),
                                selectedPackage?.name
                            )
                            dialog = showOkDialog(builder, message)
                        }
                        54 -> dialog = showOkDialog(
                            AlertDialog.Builder(this),
                            String.format(getString(R.string.mobile_number_traffic_suspended_text), partnerLabel)
                        )
                        55 -> dialog = showOkDialog(
                            AlertDialog.Builder(this),
                            String.format(getString(R.string.mobile_number_playment_suspended_text), partnerLabel)
                        )
                        56 -> dialog = showOkDialog(
                            AlertDialog.Builder(this),
                            getString(R.string.billing_package_active_msg)
                        )
                        57 -> dialog = showOkDialog(
                            AlertDialog.Builder(this),
                            String.format(getString(R.string.otp_incorrect_network_provider_msg), partnerLabel)
                        )
                        58 -> dialog = showOkDialog(
                            AlertDialog.Builder(this),
                            getString(R.string.incorrect_otp)
                        )
                    }
                    binding.loadingIndicator.hide()
                }
            }
            is DataResource.Error -> {
                val error = resource.body as ResourceError?
                showDialog(error?.message)
                binding.loadingIndicator.hide()
            }
            is DataResource.UnknownError -> {
                showDialog(getString(R.string.unknown_error))
            }
            else -> {}
        }
    }

    /**
     * This is the widest code table: 46, 48, 50 and 51 appear only here. It is also the only
     * handler that hides the indicator on UnknownError.
     */
    private fun handlePrepaidDeactivateBillingService(resource: DataResource<BillingServiceResponse>) {
        when (resource) {
            is DataResource.Success -> {
                val body = resource.body
                if (isAlive(this)) {
                    when (body.messageCode) {
                        36 -> showDialog(getString(R.string.billing_service_error_msg))
                        38, 53 -> showDialog(
                            String.format(getString(R.string.package_msisdn_not_found_msg), partnerLabel)
                        )
                        40 -> showDialog(getString(R.string.unknown_error))
                        41 -> showDialog(getString(R.string.billing_transaction_not_found))
                        42 -> showDialog(getString(R.string.package_deactivation_time_fail_msg))
                        43 -> showDialog(getString(R.string.error_dialog_title))
                        45 -> showDialog(
                            String.format(getString(R.string.package_error_number_not_supported_msg), partnerLabel)
                        )
                        46 -> showDialog(getString(R.string.billing_number_not_prepaid_msg))
                        47 -> {
                            val builder = AlertDialog.Builder(this).setTitle(getString(R.string.info_text))
                            val message = String.format(
                                getString(R.string.billing_deactivation_success_msg),
                                selectedPackage?.name
                            )
                            dialog = showOkDialog(builder, message)
                        }
                        // This is the only code here whose OK dialog carries an error title.
                        48 -> dialog = showOkDialog(
                            AlertDialog.Builder(this).setTitle(getString(R.string.error_dialog_title)),
                            getString(R.string.billing_subscription_not_active_msg)
                        )
                        50 -> showDialog(getString(R.string.billing_subscription_active_for_package_msg))
                        51 -> showDialog(getString(R.string.billing_subscription_active_for_package_by_month_msg))
                        54 -> dialog = showOkDialog(
                            AlertDialog.Builder(this),
                            String.format(getString(R.string.mobile_number_traffic_suspended_text), partnerLabel)
                        )
                        55 -> dialog = showOkDialog(
                            AlertDialog.Builder(this),
                            String.format(getString(R.string.mobile_number_playment_suspended_text), partnerLabel)
                        )
                        56 -> dialog = showOkDialog(
                            AlertDialog.Builder(this),
                            getString(R.string.billing_package_active_msg)
                        )
                        57 -> dialog = showOkDialog(
                            AlertDialog.Builder(this),
                            String.format(getString(R.string.otp_incorrect_network_provider_msg), partnerLabel)
                        )
                        58 -> dialog = showOkDialog(
                            AlertDialog.Builder(this),
                            getString(R.string.incorrect_otp)
                        )
                        // Linkify only adds URL spans to the text. Tapping them also needs
                        // LinkMovementMethod on the shown message view.
                        59 -> {
                            val deniedText = SpannableString.valueOf(getString(R.string.billing_request_denied))
                            Linkify.addLinks(deniedText, Linkify.ALL)
                            val alertDialog = showOkDialog(AlertDialog.Builder(this), deniedText)
                            // make the links in the message clickable
                            val messageView = alertDialog.findViewById<TextView>(android.R.id.message)
                            if (messageView != null) {
                                // -1 sets every bit of the auto-link mask, so all link kinds are
                                // detected in the message view.
                                messageView.autoLinkMask = -1
                                messageView.movementMethod = LinkMovementMethod.getInstance()
                            }
                            dialog = alertDialog
                        }
                    }
                    binding.loadingIndicator.hide()
                }
            }
            is DataResource.Error -> {
                val error = resource.body as ResourceError?
                showDialog(error?.message)
                binding.loadingIndicator.hide()
            }
            is DataResource.UnknownError -> {
                showDialog(getString(R.string.unknown_error))
                binding.loadingIndicator.hide()
            }
            else -> {}
        }
    }

    // builds a non-cancelable dialog with an OK button and shows it
    private fun showOkDialog(builder: AlertDialog.Builder, message: CharSequence): AlertDialog {
        // The dialog can only be closed through OK, because back and outside taps are disabled.
        // The caller's builder may already carry a title.
        val alertDialog = builder
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(getText(R.string.ok_text)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .create()
        alertDialog.dismiss()
        alertDialog.show()
        return alertDialog
    }

    companion object {
        const val NO_PARTNER_ID = 0
    }

    /**
     * Origin 1 goes to Navigation.chooseAndStartActivity instead of popping this screen. Every
     * other value, including the default -1, uses the default back behaviour.
     */
    override fun onBackPressed() {
        when (navId) {
            1 -> {
                Navigation.chooseAndStartActivity(this)

            }
            2 -> {
                super.onBackPressed()
            }
            else -> {

                super.onBackPressed()

            }

        }
    }


}
