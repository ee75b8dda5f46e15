/*
 * On show, sets the bottom sheet dialog's peek height to 450 dp, converted to pixels through the
 * view's context, and makes the sheet's grandparent lay out again; if there is no sheet view,
 * nothing changes.
 */
package unnamed

import android.content.DialogInterface
import android.view.View

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvelio.iptv.shared.utils.dpToPxDensityDefault

class BottomSheetShowListener(val view: View) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // Any other dialog type throws ClassCastException here.
        val dialog = di as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = dialog.behavior
            behavior.setPeekHeight(view.context.dpToPxDensityDefault(450))
            it.parent.parent.requestLayout()
        }
    }
}
