/*
 * Sequence builder body that yields the paths found by walking the file system from the given
 * path. A new stack is made on every invocation, so separate iterations never share traversal
 * state.
 */
package unnamed

import kotlin.collections.ArrayDeque
import kotlin.sequences.SequenceScope
import okio.FileSystem
import okio.Path
import okio.internal.collectRecursively

class CollectRecursivelyCoroutine(
    private val fileSystem: FileSystem,
    private val path: Path,
): suspend SequenceScope<Path>.() -> Unit {
    override suspend operator fun invoke(receiver: SequenceScope<Path>) {
        val stack = ArrayDeque<Path>()
        receiver.collectRecursively(fileSystem, stack, path, false, true)
    }
}
