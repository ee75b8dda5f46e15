/*
 * Shows a single-choice dialog of the language names passed in the arguments under "choices" and
 * reports the tapped name to the listener given through setListener. Cancelling the dialog also
 * runs a back press on the host activity.
 */
package com.zenvelio.iptv.front.setup

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.zenvelio.iptv.R

class SelectLanguageDialogFragment: AppCompatDialogFragment(), DialogInterface.OnClickListener {

    private var listener: SelectLanguageDialogListener? = null

    private var choices: ArrayList<String>? = null
    private var selectedIndex = 0

    fun setListener(listener: SelectLanguageDialogListener) {
        this.listener = listener
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling (back key or a tap outside) also triggers the activity's back handling, not
        // just the dialog's closing.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreate(savedInstanceState)
        val builder = AlertDialog.Builder(activity)
        // The arguments must hold a string list under "choices". A missing bundle or key throws
        // here.
        choices = arguments!!.getStringArrayList("choices")
        // A value of -1 leaves no row checked, so any tapped index (0 or above) differs from it in
        // onClick and reaches the listener.
        selectedIndex = -1
        builder.setTitle(R.string.select_language_text)
        builder.setIcon(R.drawable.ic_language)
        val choicesArray = choices!!.toTypedArray<CharSequence>()
        builder.setSingleChoiceItems(choicesArray, selectedIndex, this)
        val dialog = builder.create()
        return dialog
    }

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
        if (selectedIndex != which)
            // The index matches the array order shown, so tapping the second row passes
            // choices[1].
            listener?.onLanguageChanged(choices!![which])
    }

    interface SelectLanguageDialogListener {
        fun onLanguageChanged(language: String)
    }

}
