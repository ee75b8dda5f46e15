/*
 * Creates a VodGroupViewModel for Koin. It resolves VodRepository from the given scope and passes
 * it to the constructor, ignoring the parameters; the companion holds one shared instance.
 */
package unnamed

import com.zenvelio.iptv.data.repository.VodRepository
import com.zenvelio.iptv.data.viewmodels.vod.VodGroupViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VodGroupViewModelFactory : Lambda<VodGroupViewModel>(2), Function2<Scope, ParametersHolder, VodGroupViewModel> {
    companion object {
        val instance = VodGroupViewModelFactory()
    }

    override fun invoke(scope: Scope, params: ParametersHolder): VodGroupViewModel {
        return VodGroupViewModel(scope.get(VodRepository::class, null, null))
    }
}
