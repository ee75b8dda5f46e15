/*
 * Koin definition that builds a DataExoHelper from the Android context bound to the scope and the
 * scope's PassableConstants instance.
 */
package unnamed

import com.zenvelio.iptv.data.DataExoHelper
import com.zenvelio.iptv.data.PassableConstants

import kotlin.jvm.internal.Lambda

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DataExoHelperFactory : Lambda<DataExoHelper>(2), Function2<Scope, ParametersHolder, DataExoHelper> {
    override fun invoke(scope: Scope, holder: ParametersHolder): DataExoHelper {
        // androidContext fails if no Android context was registered with Koin, so this needs that
        // setup first.
        return DataExoHelper(scope.androidContext(), scope.get<PassableConstants>(PassableConstants::class, null, null))
    }
}
