/*
 * Shows a billing login form whose look and input rules depend on a partner id passed in the
 * arguments, then reacts to login results from LoginViewModel. onViewCreated reads the id,
 * restyles the fields for partner 1 or partner 5, and observes the view model's data through
 * LoginResultHandler2, which is given this fragment. onLoginSuccess stores credentials and session
 * id in prefs and picks the next screen from the account's package expiry and partner, while
 * onLoginFailed shows an error dialog. The login, password and phonePrefix fields hold state that
 * objects built with this fragment can reach.
 */
package com.zenvelio.iptv.front.login.billing.choose_login

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.ContextCompat
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.remote.responses.AuthResponse
import com.zenvelio.iptv.data.remote.responses.ErrorCode
import com.zenvelio.iptv.data.viewmodels.user.LoginViewModel
import com.zenvelio.iptv.databinding.FragmentBillingLoginBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.base.BaseFragment
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.Text
import com.zenvelio.iptv.shared.utils.cetNowTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BillingLoginClickListener
import unnamed.FocusClearListener
import unnamed.LiveDataObserver
import unnamed.LoginResultHandler2

class BillingLoginFragment : BaseFragment() {

    /**
     * newInstance is the way to pass the partner id; onViewCreated reads it back under the same
     * "partner_id" key.
     */
    companion object {
        fun newInstance(partnerId: Int) =
            BillingLoginFragment().apply {
                arguments = Bundle().apply {
                    putInt("partner_id", partnerId)
                }
            }
    }

    /**
     * Injected by Koin and scoped to this fragment.
     */
    internal val viewModel: LoginViewModel by viewModel()

    lateinit var binding: FragmentBillingLoginBinding

    /**
     * Overwritten in onViewCreated by the argument value: null if the fragment has no arguments, 0
     * if the key is absent, and then neither partner branch below applies.
     */
    var partnerId: Int? = 1

    /**
     * Written into prefs by onLoginSuccess; onLoginFailed clears login when the failure code is
     * -1.
     */
    var login = Text.EMPTY
    var password = Text.EMPTY

    /**
     * Text the login field must keep at its start for partner 5; the accessibility delegate
     * measures the protected part by its length. Empty unless a partner branch sets it.
     */
    var phonePrefix = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBillingLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        partnerId = arguments?.getInt("partner_id")

