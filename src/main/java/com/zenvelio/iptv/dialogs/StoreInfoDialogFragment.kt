/*
 * Builds a dialog whose text view shows a string resource with one bracketed phrase turned into a
 * clickable, underlined link. onCreateDialog strips the brackets and spans the phrase. It also
 * sets LinkMovementMethod so that taps reach the span. A tap opens the store_link URL through an
 * ACTION_VIEW intent and then dismisses the dialog.
 */
package com.zenvelio.iptv.dialogs

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat

import com.zenvelio.iptv.R
import com.zenvelio.iptv.shared.utils.Text

import kotlin.jvm.JvmStatic

import unnamed.DialogDismissListener

class StoreInfoDialogFragment : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialog)
        val layoutInflater = requireActivity().layoutInflater
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_store_info, null)
        builder.setView(dialogView)
        val template = getString(R.string.store_info_text)
        // The link text sits between '[' and ']'; the end index accounts for the removed '['
        val startIndex = template.indexOf('[')
        // Example: "Visit [our store] now" gives startIndex 6 and indexOf(']') 16, so endIndex is
        // 15. After both brackets are removed, "our store" occupies 6 to 14, and 15 is the
        // exclusive end that setSpan expects.
        val endIndex = template.indexOf(']') - 1
        val url = getString(R.string.store_link).trim()
        // '[' must be escaped in the regex, while a lone ']' is literal. Each replaceFirst removes
        // the first occurrence, which is the same bracket indexOf found.
        val transform = template.replaceFirst("\\[".toRegex(), Text.EMPTY)
        val newTemplate = transform.replaceFirst("]".toRegex(), Text.EMPTY)
        val ss = SpannableString(newTemplate)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {

            override fun onClick(widget: View) {
                openWebPage(url)
                dismiss()
            }

            // super sets the link colour and underline; the colour is then replaced with
            // colorPrimary.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            }

        }
        // The template must contain '[' before ']'; otherwise a negative or reversed range makes
        // setSpan throw.
        ss.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        ss.setSpan(UnderlineSpan(), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val textView = dialogView.findViewById<TextView>(R.id.infoTextView)!!
        textView.text = ss
        // Without LinkMovementMethod the ClickableSpan receives no taps; the transparent highlight
        // hides the colour shown while the link is pressed.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
        builder.setPositiveButton("OK", DialogDismissListener(19))
        return builder.create()
    }

    fun openWebPage(url: String?) {
        try {
            val webpage = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, webpage)
            startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            Toast.makeText(requireContext(), "No application can handle this request." +
                    " Please install a web browser or check your URL.", Toast.LENGTH_LONG).show()
            anfe.printStackTrace()
        }
    }

    companion object {
        const val TAG = "storeInfoDialogFragment"
        @JvmStatic
        fun newInstance(): StoreInfoDialogFragment {
            return StoreInfoDialogFragment()
        }
    }
}
