package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.Intrinsics

/** Returns the adapter for [type] without qualifier annotations, failing with [classType] as the expression text if it is null. */
fun Moshi.adapterFor(type: Class<*>, fieldName: String?, classType: String): JsonAdapter<*> {
    val result = this.adapter<Any?>(type, emptySet(), fieldName)
    // If Moshi returns null, this throws NullPointerException with classType in the message.
    Intrinsics.checkNotNullExpressionValue(result, classType)
    return result
}
