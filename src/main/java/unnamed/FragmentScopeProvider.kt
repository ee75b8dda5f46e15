/*
 * Creates, on each invocation, a Koin scope for the held fragment, passing along the scoped flag
 * given at construction.
 */
package unnamed

import androidx.fragment.app.Fragment
import org.koin.androidx.scope.createFragmentScope

class FragmentScopeProvider : Function0<Any?> {
    private final val fragment: Fragment
    private final val scoped: Boolean

    constructor(fragment: Fragment, scoped: Boolean) {
        this.fragment = fragment
        this.scoped = scoped
    }

    override operator fun invoke(): Any {
        return fragment.createFragmentScope(scoped)
    }
}
