/*
 * Builds a RequestOTPViewModel from the UserRepository that the given Koin scope resolves, with no
 * qualifier or parameters; the ParametersHolder argument goes unused.
 */
package unnamed

import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.user.RequestOTPViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object RequestOtpViewModelCreator : Any(), Function2<Scope, ParametersHolder, RequestOTPViewModel> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): RequestOTPViewModel =
        RequestOTPViewModel(p1.get<UserRepository>(UserRepository::class, null, null))
}
