/*
 * Koin factory that creates a RadioGroupsViewModel around the scope's default RadioRepository and
 * ignores any passed parameters.
 */
package unnamed

import com.zenvelio.iptv.data.repository.RadioRepository
import com.zenvelio.iptv.data.viewmodels.radio.RadioGroupsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object RadioGroupsViewModelFactory : Function2<Scope, ParametersHolder, RadioGroupsViewModel>
{
    public override fun invoke(scope: Scope, parameters: ParametersHolder): RadioGroupsViewModel
    {
        // Each invocation builds a new view model, and Koin throws if no RadioRepository is
        // registered.
        return RadioGroupsViewModel(scope.get(
            RadioRepository::class,
            null,
            null
        ))
    }
}
