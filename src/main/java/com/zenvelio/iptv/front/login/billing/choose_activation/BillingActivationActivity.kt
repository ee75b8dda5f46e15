/*
 * Shows a confirmation screen for activating a billing package with a partner operator. The
 * package and partner id arrive as intent extras and set the price, the description text and the
 * operator name. The screen then loads the user's active billing accounts into a spinner. The
 * account fetch and the activation request each go through their own view model, whose results are
 * observed and passed to handleActiveBillingAccount and handleActivateBillingService. The chosen
 * account id and package id sit in internal fields beside the postpaid view model and the binding,
 * so code elsewhere in the module can reach them. On the activation result, its message code picks
 * the dialog to show.
 */
package com.zenvelio.iptv.front.login.billing.choose_activation

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.ActiveBillingResponseItem
import com.zenvelio.iptv.data.remote.responses.BillingServiceResponse
import com.zenvelio.iptv.data.remote.responses.PaymentPackagesResponseItem
import com.zenvelio.iptv.data.viewmodels.user.ActivateBillingPostpaidViewModel
import com.zenvelio.iptv.data.viewmodels.user.ActiveBillingAccountViewModel
import com.zenvelio.iptv.databinding.ActivityBillingActivationBinding
import com.zenvelio.iptv.front.base.AppBaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BillingActivationDialogListener
import unnamed.SwitchClickListener

/**
 * Extras must be read before the description is built, because partnerId and selectedPackage
 * decide both operatorName and descriptionText.
 */
class BillingActivationActivity : AppBaseActivity() {

