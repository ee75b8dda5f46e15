/*
 * Okio path helpers: one checks the path's name, the other builds a path from this path's and a
 * base path's strings.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.text.StringsKt
import okio.Path
import okio.internal.ResourceFileSystem

fun Path.hasName(): Boolean = !StringsKt.e(name)

fun Path.relativeTo(base: Path): Path = ResourceFileSystem.e / StringsKt.t(StringsKt.p(toString(), base.toString()), '\\', '/')
