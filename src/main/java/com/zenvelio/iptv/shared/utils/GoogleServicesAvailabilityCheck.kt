/*
 * Returns the Play services status code for the manager's context each time it is invoked.
 */
package com.zenvelio.iptv.shared.utils

class GoogleServicesAvailabilityCheck(val manager: GoogleServicesManager): () -> Int {

    override fun invoke(): Int {
        return manager.googleApiAvailability.isGooglePlayServicesAvailable(manager.androidContext)
    }
}
