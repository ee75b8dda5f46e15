/*
 * Forwards a change to the delegate only while pending is true, and clears the flag so each arming
 * lets exactly one value through.
 */
package unnamed

import androidx.lifecycle.Observer

class OneShotObserver<T>(
    val delegate: Observer<T>
) : Observer<T> {

    var pending = false

    override fun onChanged(value: T) {
        if (pending) {
            pending = false
            delegate.onChanged(value)
        }
    }
}
