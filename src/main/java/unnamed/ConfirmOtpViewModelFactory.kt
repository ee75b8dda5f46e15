/*
 * Koin calls this to create a new ConfirmOTPViewModel, taking the UserRepository from the given
 * scope with no qualifier. INSTANCE is one shared, stateless factory object.
 */
package unnamed

import com.zenvelio.iptv.data.repository.UserRepository
import com.zenvelio.iptv.data.viewmodels.user.ConfirmOTPViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConfirmOtpViewModelFactory : Function2<Scope, ParametersHolder, ConfirmOTPViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ConfirmOTPViewModel =
            ConfirmOTPViewModel(
                    p1.get(UserRepository::class, null, null)
            )

    companion object {
        @JvmField
        val INSTANCE = ConfirmOtpViewModelFactory()
    }
}
