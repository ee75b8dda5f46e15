/*
 * Koin definitions that are built anew on each request; the availability check gets its manager
 * resolved from the factory above.
 */
package com.zenvelio.iptv.shared.utils

import com.google.android.gms.common.GoogleApiAvailability
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val sharedModule = module {
    factory { GoogleApiAvailability.getInstance() }
    factory {
        // Receives the Koin application context.
        GoogleServicesManager(
            androidContext()
        )
    }
    factory { GoogleServicesAvailabilityCheck(get()) }
}
