/*
 * Runs a Coil image request as a deferred job on the main dispatcher and suspends until its result
 * is ready.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import coil.RealImageLoader
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.target.ViewTarget
import coil.util.requestManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class LoadImageRequestLambda(
    private val loader: RealImageLoader,
    private val request: ImageRequest
) : suspend (CoroutineScope) -> ImageResult {
    override suspend operator fun invoke(coroutineScope: CoroutineScope): ImageResult {
        // With Main.immediate, the work starts at once without redispatch when the caller is
        // already on the main thread.
        val job = coroutineScope.async(Dispatchers.Main.immediate) {
            ExecuteMainCoroutine(loader, request).invoke(this)
        }

        val target = request.target
        // For view targets, the job is registered with the view's request manager before awaiting,
        // so the view can track its current request. Other targets skip this.
        if (target is ViewTarget<*>) {
            target.view.requestManager
                .getDisposable(job)
        }
        return job.await()
    }
}
