/*
 * Supplies a Koin scope for the component callbacks: kind 0 reuses the existing scope when there
 * is one, and any other kind always creates a new one.
 */
package unnamed

import android.content.ComponentCallbacks
import org.koin.android.scope.createScope
import org.koin.android.scope.getScopeOrNull
import org.koin.core.scope.Scope

class ScopeFactoryLambda(val callbacks: ComponentCallbacks, val kind: Int) : Function0<Scope> {

    override fun invoke(): Scope = when(kind){
        0 -> callbacks.getScopeOrNull() ?: callbacks.createScope()
        else -> callbacks.createScope()
    }
}
