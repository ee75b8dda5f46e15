/*
 * Handles clicks on the new-user screen. Position 0 validates the sign-up form, and any other
 * position opens the country spinner. The form checks the phone number first and then the terms
 * checkbox, and shows an info dialog for the first check that fails. When both pass, it shows a
 * confirm dialog with the number prefixed by "00" and the selected country's imsi. Each dialog is
 * stored in activity.dialog.
 */
package unnamed

import android.view.View
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.remote.responses.Country
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.newuser.NewUserActivity
import com.zenvelio.iptv.shared.utils.Text

class NewUserClickListener(
    private val activity: NewUserActivity,
    //0- agree terms continue, other - country spinner container
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (position) {
            DEFAULT_POSITION -> { // agree terms continue
                // A null or empty input fails, but whitespace alone counts as filled in.
                if (activity.binding.newUserPhoneNumberInputText.text?.toString()
                        .isNullOrEmpty()
                ) {
                    activity.dialog = DialogManager.showInfo(
                        activity, activity.getString(
                            R.string.field_phone_number_required_error
                        ), false, DismissDialogAction(activity, 1)
                    )
                } else if (!activity.binding.newUserAgreeTermsOfService.isChecked) {
                    activity.dialog = DialogManager.showInfo(
                        activity, activity.getString(
                            R.string.tc_pp_error_message
                        ), false, DismissDialogAction(activity, 2)
                    )
                } else {
                    // If nothing is selected, or the selection is not a Country, the prefix is
                    // empty. For example, imsi 44 with input 7700 displays 00447700.
                    val countryCode =
                        (activity.binding.newUserCountryChoiceSpinner.selectedItem as? Country)?.imsi
                    val completePhoneNumber = (countryCode ?: Text.EMPTY) + (activity.binding.newUserPhoneNumberInputText.text?.toString() ?: Text.EMPTY)
                    // The confirm action gets activity.getFullPhoneNumber(), while
                    // completePhoneNumber only feeds the displayed text.
                    activity.dialog = DialogManager.showEditNumber(
                        activity,
                        String.format(activity.getString(R.string.number_confirm), "00$completePhoneNumber"),
                        MultiActionLambda(activity, activity.getFullPhoneNumber(), 9)
                    )
                }
            }

            else -> { //showing/hiding spinner options
                activity.binding.newUserCountryChoiceSpinner.performClick()
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
