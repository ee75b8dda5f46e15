/*
 * Returns the fragment's host activity for type 0 or 1, and the fragment itself for any other
 * type.
 */
package unnamed

import androidx.fragment.app.Fragment

private class FragmentActivityProvider(val activity: Fragment, val type: Int) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> activity.requireActivity()
        1 -> activity.requireActivity()
        else -> activity
    }
}
