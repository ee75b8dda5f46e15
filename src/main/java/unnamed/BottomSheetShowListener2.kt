/*
 * Configures a BottomSheetDialog's sheet once the dialog appears, picking the setup by sheetType.
 * Types 0 and 1 make the sheet hideable and fully expanded. Any other value sets the peek height
 * to the full screen height and asks the sheet's grandparent view to lay out again.
 */
package unnamed

import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener2(
    @JvmField val sheetType: Int
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        when (sheetType) {
            0 -> {
                val behavior = BottomSheetBehavior.from(
                    (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.isHideable = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            1 -> {
                val behavior = BottomSheetBehavior.from(
                    (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                )
                behavior.isHideable = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            else -> {
                (di as BottomSheetDialog).apply {
                    // If the dialog has no sheet view, nothing is changed.
                    findViewById<View>(R.id.design_bottom_sheet)?.also {
                        behavior.peekHeight =
                            Resources.getSystem().displayMetrics.heightPixels
                        val parent = it.parent.parent
                        parent.requestLayout()
                    }
                }
            }
        }
    }
}
