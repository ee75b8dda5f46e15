/*
 * Runs an image request through the loader's interceptors from the first one, and marks the
 * placeholder as cached whenever a bitmap is given.
 */
package unnamed

import android.graphics.Bitmap
import coil.EventListener
import coil.RealImageLoader
import coil.intercept.RealInterceptorChain
import coil.request.ImageRequest
import coil.size.Size

private suspend fun ImageLoadCoroutine(
    request: ImageRequest,
    imageLoader: RealImageLoader,
    size: Size,
    listener: EventListener,
    cachedBitmap: Bitmap?,
) = RealInterceptorChain(
    initialRequest = request,
    interceptors = imageLoader.interceptors,
    index = 0,
    request = request,
    size = size,
    eventListener = listener,
    isPlaceholderCached = cachedBitmap != null,
).proceed(request)
