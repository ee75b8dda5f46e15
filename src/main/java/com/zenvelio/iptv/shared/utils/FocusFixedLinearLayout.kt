/*
 * A LinearLayout, inflatable from XML through the generated constructors, whose only change is the
 * clearFocus override.
 */
package com.zenvelio.iptv.shared.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Only clears focus while attached to a parent. */
class FocusFixedLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * A null parent means the view is not yet added or has been removed. In that case the call is
     * dropped rather than forwarded.
     */
    override fun clearFocus() {
        if (parent != null)
            super.clearFocus()
    }
}
