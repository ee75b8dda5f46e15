/*
 * Lets the user set or change the adult-content password and lock or unlock adult content from one
 * settings page. onViewCreated masks the three fields and wires both buttons. onResume rebuilds
 * the validation rules to match prefs.adultAllowed, and the set button's onClick runs those rules,
 * saves the new password, clears the fields and shows a toast.
 */
package com.zenvelio.iptv.front.settings.fragments

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.databinding.FragmentSettingsPasswordBinding
import com.zenvelio.iptv.front.base.BaseFragment
import com.zenvelio.iptv.front.fragments.SwitchGroupPasswordDialogFragment
import com.zenvelio.iptv.shared.utils.Text
import com.zenvelio.iptv.shared.utils.postFocus
import unnamed.ClickHandler
import unnamed.PasswordValidator

class PasswordSettingsFragment : BaseFragment(), View.OnClickListener {

    lateinit var binding: FragmentSettingsPasswordBinding
    /**
     * TEXT_INPUT_LAYOUT shows errors on the TextInputLayout, so every rule below is attached to a
     * layout, not to its EditText. The rules are set afresh on each resume.
     */
    var validation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)
    /**
     * Dismissed and dropped on pause; SwitchGroupPasswordListener also dismisses it through this
     * field.
     */
    var passwordDialog: SwitchGroupPasswordDialogFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View
    {
        binding = FragmentSettingsPasswordBinding.inflate(inflater, container, false)


        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // Dismissing here keeps a dialog from outliving the visible page.
        passwordDialog?.dismiss()
        passwordDialog = null
    }

    override fun onResume() {
        super.onResume()
        // A fresh instance discards rules from the previous resume or from onClick, so rules never
        // pile up on the same layouts.
        validation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)

        // The pattern fails only when no line has a non-whitespace character: empty or "   " is
        // rejected, " a" passes.
        validation.addValidation(binding.passwordNewTextLayout, "(?m)^\\s*\\S+[\\s\\S]*$", getString(R.string.error_new_password_is_required))
        validation.addValidation(binding.passwordConfirmTextLayout, "(?m)^\\s*\\S+[\\s\\S]*$", getString(R.string.error_old_password_is_required))
        // The two-layout form is a confirmation rule: the confirm text must equal the new text, so
        // "abc" against "abd" fails.
        validation.addValidation(binding.passwordNewTextLayout, binding.passwordConfirmTextLayout, getString(R.string.error_new_password_not_confirmed))

        // While adult content is not allowed, no old password is checked, so the field is hidden
        // and the page reads as setting a password.
        if (!prefs.adultAllowed) {
            binding.passwordOldTextLayout.setVisibility(View.GONE)
            binding.passwordHint.setText(R.string.hint_set_new_password)
            binding.passwordSetButton.setText(R.string.set_password_text)
        } else {
            binding.passwordOldTextLayout.setVisibility(View.VISIBLE)
            binding.passwordHint.setText(R.string.hint_change_password)
            binding.passwordSetButton.setText(R.string.change_password_text)

            // The old password must be non-blank and then pass PasswordValidator before validate()
            // can succeed.
            validation.addValidation(binding.passwordOldTextLayout, "(?m)^\\s*\\S+[\\s\\S]*$", getString(R.string.error_old_password_is_required))
            validation.addValidation(binding.passwordOldTextLayout, PasswordValidator(this, 1), getString(R.string.error_old_password_not_match))

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.passwordOldText.setTransformationMethod(PasswordTransformationMethod())
        binding.passwordNewText.setTransformationMethod(PasswordTransformationMethod())
        binding.passwordConfirmText.setTransformationMethod(PasswordTransformationMethod())

        binding.passwordSetButton.setOnClickListener(this)

        // Shown in both states; its label follows prefs.adultAllowed here and is changed later by
        // SwitchGroupPasswordListener.
        binding.passwordEnableAdultButton.visibility = View.VISIBLE

        if (prefs.adultAllowed) {
            binding.passwordEnableAdultButton.setText(R.string.lock_adult_content)
        } else {
            binding.passwordEnableAdultButton.setText(R.string.unlock_adult_content)
        }
        binding.passwordEnableAdultButton.setOnClickListener(ClickHandler(this, 9))
    }

    override fun onClick(v: View) {
        if (v.id == R.id.password_set_button) {
            val validate = validation.validate()
            // On failure nothing is saved and focus leaves the button and both new-password
            // fields.
            if (!validate) {
                binding.passwordEnableAdultButton.clearFocus()
                binding.passwordNewText.clearFocus()
                binding.passwordConfirmText.clearFocus()
                return
            }

            // Written before the comparison below, so the check reads the value just saved.
            prefs.adultPass = binding.passwordNewText.text.toString()

            // When the saved password equals Prefs.ADULT_PASS, the page switches to change mode in
            // place and adds old-password rules to the current validation, which last until the
            // next onResume replaces it.
            if (prefs.adultPass == Prefs.ADULT_PASS) {
                binding.passwordEnableAdultButton.visibility = View.VISIBLE
                binding.passwordHint.setText(R.string.hint_change_password)
                binding.passwordSetButton.setText(R.string.change_password_text)

                validation.addValidation(
                    binding.passwordOldTextLayout,
                    "(?m)^\\s*\\S+[\\s\\S]*$",
                    getString(R.string.error_old_password_is_required)
                )
                validation.addValidation(binding.passwordOldTextLayout, PasswordValidator(this, 0), getString(R.string.error_old_password_not_match))
            }

            // Clearing after a successful save leaves the next attempt starting empty.
            binding.passwordOldText.setText(Text.EMPTY)
            binding.passwordEnableAdultButton.postFocus()

            binding.passwordNewText.setText(Text.EMPTY)
            binding.passwordConfirmText.setText(Text.EMPTY)

            Toast.makeText(activity, R.string.info_channel_password_changed, Toast.LENGTH_SHORT).show()
        }
    }
}
