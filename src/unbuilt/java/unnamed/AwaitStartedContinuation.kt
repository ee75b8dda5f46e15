/*
 * Suspends until the lifecycle reaches at least STARTED, using coil's awaitStarted helper.
 */
package unnamed

import androidx.lifecycle.Lifecycle

import coil.util.awaitStarted

public suspend fun awaitStartedContinuation(lifecycle: Lifecycle) {
    lifecycle.awaitStarted()
}
