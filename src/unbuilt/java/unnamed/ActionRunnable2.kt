/*
 * A Runnable that calls the given action directly for index 0 to 2, and otherwise passes it to
 * ViewKt.a.
 */
package unnamed

import androidx.core.view.ViewKt

class ActionRunnable(
    private val index: Int,
    private val action: () -> Unit,
) : Runnable{
    override fun run() {
        when (index) {
            // player and advert timer callbacks
            0, 1, 2 -> action()

            else -> ViewKt.a(action)
        }

    }

}
