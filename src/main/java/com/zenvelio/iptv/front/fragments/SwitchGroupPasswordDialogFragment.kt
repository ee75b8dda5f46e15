/*
 * Shows a dialog that asks for the adult PIN and reports to a listener whether the user passed it
 * or skipped. Two validation rules are attached to the input's layout: the text must not be blank,
 * and it must equal prefs.adultPass. The buttons are created without handlers and are wired to
 * onClick in onResume, so a wrong PIN leaves the dialog open with an error. Skip reports false,
 * and a valid PIN reports true. If setListener was never called, the result is dropped.
 */
package com.zenvelio.iptv.front.fragments

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatDialogFragment
import com.basgeekball.awesomevalidation.AwesomeValidation
import com.basgeekball.awesomevalidation.ValidationStyle
import com.basgeekball.awesomevalidation.utility.custom.SimpleCustomValidation
import com.google.android.material.textfield.TextInputLayout
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.shared.utils.hideSoftKeyboard
import org.koin.android.ext.android.inject

class SwitchGroupPasswordDialogFragment : AppCompatDialogFragment(), View.OnClickListener {
    private var listener: SwitchGroupPasswordDialogListener? = null
    internal val prefs: Prefs by inject()
    var passwordInput: EditText? = null
    private val validation = AwesomeValidation(ValidationStyle.TEXT_INPUT_LAYOUT)

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreate(savedInstanceState)
        val inflater = requireActivity().layoutInflater
        val builder = AlertDialog.Builder(activity, R.style.AlertDialog)
        val root: View = inflater.inflate(R.layout.fragment_dialog_tv_group_password, null)
        builder.setView(root)
        passwordInput = root.findViewById(R.id.switchGroupPassword)
        // A null handler here and a click listener set on the button itself later replace
        // AlertDialog's built-in behaviour of dismissing on any button click.
        builder.setPositiveButton(R.string.continue_text, null)
        builder.setNegativeButton(R.string.skip_text, null)
        val passwordLayout = root.findViewById<TextInputLayout>(R.id.switchGroupPasswordLayout)!!
        // With (?m), the pattern needs at least one non-whitespace character after optional
        // leading whitespace on some line, so "   " fails and " 1234" passes.
        validation.addValidation(
                passwordLayout,
                "(?m)^\\s*\\S+[\\s\\S]*$",
                getString(R.string.error_empty_password_string)
        )
        // The input must equal the stored adult PIN exactly, with no trimming or case folding.
        validation.addValidation(
                passwordLayout,
                SimpleCustomValidation { input -> prefs.adultPass == input },
                getString(R.string.error_invalid_password)
        )
        return builder.create()
    }

    override fun onResume() {
        super.onResume()
        // getButton returns null until the dialog has been shown, so the buttons are wired here
        // rather than in onCreateDialog; doing it again on each resume only replaces the same
        // listener.
        val alertDialog = dialog as AlertDialog?
        val positiveButton = alertDialog!!.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.setOnClickListener(this)
        val negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        negativeButton.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        val alertDialog = dialog as AlertDialog?
        if (view == alertDialog!!.getButton(AlertDialog.BUTTON_NEGATIVE)) {
            listener?.onSwitchGroupPasswordDialogCompleted(false)
            dismiss()
            return
        }
        // validate() checks both rules, shows the failing message on the text input layout and
        // returns false; the dialog then stays open for another try.
        if (!validation.validate()) return
        listener?.onSwitchGroupPasswordDialogCompleted(true)
        hideSoftKeyboard()
        dismiss()
    }

    fun setListener(listener: SwitchGroupPasswordDialogListener) {
        this.listener = listener
    }

    interface SwitchGroupPasswordDialogListener {
        fun onSwitchGroupPasswordDialogCompleted(show: Boolean)
    }

    companion object {
        const val TAG = "SwitchGroupPassDialog"
    }
}
