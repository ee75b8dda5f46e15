/*
 * A Koin definition that creates a RadioUpdateViewModel with the RadioRepository from the given
 * scope, and does not use the definition parameters.
 */
package unnamed

import com.zenvelio.iptv.data.repository.RadioRepository
import com.zenvelio.iptv.data.viewmodels.radio.RadioUpdateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val radioUpdateViewModelDefinition : (Scope, ParametersHolder) -> RadioUpdateViewModel = {
    scope, _ -> 
        RadioUpdateViewModel(scope.get<RadioRepository>(null, null))
  }
