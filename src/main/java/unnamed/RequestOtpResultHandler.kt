/*
 * Reacts to the result of an OTP request. Action is taken only on a successful response that
 * carries a non-null code, and each of three known codes opens a non-cancelable dialog that is
 * stored in the fragment's loadingDialog. Loading, both error states, unsuccessful responses and
 * unknown codes change nothing.
 */
package unnamed

import androidx.appcompat.app.AlertDialog
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.remote.responses.RequestOTPResponse
import com.zenvelio.iptv.front.login.RequestOTPBottomSheetFragment

class RequestOtpResultHandler(
	private val fragment: RequestOTPBottomSheetFragment,
) : (DataResource<*, *>) -> Unit {
	override fun invoke(it: DataResource<*, *>) {
		when (it) {
			is DataResource.Loading -> {
			}

			is DataResource.Success<*> -> {
				// A checked cast, so a Success body of any other type throws ClassCastException
				// here.
				val body = it.body as RequestOTPResponse
				if (body.success) {
					if (body.response !== null) {
						val response = body.response
						// Codes not listed match no branch and show no dialog.
						when (response) {
							"REQUEST_PASSWORD_CHANGE_USER_DOES_NOT_EXIST" -> {
								// Non-cancelable, so the dialog closes only through its OK button;
								// both error dialogs use a listener built from a number alone.
								fragment.loadingDialog = AlertDialog.Builder(fragment.requireContext())
									.setMessage(fragment.getString(R.string.sms_code_user_error))
									.setCancelable(false)
									.setPositiveButton("OK", DialogDismissListener(18))
									.create()
								fragment.loadingDialog?.show()
							}

							"REQUEST_PASSWORD_CHANGE_FAILED" -> {
								fragment.loadingDialog = AlertDialog.Builder(fragment.requireContext())
									.setMessage(fragment.getString(R.string.sms_code_sending_failed))
									.setCancelable(false)
									.setPositiveButton("OK", DialogDismissListener(17))
									.create()
								fragment.loadingDialog?.show()
							}

							"REQUEST_PASSWORD_CHANGE_SUCCESS" -> {
								// Only this branch passes the fragment to its OK handler, so only
								// the success path can act on the fragment after the dialog
								// closes.
								fragment.loadingDialog = AlertDialog.Builder(fragment.requireContext())
									.setMessage(fragment.getString(R.string.sms_code_sent))
									.setCancelable(false)
									.setPositiveButton("OK", DialogClickHandler(fragment, 6))
									.create()
								fragment.loadingDialog?.show()
							}
						}
					}
				}
			}

			is DataResource.Error<*> -> {
			}

			is DataResource.UnknownError -> {
			}
		}
	}
}
