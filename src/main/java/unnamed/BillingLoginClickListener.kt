/*
 * Handles clicks on the billing login screen, chosen by mode: 0 opens the no-account web page, 1
 * validates the typed login and password and asks the fragment's view model to log in, and any
 * other value opens the forgot-password page. Login, password and any dialog shown are written
 * back into the fragment's fields, so the fragment holds this state between clicks.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zenvelio.iptv.R
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.login.billing.choose_login.BillingLoginFragment
import com.zenvelio.iptv.navigation.Navigation

class BillingLoginClickListener(
	private val fragment: BillingLoginFragment,
	private val mode: Int,
) : View.OnClickListener {

	override fun onClick(view: View) {
		when (mode) {
			0 -> Navigation.navigateToBrowser(fragment.requireActivity(), fragment.getString(R.string.no_acc_mts_url))
			1 -> {
				// The login is stored on the fragment before any check, so it keeps the typed
				// value even when validation below fails.
				fragment.login = fragment.binding.mtsLoginInput.text.toString()
				val partnerId = fragment.partnerId
				if (partnerId != null && partnerId == 5) {
					// For partner 5, a field that still holds only the phone prefix counts as
					// empty.
					if (fragment.login == fragment.phonePrefix) {
						val dialog = AlertDialog.Builder(fragment.requireContext()).setMessage(R.string.field_phone_number_required_error).setCancelable(false).setPositiveButton(fragment.getText(R.string.ok_text), DialogDismissListener(0)).create()
						dialog.dismiss()
						dialog.show()
						fragment.dialog = dialog
						return
					}
					// Phone numbers with the "003816" prefix are one digit longer
					if (fragment.login.length !in (if (fragment.phonePrefix == "003816") 13..14 else 12..13)) {
						val dialog = AlertDialog.Builder(fragment.requireContext()).setMessage(R.string.error_invalid_phone_number).setCancelable(false).setPositiveButton(fragment.getText(R.string.ok_text), DialogDismissListener(1)).create()
						dialog.dismiss()
						dialog.show()
						fragment.dialog = dialog
						return
					}
				}
				fragment.password = fragment.binding.mtsLoginPassInput.text.toString()
				// Only whitespace and control characters count as blank here, and both fields must
				// have something else to start a login.
				if (fragment.login.trim { it <= ' ' }.length != 0 && fragment.password.trim { it <= ' ' }.length != 0) fragment.viewModel.attemptLoginFor(fragment.login, fragment.password, fragment.partnerId)
				else fragment.dialog = DialogManager.showError(fragment.activity, fragment.getString(R.string.error_required_username_and_password))
			}
			else -> Navigation.navigateToBrowser(fragment.requireActivity(), fragment.getString(R.string.forgot_pass_mts_url))
		}
	}
}
