/*
 * Parses a zip extra field: for header id 0x5455 it reads a flag byte, checks the size, then
 * stores each flagged timestamp into the shared refs and leaves absent ones untouched, while any
 * other header id reads nothing. The caller passes each field's id and size and reads the refs
 * afterwards.
 */
package unnamed

import java.io.IOException

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import okio.BufferedSource

class ExtendedTimestampParser(
  private val source: BufferedSource,
  private val modifiedTime: Ref.ObjectRef<Long?>,
  private val accessTime: Ref.ObjectRef<Long?>,
  private val createTime: Ref.ObjectRef<Long?>
) : Lambda<Unit>(2), Function2<Int, Long, Unit> {
  @Throws(IOException::class)
  override fun invoke(
    headerId: Int,
    dataSize: Long
  ) {
    if (headerId == 0x5455) {
      if (dataSize < 1) {
        throw IOException("bad zip: extended timestamp extra too short")
      }
      val flags = source.readByte().toInt() and 0xff
      val modificationTimePresent = flags and 0b1 == 0b1
      val accessTimePresent = flags and 0b10 == 0b10
      val createTimePresent = flags and 0b100 == 0b100
      // Flags 0b101 need 1 + 4 + 0 + 4 = 9 bytes.
      val expectedSize =
        1 + (if (modificationTimePresent) 4 else 0) + (if (accessTimePresent) 4 else 0) + (if (createTimePresent) 4 else 0)
      if (dataSize < expectedSize) {
        throw IOException("bad zip: extended timestamp extra too short")
      }
      if (modificationTimePresent) {
        // Little-endian seconds times 1000L give milliseconds.
        modifiedTime.element = source.readIntLe() * 1000L
      }
      if (accessTimePresent) {
        accessTime.element = source.readIntLe() * 1000L
      }
      if (createTimePresent) {
        createTime.element = source.readIntLe() * 1000L
      }
    }
  }
}
