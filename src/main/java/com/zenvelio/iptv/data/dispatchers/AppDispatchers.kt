/*
 * Abstracts the coroutine dispatchers used for I/O, CPU-bound work, the main thread and database
 * access.
 */
package com.zenvelio.iptv.data.dispatchers

import kotlinx.coroutines.CoroutineDispatcher

interface AppDispatchers{
    val io: CoroutineDispatcher
    val worker: CoroutineDispatcher
    val ui: CoroutineDispatcher
    val database: CoroutineDispatcher
}
