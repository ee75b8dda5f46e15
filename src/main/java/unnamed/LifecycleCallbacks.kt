/*
 * Holds empty handlers matching the six DefaultLifecycleObserver callbacks, each taking the
 * observer and its owner and doing nothing, so callers can route lifecycle events here when no
 * reaction is wanted.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

abstract class LifecycleCallbacks {
    // No-op default implementations of the DefaultLifecycleObserver callbacks
    companion object {
        @JvmStatic
        fun onCreate(observer: DefaultLifecycleObserver, owner: LifecycleOwner) {
        }

        @JvmStatic
        fun onStart(observer: DefaultLifecycleObserver, owner: LifecycleOwner) {
        }

        @JvmStatic
        fun onResume(observer: DefaultLifecycleObserver, owner: LifecycleOwner) {
        }

        @JvmStatic
        fun onPause(observer: DefaultLifecycleObserver, owner: LifecycleOwner) {
        }

        @JvmStatic
        fun onStop(observer: DefaultLifecycleObserver, owner: LifecycleOwner) {
        }

        @JvmStatic
        fun onDestroy(observer: DefaultLifecycleObserver, owner: LifecycleOwner) {
        }
    }
}
