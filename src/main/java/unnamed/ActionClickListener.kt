package unnamed

import android.view.View

/**
 * The chat screens' action buttons: 0 is "choose time" on the create screen, 1 is "join" on the
 * join screen. The chat has no server in this version, so a click changes nothing.
 */
class ActionClickListener(private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) = Unit
}
