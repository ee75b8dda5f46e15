/*
 * Holding the cache's monitor, it returns unless n is true and o is false, then calls g() and, if
 * journalRewriteRequired(), i(). An IOException from either step is swallowed and recorded in p or
 * q.
 */
package unnamed

import coil.disk.DiskLruCache
import java.io.IOException
import okio.blackholeSink
import okio.buffer

internal class DiskLruCacheTrimTask(private val cache: DiskLruCache) {

    suspend operator fun invoke() {
        synchronized(cache) {
            if (!cache.n || cache.o) {
                return
            }

            try {
                cache.g()
            } catch (_: IOException) {
                cache.p = true
            }
            try {
                if (cache.journalRewriteRequired()) cache.i()
            } catch (_: IOException) {
                cache.q = true
                // Further journal writes are discarded after a failed rebuild
                cache.l = blackholeSink().buffer()
            }
        }
    }
}
