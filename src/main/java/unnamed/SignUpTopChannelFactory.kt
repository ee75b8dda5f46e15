/*
 * Koin factory that builds SignUpTopChannelViewModel, resolving its single dependency from the
 * scope and ignoring the passed parameters.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.user.SignUpTopChannelViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SignUpTopChannelFactory : Function2<Scope, ParametersHolder, SignUpTopChannelViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SignUpTopChannelViewModel = SignUpTopChannelViewModel(p1.get())
}
