/*
 * Defers a Koin lookup until invoked, passing the stored class, qualifier and parameters supplier
 * to KoinJavaComponent.
 */
package unnamed

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.java.KoinJavaComponent

class KoinResolver(
    val targetClass: Class<*>,
    val qualifier: Qualifier?,
    val defaultValue: (() -> ParametersHolder)?,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // kind 0 resolves a required dependency, any other kind an optional one
        return when (kind) {
            // get fails when no definition matches, while getOrNull returns null instead.
            0 -> KoinJavaComponent.get<Any?>(targetClass, qualifier, defaultValue)
            else -> KoinJavaComponent.getOrNull<Any?>(targetClass, qualifier, defaultValue)
        }
    }
}