        // Partner 1 keeps both helper texts visible, tints hints, end icon and texts with its
        // partner color, and gives the signup button the inactive rounded background.
        if (partnerId == 1) {
            phonePrefix = "003816"

            binding.mtsLoginPassInputLayout.hintTextColor =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorPartnerMTS))
            binding.mtsLoginInputLayout.setHint(getString(R.string.pass_input_text_mts))
            binding.mtsLoginInputLayout.hintTextColor =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorPartnerMTS))
            binding.mtsLoginPassInputLayout.setEndIconTintList(ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.colorPartnerMTS)
            ))
            binding.loginPartnerForgotPassText.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorPartnerMTS
                )
            )

            binding.signupButton.background = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.rounded_button_primary_inactive
            )

            binding.loginPartnerNoAccText.setTextColor(
                    ContextCompat.getColor(
                            requireActivity(),
                            R.color.colorPartnerMTS
                    )
            )
        } else if (partnerId == 5) {

            // Partner 5 treats the login field as a phone number: it hides the helper texts,
            // switches to a phone input type and guards the prefix.
            phonePrefix = "+3816"


            // Hidden here, yet the colors set below and the click listeners registered later still
            // apply to these views.
            binding.loginPartnerForgotPassText.visibility = View.GONE
            binding.loginPartnerNoAccText.visibility = View.GONE

            binding.mtsLoginInputLayout.hintTextColor =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorPartnerA1))
            binding.mtsLoginInputLayout.setHint(getString(R.string.phone_number))
            binding.mtsLoginPassInputLayout.hintTextColor =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorPartnerA1))
            binding.mtsLoginPassInputLayout.setEndIconTintList(ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), R.color.colorPartnerA1)
            ))
            binding.loginPartnerForgotPassText.setTextColor(
                    ContextCompat.getColor(
                            requireActivity(),
                            R.color.colorPartnerA1
                    )
            )

            binding.signupButton.background = ContextCompat.getDrawable(requireActivity(), R.drawable.rounded_button_a1)

            binding.loginPartnerNoAccText.setTextColor(
                    ContextCompat.getColor(
                            requireActivity(),
                            R.color.colorPartnerA1
                    )
            )

            binding.mtsLoginInput.inputType = InputType.TYPE_CLASS_PHONE

            // Keeps the cursor from moving into the phone prefix
            binding.mtsLoginInput.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun sendAccessibilityEvent(host: View, eventType: Int) {
                    super.sendAccessibilityEvent(host, eventType)

                    // Selection changes arrive as accessibility events, so this hook is where
                    // cursor moves in the field are caught.
                    if (eventType == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED) {
                        val text = binding.mtsLoginInput.text?.toString() ?: ""

                        val selectionStart = binding.mtsLoginInput.selectionStart
                        val selectionEnd = binding.mtsLoginInput.selectionEnd

                        val prefixLength = phonePrefix.length

                        // Example with the 5-character prefix "+3816": a cursor at 2 lies inside
                        // the prefix; if the text is "+38", shorter than 5, it is reset to the
                        // prefix, otherwise the cursor jumps to the end of the text.
                        if (selectionStart < prefixLength || selectionEnd < prefixLength) {


                            if (text.length < prefixLength) {
                                binding.mtsLoginInput.setText(phonePrefix)
                            } else {
                                binding.mtsLoginInput.setSelection(text.length)
                            }
                        }
                    }
                }
            }

            // On gaining focus, text without the prefix is replaced by the bare prefix.
            binding.mtsLoginInput.onFocusChangeListener = FocusClearListener(this, 0)
        }
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view registers a fresh one.
        viewModel.data.observe(viewLifecycleOwner, LiveDataObserver(LoginResultHandler2(this)))


        // Formatted for every partner, though partner 5 hides this text.
        binding.loginPartnerNoAccText.text =
            String.format(getString(R.string.login_operater_no_acc_text), getString(R.string.moj_mts_m))

        // The three clickable controls share one listener class, told apart by the index 0, 1 or
        // 2.
        binding.loginPartnerNoAccText.setOnClickListener(BillingLoginClickListener(this, 0))

        binding.signupButton.setOnClickListener(BillingLoginClickListener(this, 1))

        binding.loginPartnerForgotPassText.setOnClickListener(BillingLoginClickListener(this, 2))
    }

    /**
     * Precondition: login and password must hold the values just submitted, since they are saved
     * as credentials before the response is inspected.
     */
    internal fun onLoginSuccess(response: AuthResponse) {
        prefs.lastLogin
        prefs.setCredentials(login, password)
        prefs.setSid(response.sid, response.sidName)

        // Nothing is navigated or shown when the account or its packageExpire is missing.
        if (response.account?.packageExpire != null) {
            val accountPartnerId = response.account?.partnerId
            val date = cetNowTime().toDate()
            // packageExpire is taken as seconds and turned into milliseconds; for example 90
            // becomes 90000.
            date.time = response.account?.packageExpire!! * 1000

            if (accountPartnerId != null) {
                // Accounts of other partners go straight to the activity chosen by Navigation;
                // partners 1 and 5 go to the billing package screen when the expiry is already
                // past.
                if (accountPartnerId != 1 && accountPartnerId != 5) {
                    Navigation.chooseAndStartActivity(requireActivity())
                } else if (date.before(cetNowTime().toDate())) {
                    Navigation.navigateToBillingPackageActivity(requireActivity(), response.account?.partnerId, 1)
                } else {
                    Navigation.chooseAndStartActivity(requireActivity())
                }
            } else if (response.error != null) {
                val messageCode = response.error!!.messageCode
                // After this notice is dismissed, navigation follows the same expiry test as
                // above.
                if (messageCode == ErrorCode.OTHER_DEVICE_LOGOUT.toValue()) {
                    dialog = DialogManager.showInfo(requireActivity(), response.error!!.message) {
                        if (date.before(cetNowTime().toDate())) {
                            Navigation.navigateToBillingPackageActivity(requireActivity(), partnerId, 1)
                        } else {
                            Navigation.chooseAndStartActivity(requireActivity())
                        }
                    }
                } else if (messageCode == ErrorCode.PACKAGE_EXPIRED.toValue()) {
                    dialog = DialogManager.showInfo(requireActivity(), response.error!!.message) {
                        Navigation.navigateToBillingPackageActivity(requireActivity(), partnerId, 1)
                    }
                } else {
                    // For any other error code the saved credentials and session are blanked
                    // before the error is shown.
                    prefs.setCredentials("", "")
                    prefs.setSid("", "")
                    dialog = DialogManager.showError(requireActivity(), response.error!!.message)
                }
            } else {
                Navigation.chooseAndStartActivity(requireActivity())
            }
        }
    }

    /**
     * With code -1 the login is cleared and the error's message is shown, except that
     * INCORRECT_LOGIN is replaced by the local user-not-found string; any other code shows an
     * error dialog with empty text.
     */
    internal fun onLoginFailed(error: ResourceError?, code: Int) {
        if (code == -1) {
            login = Text.EMPTY
            dialog = if (error?.messageCode == ErrorCode.INCORRECT_LOGIN) {
                DialogManager.showError(activity, getString(R.string.billing_login_error_user_not_found))
            } else {
                DialogManager.showError(activity, error?.message)
            }
        } else {
            dialog = DialogManager.showError(activity, Text.EMPTY)
        }
    }
}
