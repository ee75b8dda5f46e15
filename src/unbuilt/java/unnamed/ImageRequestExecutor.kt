/*
 * Runs the request through the Coil loader's executeMain, logs the throwable of any ErrorResult
 * when the loader has a logger, and returns the result unchanged.
 */
package unnamed

import coil.RealImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.util.log

class ImageRequestExecutor(private val loader: RealImageLoader, private val request: ImageRequest) {
    suspend fun execute() : ImageResult {
        val result = loader.executeMain(request, 0).also {
            if (it is ErrorResult) loader.logger?.log("RealImageLoader", it.throwable)
        }

        return result
    }
}
