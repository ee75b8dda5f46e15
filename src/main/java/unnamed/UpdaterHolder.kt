/*
 * Holds an int counter and a long counter that can be changed atomically without locks, through
 * two shared field updaters kept in the companion object.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicLongFieldUpdater

class UpdaterHolder {

    // Only touched through the field updaters below, which look these fields up by name
    @Volatile
    private var `installations$volatile`: Int = 0

    @Volatile
    private var `sequenceNumber$volatile`: Long = 0

    companion object {
        /**
         * The string must match the backing field's name exactly and the field must stay a
         * volatile int, or newUpdater throws when the companion is initialized.
         */
        @JvmField
        val installationsUpdater: AtomicIntegerFieldUpdater<UpdaterHolder> = AtomicIntegerFieldUpdater.newUpdater(
            UpdaterHolder::class.java,
            "installations" + "\$volatile"
        )

        @JvmField
        val sequenceNumberUpdater: AtomicLongFieldUpdater<UpdaterHolder> = AtomicLongFieldUpdater.newUpdater(
            UpdaterHolder::class.java,
            "sequenceNumber" + "\$volatile"
        )
    }
}
