/*
 * Handles one extra-field record of a zip entry and acts only on the zip64 record (id 0x0001).
 * That record may appear only once per entry and must hold at least minExtraLength bytes. The
 * shared refs carry the entry's 32-bit values in and the widened values out.
 */
package unnamed

import java.io.IOException
import kotlin.jvm.internal.Ref
import okio.BufferedSource

class ZipExtraFieldReader(
        val zip64Seen: Ref.BooleanRef,
        val minExtraLength: Long,
        val uncompressedSize: Ref.LongRef,
        val source: BufferedSource,
        val compressedSize: Ref.LongRef,
        val localHeaderOffset: Ref.LongRef
) : (Int, Long) -> Unit {
    override fun invoke(headerId: Int, dataSize: Long) {
        if (headerId == 0x0001) {
            if (zip64Seen.element) {
                throw IOException("bad zip: zip64 extra repeated")
            }
            zip64Seen.element = true
            if (dataSize < minExtraLength) {
                throw IOException("bad zip: zip64 extra too short")
            }
            // Only fields holding the 0xffffffff marker are present in the record, as
            // little-endian 64-bit values, in this fixed order. An unmarked field is not read, so
            // the next one lines up.
            uncompressedSize.element = if (uncompressedSize.element == 0xffffffffL)
                source.readLongLe()
            else
                uncompressedSize.element
            compressedSize.element =
                if (compressedSize.element == 0xffffffffL) source.readLongLe() else compressedSize.element
            localHeaderOffset.element =
                if (localHeaderOffset.element == 0xffffffffL) source.readLongLe() else localHeaderOffset.element
        }
    }
}
