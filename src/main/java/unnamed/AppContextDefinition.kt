/*
 * A Koin definition that returns the held context, cast to Application when variant is 0 and
 * unchanged for any other variant.
 */
package unnamed

import android.app.Application
import android.content.Context

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppContextDefinition(private val context: Context,
                           private val variant: Int) : (Scope, ParametersHolder) -> Any? {
    
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return when (variant) {
            // The cast throws ClassCastException if this context is not an Application.
            0 -> context as Application
            else -> context
        }
    }
}
