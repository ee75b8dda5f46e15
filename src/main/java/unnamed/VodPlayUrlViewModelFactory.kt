/*
 * Koin definition that creates a VodPlayUrlViewModel from the VodRepository resolved in the scope,
 * ignoring its parameters.
 */
package unnamed

import com.zenvelio.iptv.data.repository.VodRepository
import com.zenvelio.iptv.data.viewmodels.vod.VodPlayUrlViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public val vodPlayUrlViewModelDefinition: Function2<Scope, ParametersHolder, VodPlayUrlViewModel> = {scope: Scope, _: ParametersHolder -> VodPlayUrlViewModel(scope.get<VodRepository>())}
