@file:OptIn(ExperimentalUnsignedTypes::class)

package unnamed

import android.graphics.Color
import android.net.Uri

import androidx.media3.common.util.Log

import com.google.android.gms.internal.cast.zztc

import kotlin.jvm.internal.Intrinsics

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions

/**
 * Adds [num2] and [num3] to the value zztc.zzx computes for [num1].
 */
fun sumOfThree(num1: Int, num2: Int, num3: Int): Int {
	// This is plain Int addition, so the sum wraps on overflow.
	return zztc.zzx(num1) + num2 + num3
}

/**
 * Checks [sequence] and [function] for null under the given parameter names and returns the length of [sequence].
 */
fun checkedLength(sequence: CharSequence?, sequenceName: String, function: Function1<*, *>?, functionName: String): Int {
	// This throws for null before the length is read, naming the parameter, so the !! below cannot
	// fail.
	Intrinsics.checkNotNullParameter(sequence, sequenceName)
	Intrinsics.checkNotNullParameter(function, functionName)
	return sequence!!.length
}

/**
 * Returns the result of invoking [function] with the character at [index].
 */
fun CharSequence.applyToCharAt(index: Int, function: (Char) -> Any?): Any? {
	// An index out of range throws before function is called. The unsigned array overloads follow
	// the same rule.
	return function(this[index])
}

/**
 * Returns the result of invoking [function] with the item at [index].
 */
fun UByteArray.applyToUByteAt(index: Int, function: (UByte) -> Any?): Any? {
	return function(this[index])
}

/**
 * Returns the result of invoking [function] with the item at [index].
 */
fun UIntArray.applyToUIntAt(index: Int, function: (UInt) -> Any?): Any? {
	return function(this[index])
}

/**
 * Returns the result of invoking [function] with the item at [index].
 */
fun ULongArray.applyToULongAt(index: Int, function: (ULong) -> Any?): Any? {
	return function(this[index])
}

/**
 * Returns the result of invoking [function] with the item at [index].
 */
fun UShortArray.applyToUShortAt(index: Int, function: (UShort) -> Any?): Any? {
	return function(this[index])
}

/**
 * Appends the specified [value] to this string.
 */
fun String.plus(value: Uri): String =
	StringBuilder(this).append(value).toString()

/**
 * Wraps [factory] of [module] in a [KoinDefinition] and applies [options] to it.
 */
fun <T> singleWithOptions(
	module: Module,
	factory: SingleInstanceFactory<T>,
	options: BeanDefinition<T>.() -> Unit,
): KoinDefinition<T> {
	return KoinDefinition(module, factory).onOptions(options)
}

fun doNothing() = Unit

fun putColor(valueRed: Int, valueGreen: Int, valueBlue: Int, map: HashMap<String, Int>, key: String) {
	// An existing entry under key is replaced. Color.rgb gives an opaque color and expects each
	// channel in 0..255.
	map.put(key, Color.rgb(valueRed, valueGreen, valueBlue))
}

/**
 * The message is the same as in logWarning but goes through the ExoPlayer 2 Log class instead of
 * the Media3 one.
 */
fun logWarningExo(prefix: String, message: String, tag: String) {
	com.google.android.exoplayer2.util.Log.w(tag, StringBuilder(prefix).append(message).toString())
}

fun logWarning(prefix: String, message: String, tag: String) {
	// Prefix and message are joined with no separator, so "Seek: " and "late" give "Seek: late".
	Log.w(tag, StringBuilder(prefix).append(message).toString())
}
