/*
 * Maps each dispatcher role onto a shared kotlinx Dispatchers singleton, so instances hold no
 * state of their own.
 */
package com.zenvelio.iptv.data.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class AppDispatchersImpl: AppDispatchers {

    override val io: CoroutineDispatcher
        get() = Dispatchers.IO
    override val worker: CoroutineDispatcher
        get() = Dispatchers.Default
    /**
     * The override narrows the type to MainCoroutineDispatcher, so callers holding this class can
     * use members such as immediate.
     */
    override val ui: MainCoroutineDispatcher
        get() = Dispatchers.Main
    /**
     * Database work runs on the same IO pool as io.
     */
    override val database: CoroutineDispatcher
        get() = Dispatchers.IO

}
