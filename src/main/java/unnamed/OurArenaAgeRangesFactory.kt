/*
 * Koin factory that builds OurArenaAgeRangesViewModel, resolving its single dependency from the
 * scope and ignoring the passed parameters.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaAgeRangesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OurArenaAgeRangesFactory : Function2<Scope, ParametersHolder, OurArenaAgeRangesViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): OurArenaAgeRangesViewModel = OurArenaAgeRangesViewModel(p1.get())
}
