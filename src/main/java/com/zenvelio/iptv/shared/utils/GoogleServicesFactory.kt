/*
 * Koin definition that builds a GoogleServicesManager from the Android context registered in the
 * calling scope and ignores the passed parameters.
 */
package com.zenvelio.iptv.shared.utils

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GoogleServicesFactory : (Scope, ParametersHolder) -> GoogleServicesManager {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GoogleServicesManager {
        return GoogleServicesManager(scope.androidContext())
    }
}
