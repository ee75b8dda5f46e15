package unnamed

import androidx.lifecycle.Observer

/**
 * Hands every value a LiveData emits to [handler]. [kind] only tells the call sites apart; it
 * changes nothing.
 */
class LiveDataObserver<T>(private val kind: Int, private val handler: (T) -> Any?) : Observer<T> {

    constructor(handler: (T) -> Any?) : this(0, handler)

    override fun onChanged(value: T) {
        handler(value)
    }
}
