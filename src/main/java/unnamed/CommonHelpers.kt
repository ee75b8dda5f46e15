/*
 * Inline helpers for string building, logging, protobuf size counting and Koin definition wiring,
 * with each body copied into its caller. The object holds no state, so calls need no order.
 * Helpers that take a StringBuilder change the caller's builder in place.
 */
package unnamed

import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.fragment.app.Fragment
import androidx.media3.common.util.Log

import java.util.Arrays

import okio.Path

import org.koin.core.definition.BeanDefinition
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions

public object CommonHelpers {
    /**
     * Wraps the definition in a SingleInstanceFactory, which Koin resolves to one shared instance,
     * and indexes it in the module under its primary type before returning it.
     */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    public inline fun createSingleFactory(definition: BeanDefinition<*>, module: Module): SingleInstanceFactory<*> =
        SingleInstanceFactory(definition).also(module::indexPrimaryType)

    /**
     * Int addition wraps on overflow: Int.MAX_VALUE and 1 pass Int.MIN_VALUE to the callback.
     */
    @JvmStatic
    public inline fun invokeWithSum(a: Int, b: Int, callback: (Int) -> Unit) {
        callback(a + b)
    }

    /**
     * The value is appended to the message, so "retries=" and 3 log "retries=3" under tag.
     */
    @JvmStatic
    public inline fun logWarningWithValue(value: Int, message: String, tag: String) {
        Log.w(tag, message + value)
    }

    @JvmStatic
    public inline fun appendFourStrings(builder: StringBuilder, a: String, b: String, c: String, d: String) {
        builder.append(a)
        builder.append(b)
        builder.append(c)
        builder.append(d)
    }

    /**
     * Adds the varint byte count of a to the other three sizes: a = 300 needs 2 bytes, so 300, 1,
     * 1, 1 gives 5, and any negative a counts as 5 bytes.
     */
    @JvmStatic
    public inline fun sumUInt32Sizes(a: Int, b: Int, c: Int, d: Int): Int =
        CodedOutputStream.computeUInt32SizeNoTag(a) + b + c + d

    // Unsigned product; the bits are the same as a plain wrapping long multiplication.
    @JvmStatic
    public inline fun multiplyULongs(a: Long, b: Long): Long = (a.toULong() * b.toULong()).toLong()

    /**
     * Places the number's decimal text between prefix and suffix: "[", 7, "]" gives "[7]".
     */
    @JvmStatic
    public inline fun concatIntBetween(number: Int, prefix: String, suffix: String): String =
        prefix + number + suffix

    @JvmStatic
    public inline fun concatCharBetween(prefix: String, char: Char, suffix: String): String =
        prefix + char + suffix

    @JvmStatic
    public inline fun concatInt(prefix: String, value: Int): String = prefix + value

    @JvmStatic
    public inline fun concatLong(prefix: String, value: Long): String = prefix + value

    /**
     * The fragment appears through its toString().
     */
    @JvmStatic
    public inline fun concatFragment(prefix: String, value: Fragment, suffix: String): String =
        prefix + value + suffix

    /**
     * The output order is prefix, number1, separator, number2, suffix: "(", ",", 1, 2, ")" gives
     * "(1,2)".
     */
    @JvmStatic
    public inline fun concatTwoIntsBetween(prefix: String, separator: String, number1: Int, number2: Int, suffix: String):
        String = prefix + number1 + separator + number2 + suffix

    @JvmStatic
    public inline fun concatThreeStrings(a: String, b: String, c: String): String =
        a + b + c

    @JvmStatic
    public inline fun concatFiveStrings(a: String, b: String, c: String, d: String, e: String):
        String = a + b + c + d + e

    /**
     * Returns the builder's full content, so any text already in it comes first.
     */
    @JvmStatic
    public inline fun appendLongAndString(builder: StringBuilder, value: Long, suffix: String):
        String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Appends value first and then prefix: a builder holding "x", given "a" and 5, returns "x5a".
     */
    @JvmStatic
    public inline fun appendIntAndString(builder: StringBuilder, prefix: String, value: Int): String {
        builder.append(value)
        builder.append(prefix)
        return builder.toString()
    }

    @JvmStatic
    public inline fun appendTwoStrings(builder: StringBuilder, a: String, b: String): String {
        builder.append(a)
        builder.append(b)
        return builder.toString()
    }

    /**
     * The result is suffix followed by the path's string form.
     */
    @JvmStatic
    public inline fun concatPath(path: Path, suffix: String): String = suffix + path

    /**
     * Formats with the first size entries of args; if size exceeds args.length, Arrays.copyOf pads
     * with nulls, which %s prints as "null".
     */
    @JvmStatic
    public inline fun formatArgs(
        args: Array<Any?>,
        size: Int,
        format: String,
        locale: String
    ): String = String.format(format, *Arrays.copyOf(args, size))

    /**
     * Gives the same text as concatIntBetween but as a builder, so the caller can keep appending.
     */
    @JvmStatic
    public inline fun startBuilderWithInt(number: Int, prefix: String, suffix: String):
        StringBuilder = StringBuilder(prefix).append(number).append(suffix)

    @JvmStatic
    public inline fun newBuilderAppendSuffix(
        receiver: CharSequence,
        delimiter: String,
        prefix: CharSequence,
        postfix: String,
        truncated: CharSequence
    ): StringBuilder = StringBuilder().append(truncated)

    @JvmStatic
    public inline fun newBuilderAppendWithFunction1(
        receiver: CharSequence,
        delimiter: String,
        noinline transform: (Any?) -> Any?,
        prefix: String,
        truncated: CharSequence
    ): StringBuilder = StringBuilder().append(truncated)

    @JvmStatic
    public inline fun newBuilderAppendWithFunction2(
        receiver: CharSequence,
        delimiter: String,
        noinline transform: (Any?, Any?) -> Any?,
        prefix: String,
        truncated: CharSequence
    ): StringBuilder = StringBuilder().append(truncated)

    @JvmStatic
    public inline fun newBuilderConcat(first: String, second: String): StringBuilder =
        StringBuilder().append(first).append(second)

    @JvmStatic
    public inline fun builderFromIntsConcat(
        prefix: String,
        separator: String,
        number1: Int,
        number2: Int,
        suffix: String
    ): StringBuilder = StringBuilder(prefix).append(number1).append(separator).append(number2)
        .append(suffix)

    /**
     * Returns the sequence's own iterator, so a sequence that can only be iterated once throws on
     * a second call.
     */
    @JvmStatic
    public inline fun sequenceIterator(
        receiver: Sequence<Any?>,
        separator: String,
        noinline transform: (Any?) -> Any?,
        postfix: String
    ): Iterator<Any?> = receiver.iterator()

    /**
     * Wraps module and factory in a KoinDefinition and applies options to its bean definition
     * before returning it.
     */
    @JvmStatic
    public inline fun <R> createOptionedDefinition(
        module: Module,
        factory: FactoryInstanceFactory<R>,
        noinline options: BeanDefinition<R>.() -> Unit
    ): KoinDefinition<R> = KoinDefinition(module, factory).onOptions(options)

    /**
     * Works like createSingleFactory, but a FactoryInstanceFactory makes a new instance on each
     * request.
     */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    public inline fun createFactoryFactory(definition: BeanDefinition<*>, module: Module): FactoryInstanceFactory<*> =
        FactoryInstanceFactory(definition).also(module::indexPrimaryType)
}
