/*
 * Runs one Coil image request as a suspend lambda that can serve as a coroutine body; the scope
 * argument is ignored, and the loader's result is returned unchanged.
 */
package unnamed

import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.ImageResult
import kotlinx.coroutines.CoroutineScope

class ExecuteImageRequestLambda(

    val imageLoader: ImageLoader,
    val request: ImageRequest

) : suspend (CoroutineScope) -> ImageResult {

    override suspend operator fun invoke(scope: CoroutineScope): ImageResult {
        return imageLoader.execute(request)
    }
}
