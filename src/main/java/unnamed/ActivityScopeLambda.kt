/*
 * Supplies a Koin scope for a component activity when invoked: kind 0 creates the
 * activity-retained scope, and any other kind creates the plain activity scope.
 */
package unnamed

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda
import org.koin.androidx.scope.createActivityRetainedScope
import org.koin.androidx.scope.createActivityScope

class ActivityScopeLambda(
    val activity: ComponentActivity,
    val kind: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> activity.createActivityRetainedScope()
        else -> activity.createActivityScope()
    }

}
