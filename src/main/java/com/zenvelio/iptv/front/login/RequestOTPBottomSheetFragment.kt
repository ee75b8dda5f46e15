/*
 * Shows a bottom sheet where the user types a phone number to ask for a one-time password. Tapping
 * the reset button reads the field, starts the request on OTPViewModel and puts up a full-screen
 * progress dialog that cannot be cancelled. Each value from the view model's data then closes that
 * dialog and goes to RequestOtpResultHandler with this fragment. loadingDialog is shared by the
 * click handler, the observer and onDestroy. The sheet opens expanded and is prefilled from Prefs
 * when remember-me is on.
 */
package com.zenvelio.iptv.front.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.viewmodels.user.OTPViewModel
import com.zenvelio.iptv.databinding.BottomSheetRequestOtpBinding
import com.zenvelio.iptv.shared.utils.postFocus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.OtpDialogClickListener
import unnamed.RequestOtpResultHandler

class RequestOTPBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: BottomSheetRequestOtpBinding
    internal val viewModel by viewModel<OTPViewModel>()
    private val prefs by inject<Prefs>()
    /**
     * Holds the last number submitted; null until the reset button is first tapped.
     */
    var phoneNumber: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetRequestOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Non-null only while a request is pending; the observer or onDestroy clears it.
     */
    internal var loadingDialog: AlertDialog? = null

    /**
     * Dismisses a progress dialog still open if the fragment goes away before any result arrives.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view?.isClickable = false

        dialog?.setOnShowListener {
            BottomSheetBehavior.from(view.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Any emission closes the loading dialog, whatever the result, so it comes down once the
        // request answers; the result handler then shows the answer.
        viewModel.data.observe(this) {
            loadingDialog?.dismiss()
            loadingDialog = null
            RequestOtpResultHandler(this)(it)
        }

        binding.forgotPassResetButton.setOnClickListener {
            phoneNumber = binding.forgotPassInputText.text.toString()
            // The !! cannot fail because toString never returns null; the text is sent as typed,
            // with no trimming or check.
            viewModel.requestOtpFor(phoneNumber!!)
            // The request starts before the dialog is shown; setCancelable(false) blocks back
            // presses, so only a result or onDestroy removes it.
            val loadingDialogBuilder = AlertDialog.Builder(requireContext(), R.style.FullscreenDialogStyle)
            val progressBar = ProgressBar(requireContext())
            loadingDialog = loadingDialogBuilder.setView(progressBar)
                .setCancelable(false)
                .create()
            loadingDialog?.show()
        }

        binding.forgotPassExit.setOnClickListener {
            dialog?.dismiss()
        }

        binding.forgotPassSignUpText.setOnClickListener(OtpDialogClickListener(this, NEW_USER_OPTION))

        // Only with remember-me set is the field filled with the saved username; otherwise it
        // keeps its layout default.
        if (prefs.rememberMe) {
            binding.forgotPassInputText.setText(prefs.username)
        }

        // Moves focus to the reset button through the shared postFocus helper.
        binding.forgotPassResetButton.postFocus()
        // Replaces the show listener set above
        dialog?.setOnShowListener {
            (it as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        private const val NEW_USER_OPTION = 2

        /**
         * Takes no arguments; phoneNumber is filled only from the input field.
         */
        fun newInstance(): RequestOTPBottomSheetFragment {
            return RequestOTPBottomSheetFragment()
        }
    }
}
