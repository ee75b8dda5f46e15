/*
 * Suspends on the image loader's main execution path and returns whatever result it produces.
 */
package unnamed

import coil.RealImageLoader

suspend fun ImageLoadContinuation(loader: RealImageLoader): Any {
    return loader.executeMain(null, 0)
}
