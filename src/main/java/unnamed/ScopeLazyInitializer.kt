/*
 * Lazy scope supplier for a Koin component: kind 0 reuses the component's existing scope or
 * creates one if there is none, and any other kind creates a new scope.
 */
package unnamed

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.createScope
import org.koin.core.component.getScopeOrNull
import org.koin.core.scope.Scope

class ScopeLazyInitializer(private val component: KoinScopeComponent, private val kind: Int) : () -> Scope {
    override fun invoke(): Scope {
        return when (kind) {
            0 -> this.component.getScopeOrNull() ?: this.component.createScope()
            else -> this.component.createScope()
        }
    }
}
