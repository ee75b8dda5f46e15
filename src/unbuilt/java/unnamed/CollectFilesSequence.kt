/*
 * Walks root's children with okio's internal collectRecursively, yielding paths into a sequence
 * scope. The file-level suppression permits the call to that internal function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.collections.ArrayDeque
import kotlin.sequences.SequenceScope
import okio.FileSystem
import okio.Path
import okio.internal.collectRecursively

class CollectFilesSequence(
    private val root: Path,
    private val fileSystem: FileSystem,
    private val recursive: Boolean
) {
    // Yields every path below root into the sequence, starting from its direct children.
    suspend fun collect(context: SequenceScope<Path>) = with(context) {
        // Every child's walk shares one deque, seeded with root.
        val dirs = ArrayDeque<Path>()
        dirs.addLast(root)

        for (p in fileSystem.list(root)) {
            collectRecursively(fileSystem, dirs, p, recursive, false)
        }
    }
}
