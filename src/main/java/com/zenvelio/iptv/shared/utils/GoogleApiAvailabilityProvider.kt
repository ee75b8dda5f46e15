/*
 * Exposes the GoogleApiAvailability singleton as a no-argument function that callers invoke to
 * obtain it.
 */
package com.zenvelio.iptv.shared.utils

import com.google.android.gms.common.GoogleApiAvailability

object GoogleApiAvailabilityProvider : () -> GoogleApiAvailability {
    override fun invoke(): GoogleApiAvailability {
        return GoogleApiAvailability.getInstance()
    }
}
