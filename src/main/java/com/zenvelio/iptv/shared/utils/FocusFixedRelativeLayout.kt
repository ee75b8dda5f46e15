/*
 * A RelativeLayout, inflatable from XML through the generated constructors, whose only change is
 * the clearFocus override.
 */
package com.zenvelio.iptv.shared.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** Only clears focus while attached to a parent. */
class FocusFixedRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * A null parent means the view is not yet added or has been removed. In that case the call is
     * dropped rather than forwarded.
     */
    override fun clearFocus() {
        if (parent != null)
            super.clearFocus()
    }
}
