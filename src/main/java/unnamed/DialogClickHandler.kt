/*
 * One DialogInterface.OnClickListener type serves several screens. The integer kind picks a branch
 * that casts target to the expected screen type. That branch then dismisses the screen's dialog,
 * opens wireless settings, triggers logout, or dismisses the dialog and navigates to the
 * password-change request. Kind and target type must match, because the cast throws
 * ClassCastException otherwise.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.front.base.BaseFragment
import com.zenvelio.iptv.front.base.OurArenaCastAwareActivity
import com.zenvelio.iptv.front.base.OurArenaLiveCastAwareActivity
import com.zenvelio.iptv.front.login.RequestOTPBottomSheetFragment
import com.zenvelio.iptv.front.vod.movies.MoviePlayerActivity
import com.zenvelio.iptv.navigation.Navigation

/**
 * Dialog click listener shared by several screens; [kind] selects the action run on [target].
 */
class DialogClickHandler(
    private val target: Any,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Kinds 0 to 5 have their own branches, and every other value, including negatives, falls
        // through to the OTP fragment branch.
        when (kind) {
            0 -> { // AppBaseActivity
                (target as AppBaseActivity).dialog?.dismiss()
            }
            1 -> { // BaseFragment
                (target as BaseFragment).dialog?.dismiss()
            }
            2 -> { // open the wireless settings
                (target as Activity)
                    .startActivity(Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS))
            }
            3 -> { // MoviePlayerActivity
                (target as MoviePlayerActivity).callLogout()
            }
            4 -> { // OurArenaCastAwareActivity
                (target as OurArenaCastAwareActivity).callLogout()
            }
            5 -> { // OurArenaLiveCastAwareActivity
                (target as OurArenaLiveCastAwareActivity).callLogout()
            }
            else -> { // RequestOTPBottomSheetFragment
                (target as RequestOTPBottomSheetFragment).let {
                    // Only this branch uses the dialog argument and asserts it is non-null. The
                    // fragment's phone number is passed on to the navigation.
                    dialog!!.dismiss()
                    Navigation.navigateToRequestPassChange(
                        it.requireActivity(),
                        it.phoneNumber
                    )
                }
            }
        }
    }
}
