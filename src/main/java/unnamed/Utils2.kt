/*
 * Collects small one-line helpers for string building, map and list access, logging, stage naming
 * and arithmetic. They share no state except STAGE_VALUES, which copyStagePrefix reads.
 */
package unnamed

import android.graphics.Canvas
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import java.util.Locale
import kotlin.ranges.IntRange

val STAGE_VALUES = intArrayOf(1, 2, 3, 4, 5, 6)

fun concatStrings(prefix: String, suffix: String): String {
    return prefix + suffix
}

fun logDebug(type: Int, message: String, tag: String) {
    Log.d(tag, message + type)
}

/**
 * A zero index throws NullPointerException instead of returning -1; any other value, negatives
 * included, just drops by one, so 1 gives 0.
 */
fun toZeroBased(index: Int): Int {
    if (index == 0) {
        throw NullPointerException();
    }
    return (index - 1);
}

fun stageName(stage: Int): String {
    // Codes outside 1..6 give the literal text "null", not a null reference.
    return when (stage) {

        1 -> "INITIALIZE"
        2 -> "RESOURCE_CACHE"
        3 -> "DATA_CACHE"
        4 -> "SOURCE"
        5 -> "ENCODE"
        6 -> "FINISHED"
        else -> {
            "null"
        }
    }
}

fun copyStagePrefix(count: Int): IntArray {
    val newArray = IntArray(count)
    // count must be 0..6, because a larger count runs past STAGE_VALUES and arraycopy throws; for
    // example, count 3 yields [1, 2, 3].
    System.arraycopy(STAGE_VALUES, 0, newArray, 0, count)
    return newArray
}

fun scaleOffset(theta: Float, angle0: Float, angleScale: Float, cy: Float): Float {
    return (theta - angle0) * angleScale + cy
}

fun scaleDivideOffset(sign: Int, numerator: Int, denominator: Int, offset: Int): Int {
    // Multiplication happens before integer division, which truncates toward zero: sign -1,
    // numerator 7, denominator 2 and offset 10 give -7/2 = -3, then 7.
    return sign * numerator / denominator + offset
}

fun hashMix(sum: Int, mix: Int, tag: String): Int {
    return (tag.hashCode() + sum) * mix
}

fun addUnsigned(mix: UInt, value: Int): UInt {
    // Negative values wrap through toUInt, so adding -1 to 5u overflows round to 4u.
    return mix + value.toUInt()
}

fun endPlus(fromIndex: IntRange, delta: Int): Int {
    return fromIndex.last + delta
}

fun setFormattedMessage(vararg args: Any, args1: Int, message: String, builder: AlertDialog.Builder): AlertDialog.Builder {
    // Only the first args1 arguments feed the format; a larger args1 pads the array with nulls
    // through copyOf, and a negative one throws.
    val formatted = String.format(message, *args
        .copyOf(args1))
    return builder.setMessage(formatted)
}

fun withTag(fieldNumber: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
    val tag = AtProtobuf.builder()
        .tag(fieldNumber)
        .build()

    return builder
        .withProperty(tag)
        .build()
}

/**
 * index counts back from the end: 1 returns the last item, while 0 or a value above size throws
 * IndexOutOfBoundsException.
 */
fun listFromEnd(index: Int, items: List<*>): Any? {
    return items[items.size - index]
}
fun arrayListFromEnd(result: ArrayList<*>, index: Int): Any? {
    return result[result.size - index]
}

fun buildMixedString(prefix: String, start: Int, suffix: String, end: Int): String {
    return prefix + start + suffix + end
}

fun concatPair(entry: String, second: String): String {
    return entry + second
}

fun concatTriple(prefix: String?, second: String?, third: String?): String {
    return prefix + second + third
}

fun appendCharToString(type: StringBuilder, day: Char): String {
    return type.append(day).toString()
}

fun toLowerCaseWith(it: Locale, jp: String, default: Locale): String {
    return jp.lowercase(default)
}

fun startBuilder(prefix: String): java.lang.StringBuilder {
    return java.lang.StringBuilder().append(prefix)
}

fun buildWithLong(prefix: String, value: Long, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(value).append(suffix)
}

fun buildThreeParts(prefix: String, part2: String, part3: String): StringBuilder {
    return StringBuilder(prefix).append(part2).append(part3)
}

fun buildFiveParts(p1: String, p2: String, p3: String, p4: String, p5: String): StringBuilder {
    return StringBuilder(p1).append(p2).append(p3).append(p4).append(p5)
}

/**
 * Replaces any list already stored under key with a fresh empty one and returns it for the caller
 * to fill.
 */
fun <K, V> putNewLinkedList(
    result: LinkedHashMap<K, ArrayList<V>>,
    key: K
): ArrayList<V> {
    val instances = ArrayList<V>()
    result[key] = instances
    return instances
}

fun <K, V> putNewMapList(byKey: MutableMap<K, in ArrayList<V>>, scheduleKey: K): ArrayList<V> {
    val newList = kotlin.collections.ArrayList<V>()
    byKey[scheduleKey] = newList
    return newList
}

fun <T> checkedIterator(
    features: Iterable<T>,
    constructor: Function1<*, *>
): Iterator<T> {
    return features.iterator()
}

/**
 * Both bounds are inclusive; a start above endInclusive gives an empty iterator.
 */
fun intRangeIterator(start: Int, endInclusive: Int): kotlin.collections.IntIterator {
    return (start..endInclusive).iterator()
}

fun restoreCanvas(canvas: Canvas, selectedIndex: Int) {
    canvas.restoreToCount(selectedIndex)
}

fun logWarning(type: Int, message: String, tag: String) {
    com.google.android.exoplayer2.util.Log.w(tag, message + type);
}

fun putIntAndInt(
    row: Int,
    imagesUsageMap: HashMap<String, Int>,
    imagesKey: String,
    column: Int,
    shadersKey: String
) {
    imagesUsageMap[imagesKey] = row
    imagesUsageMap[shadersKey] = column
}


/**
 * Map values are nullable here, so a null row is stored as a null entry under imagesKey.
 */
fun putIntegerAndInt(
    imagesUsageMap: HashMap<String, Int?>,
    imagesKey: String,
    row: Int?,
    column: Int,
    shadersKey: String
) {
    imagesUsageMap[imagesKey] = row
    imagesUsageMap[shadersKey] = column
}
