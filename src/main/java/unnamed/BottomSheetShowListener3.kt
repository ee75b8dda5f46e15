/*
 * Sets the peek height of a bottom sheet dialog when the dialog is shown, so the sheet opens
 * partly expanded at a density-scaled height. It acts only when the dialog contains the standard
 * sheet view.
 */
package unnamed

import android.content.DialogInterface
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvelio.iptv.front.login.RequestOTPBottomSheetFragment
import kotlin.math.roundToInt

class BottomSheetShowListener3(val fragment: RequestOTPBottomSheetFragment, val view: View) : DialogInterface.OnShowListener{
    override fun onShow(di: DialogInterface?) {
        // The cast throws if this listener is attached to any dialog other than a
        // BottomSheetDialog.
        val d = di as BottomSheetDialog
        val bottomSheetInternal: View? =
            d.findViewById(R.id.design_bottom_sheet)
        // If the sheet view is not found, the listener returns without changing anything.
        if (bottomSheetInternal != null) {
            val behavior = d.behavior
            val dm = view.context.resources.displayMetrics
            // Scales 450 dp by density. With density 2.0 this gives 900 px.
            val heightInPx = (450.0f * dm.density)
            behavior.peekHeight = heightInPx.roundToInt()
            // Requests a new layout from the sheet's grandparent so the changed peek height can be
            // applied.
            bottomSheetInternal.parent.parent.requestLayout()
        }
    }
}
