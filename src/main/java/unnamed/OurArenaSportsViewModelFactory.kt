/*
 * Koin definition that builds an OurArenaSportsViewModel from the OurArenaRepository resolved in
 * the given scope, with no qualifier and ignoring the passed parameters. INSTANCE holds one shared
 * factory, since it keeps no state.
 */
package unnamed

import com.zenvelio.iptv.data.repository.OurArenaRepository
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaSportsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class OurArenaSportsViewModelFactory : Function2<Scope, ParametersHolder, OurArenaSportsViewModel> {

    public companion object {
        @JvmField
        public val INSTANCE: OurArenaSportsViewModelFactory = OurArenaSportsViewModelFactory()
    }

    override fun invoke(scope: Scope, parameters: ParametersHolder): OurArenaSportsViewModel =  OurArenaSportsViewModel(
        scope.get(OurArenaRepository::class, qualifier = null, parameters = null)
    )
}
