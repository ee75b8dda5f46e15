/*
 * A Koin definition that builds a CleanupViewModel from the CleanupRepository found in the given
 * scope, and ignores any parameters.
 */
package unnamed

import com.zenvelio.iptv.data.repository.CleanupRepository
import com.zenvelio.iptv.data.viewmodels.CleanupViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val cleanupViewModelDefinition : (Scope, ParametersHolder) -> CleanupViewModel = { scope, _ ->
        CleanupViewModel(scope.get<CleanupRepository>(null, null))
  }