    /**
     * Set in onCreate before any other view access; every handler below reads views through it, so
     * none may run before inflation.
     */
    internal lateinit var binding: ActivityBillingActivationBinding
    private val activeBillingAccountViewModel by viewModel<ActiveBillingAccountViewModel>()
    /**
     * Internal rather than private, unlike the account view model, so module code outside this
     * class can trigger activation on the same instance this activity observes.
     */
    internal val activateBillingPostpaidViewModel by viewModel<ActivateBillingPostpaidViewModel>()
    /**
     * Rebuilt on every successful account load; null until the first load succeeds.
     */
    private var aggregateAdapter: ArrayAdapter<String>? = null
    /**
     * Starts at PARTNER_MTS, so a missing "partner_id" extra behaves like that partner.
     */
    private var partnerId = PARTNER_MTS
    /**
     * Must stay in the same order as the adapter's strings, because the spinner position is used
     * directly as an index into this list.
     */
    private var activeBillingAccounts: List<ActiveBillingResponseItem> = emptyList()
    /**
     * Copied from the package extra; stays null when no package was passed.
     */
    internal var selectedPackageId: Int? = null
    /**
     * Null until the spinner reports its first selection, then holds the billingAccountId of the
     * chosen entry.
     */
    internal var selectedBillingAccountId: Int? = null
    /**
     * Kept as "mts" when partner_id matches neither constant in the companion object. Otherwise it
     * is replaced by the partner's string resource and inserted into the operator-specific dialog
     * messages.
     */
    private var operatorName: String = "mts"
    /**
     * Null when the extra is missing or, below API 33, when the parcelable is not a
     * PaymentPackagesResponseItem.
     */
    private var selectedPackage: PaymentPackagesResponseItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBillingActivationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.extras?.apply {
            partnerId = getInt("partner_id", PARTNER_MTS)
            // The class-typed getParcelable exists only from API 33 (TIRAMISU). Older versions use
            // the untyped call with a safe cast, so a wrong type yields null instead of throwing.
            selectedPackage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("payment_package", PaymentPackagesResponseItem::class.java)
            } else {
                getParcelable("payment_package") as? PaymentPackagesResponseItem
            }
            // Shows an empty price when no package was passed.
            binding.mtsPackagePrice.text = selectedPackage?.price ?: ""
            selectedPackageId = selectedPackage?.id
        }
        // Only the two known partners change operatorName; any other id leaves the default.
        when (partnerId) {
            PARTNER_MTS -> {
                operatorName = this.getString(R.string.partner_text_mts)
            }

            PARTNER_ONE -> {
                operatorName = this.getString(R.string.partner_text_a1)
            }
        }

        val titleText = this.getString(R.string.activate_billing_text)

        // Branch order matters: a package flagged both oneTimePackage and subscription gets the
        // one-time text, and a null package falls through to the duration text.
        val descriptionText = when {
            selectedPackage?.oneTimePackage == true -> {
                this.getString(R.string.billing_one_time_info_msg)
            }

            selectedPackage?.subscription == true -> {
                this.getString(R.string.billing_renewable_info_msg)
            }

            else -> {
                val mainDescText = this.getString(R.string.billing_package_duration)
                // Short packages are shown in hours, longer ones in days
                val durationText = selectedPackage?.run {
                    // For example, duration 2 gives "48" followed by the hours string, and
                    // duration 5 gives "5" followed by the days string. A null package or duration
                    // leaves durationText empty.
                    duration?.let {
                        if (it > 3) "$it ${this@BillingActivationActivity.getString(R.string.days)}"
                        else "${it * 24} ${this@BillingActivationActivity.getString(R.string.hours)}"
                    }
                } ?: ""
                // The billing_package_duration resource is the format pattern, and durationText
                // fills its placeholder.
                mainDescText.format(durationText)
            }
        }

        binding.mtsActivationDesc.text = descriptionText

        // Both observers use this activity as owner and forward each emitted resource to its
        // handler.
        activeBillingAccountViewModel.data.observe(this) { handleActiveBillingAccount(it) }
        activateBillingPostpaidViewModel.data.observe(this) { handleActivateBillingService(it) }

        // Receives the same titleText and descriptionText shown on screen, so the two cannot
        // differ.
        binding.activateButton.setOnClickListener(
            SwitchClickListener(
                this,
                0,
                titleText,
                descriptionText
            )
        )

        // The spinner only gets entries after a successful account load, and the adapter is built
        // from activeBillingAccounts. Position therefore lines up with that list.
        binding.mtsAggregateList.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val idSelected = activeBillingAccounts[position]
                (parent?.getChildAt(0) as TextView).also {
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.red))
                    it.text = idSelected.getSpinnerName()
                }

                // Overwritten on every selection, so it always follows the latest spinner choice.
                selectedBillingAccountId = idSelected.billingAccountId
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Nothing to do
            }
        }

        // Starts the account fetch. The loader made visible just after is hidden only by a
        // success, error or unknown-error result in handleActiveBillingAccount.
        activeBillingAccountViewModel.getActiveBillingAccount()
        binding.mtsLoader.setLoadingText(R.string.loading)
        binding.mtsLoader.visibility = View.VISIBLE
    }

    @Suppress("DEPRECATION")
    private fun handleActiveBillingAccount(resource: DataResource<Any?, Any?>) {
        when (resource) {
            is DataResource.Success -> {
                // Replaces the list before the adapter is built, so adapter entries and list
                // indices come from the same snapshot.
                activeBillingAccounts = resource.body as List<ActiveBillingResponseItem>
                aggregateAdapter =
                    ArrayAdapter(
                        this,
                        R.layout.racun_item,
                        R.id.address_text,
                        activeBillingAccounts.map { billingAccount -> billingAccount.getSpinnerName() }
                    )
                binding.mtsAggregateList.adapter = aggregateAdapter
                binding.mtsLoader.visibility = View.GONE
            }
            is DataResource.Error -> {
                // The error message comes from the ResourceError carried in the resource body, if
                // one is present.
                showDialog((resource.body as ResourceError?)?.message)
                binding.mtsLoader.visibility = View.GONE
            }
            is DataResource.UnknownError -> {
                showDialog(getString(R.string.unknown_error))
                binding.mtsLoader.visibility = View.GONE
            }
            else -> {}
        }
    }

    @Suppress("DEPRECATION")
    private fun handleActivateBillingService(resource: DataResource<Any?, Any?>) {
        if (resource is DataResource.Success) {
            val data = resource.body as BillingServiceResponse
            // Returns before any dialog is built or the indicator is hidden when isAlive() is
            // false.
            if (!isAlive()) return

            // Each message code of the billing service gets its own message
            when (data.messageCode) {
                // Most codes build a non-cancelable dialog whose OK button gets a
                // BillingActivationDialogListener with its own int. Codes 37, 39, 36, 40 and 43
                // use showDialog instead. A code matching no branch shows nothing, but the
                // indicator is still hidden.
                58 -> {
                    AlertDialog.Builder(this)
                        .setMessage(getString(R.string.incorrect_otp))
                        .setCancelable(false)
                        .setPositiveButton(
                            getText(R.string.ok_text),
                            BillingActivationDialogListener(
                                this,
                                2
                            )
                        )
                        .create()
                        .apply {
                            dismiss()
                            show()
                            // Keeps a reference to the dialog just shown in the dialog property;
                            // the other dialog branches do the same.
                            dialog = this
                        }
                }
                57 -> {
                    AlertDialog.Builder(this)
                        .setMessage(
                            this.getString(R.string.otp_incorrect_network_provider_msg).format(operatorName)
                        )
                        .setCancelable(false)
                        .setPositiveButton(
                            getText(R.string.ok_text),
                            BillingActivationDialogListener(
                                this,
                                1
                            )
                        )
                        .create()
                        .apply {
                            dismiss()
                            show()
                            dialog = this
                        }
                }
                56 -> {
                    AlertDialog.Builder(this)
                        .setMessage(
                            getString(R.string.billing_package_active_msg)
                        )
                        .setCancelable(false)
                        .setPositiveButton(
                            getText(R.string.ok_text),
                            BillingActivationDialogListener(
                                this,
                                0
                            )
                        )
                        .create()
                        .apply {
                            dismiss()
                            show()
                            dialog = this
                        }
                }
                // Codes 55 and 54 both insert operatorName into their messages but give the
                // listener different ints.
                55 -> {
                    AlertDialog.Builder(this)
                        .setMessage(
                            this.getString(R.string.mobile_number_playment_suspended_text).format(operatorName)
                        )
                        .setCancelable(false)
                        .setPositiveButton(
                            getText(R.string.ok_text),
                            BillingActivationDialogListener(
                                this,
                                12
                            )
                        )
                        .create()
                        .apply {
                            dismiss()
                            show()
                            dialog = this
                        }
                }
                54 -> {
                    AlertDialog.Builder(this)
                        .setMessage(
                            this.getString(R.string.mobile_number_traffic_suspended_text).format(operatorName)
                        )
                        .setCancelable(false)
                        .setPositiveButton(
                            getText(R.string.ok_text),
                            BillingActivationDialogListener(
                                this,
                                11
                            )
                        )
                        .create()
                        .apply {
                            dismiss()
                            show()
                            dialog = this
                        }
                }
                // Codes 44 and 49 share the success message filled with the package name; only 44
                // adds a title, and their listener ints differ.
                44 -> {
                    AlertDialog.Builder(this)
                        .setTitle(getString(R.string.info_text))
                        .setMessage(
                            getString(R.string.billing_activation_success_msg).format(selectedPackage?.name)
                        )
                        .setCancelable(false)
                        .setPositiveButton(
                            getText(R.string.ok_text),
                            BillingActivationDialogListener(
                                this,
                                5
                            )
                        )
                        .create()
                        .apply {
                            dismiss()
                            show()
                            dialog = this
                        }
                }
                37 -> {
                    showDialog(getString(R.string.billing_service_not_available_msg))
                }
                39 -> {
                    showDialog(getString(R.string.billing_not_enough_credit_msg))
                }
                36 -> {
                    showDialog(getString(R.string.billing_service_error_msg))
                }
                // Codes 40 and 43 both show the generic unknown-error message.
                40 -> {
                    showDialog(getString(R.string.unknown_error))
                }
                43 -> {
                    showDialog(getString(R.string.unknown_error))
                }
                49 -> {
                    AlertDialog.Builder(this)
                        .setMessage(
                            getString(R.string.billing_activation_success_msg).format(selectedPackage?.name)
                        )
                        .setCancelable(false)
                        .setPositiveButton(
                            getText(R.string.ok_text),
                            BillingActivationDialogListener(
                                this,
                                7
                            )
                        )
                        .create()
                        .apply {
                            dismiss()
                            show()
                            dialog = this
                        }
                }
                51 -> {
                    AlertDialog.Builder(this)
                        .setMessage(
                            getString(R.string.billing_package_expire_by_end_of_month_msg)
                        )
                        .setCancelable(false)
                        .setPositiveButton(
                            getText(R.string.ok_text),
                            BillingActivationDialogListener(
                                this,
                                9
                            )
                        )
                        .create()
                        .apply {
                            dismiss()
                            show()
                            dialog = this
                        }
                }
                52 -> {
                    AlertDialog.Builder(this)
                        .setMessage(
                            getString(R.string.billing_not_enough_credit_postpaid)
                        )
                        .setCancelable(false)
                        .setPositiveButton(
                            getText(R.string.ok_text),
                            BillingActivationDialogListener(
                                this,
                                10
                            )
                        )
                        .create()
                        .apply {
                            dismiss()
                            show()
                            dialog = this
                        }
                }
                // Uses the same message as code 56 but passes a different int to the listener.
                50 -> {
                    AlertDialog.Builder(this)
                        .setMessage(
                            getString(R.string.billing_package_active_msg)
                        )
                        .setCancelable(false)
                        .setPositiveButton(
                            getText(R.string.ok_text),
                            BillingActivationDialogListener(
                                this,
                                8
                            )
                        )
                        .create()
                        .apply {
                            dismiss()
                            show()
                            dialog = this
                        }
                }
                59 -> {
                    val text = getString(R.string.billing_request_denied)
                    val link = SpannableString.valueOf(text)

                    // Linkify.ALL turns web addresses, email addresses and phone numbers in the
                    // text into clickable spans.
                    Linkify.addLinks(link, Linkify.ALL)

                    // This local val shadows the dialog property, so the property is assigned
                    // explicitly through this.dialog further down.
                    val dialog = AlertDialog.Builder(this)
                        .setMessage(link)
                        .setCancelable(false)
                        .setPositiveButton(
                            getText(R.string.ok_text),
                            BillingActivationDialogListener(
                                this,
                                6
                            )
                        )
                        .create()
                        .apply {
                            dismiss()
                            show()
                        }

                    // Looked up after show(), because an AlertDialog creates its message view only
                    // when it is shown; the lookup can still return null.
                    val tv = dialog.findViewById<TextView>(android.R.id.message)

                    when {
                        tv != null -> tv.apply {
                            autoLinkMask = -1
                            // LinkMovementMethod makes the link spans respond to taps inside the
                            // dialog message.
                            movementMethod = LinkMovementMethod.getInstance()
                        }
                    }
                    this.dialog = dialog
                }
            }
            // Hidden once, after the when, whichever message code arrived.
            binding.loadingIndicator.hide()
        } else if (resource is DataResource.Error) {
            // The error body may be absent, so the message passed to showDialog can be null.
            val data = resource.body as ResourceError?
            showDialog(data?.message)
            binding.loadingIndicator.hide()
        } else if (resource is DataResource.UnknownError) {
            showDialog(getString(R.string.unknown_error))
            binding.loadingIndicator.hide()
        }
    }

    /**
     * Values compared against the "partner_id" extra; PARTNER_MTS is also the default for a
     * missing extra.
     */
    companion object {
        const val PARTNER_ONE = 5
        const val PARTNER_MTS = 1
    }
}
