/*
 * Checks Google Play services availability once per instance and uses the result to show and
 * enable, or hide and disable, cast controls. There are two overloads, one for a MediaRouteButton
 * view and one for a menu item.
 */
package com.zenvelio.iptv.shared.utils

import android.content.Context
import android.view.MenuItem
import android.view.View

import androidx.mediarouter.app.MediaRouteButton

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class GoogleServicesManager(val androidContext: Context) {

    internal val googleApiAvailability by lazy {
        GoogleApiAvailability.getInstance()
    }

    /**
     * Computed on first access and then reused, so a later install or update of Play services is
     * not seen by this instance.
     */
    private val googleCastStatus by lazy {
        googleApiAvailability.isGooglePlayServicesAvailable(
            androidContext,
            com.google.android.gms.common.GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
        )
    }

    /**
     * Only SUCCESS counts. Any other status, such as an update being required, hides the controls.
     */
    fun isGoogleCastSupported() = googleCastStatus == ConnectionResult.SUCCESS

    /**
     * A null button is ignored. GONE also removes the button's space from the layout.
     */
    fun setupCastButton(castButton: MediaRouteButton?) {
        if (isGoogleCastSupported()) {
            castButton?.visibility = View.VISIBLE
            castButton?.isEnabled = true
        } else {
            castButton?.visibility = View.GONE
            castButton?.isEnabled = false
        }
    }

    /**
     * A null menu item is ignored.
     */
    fun setupCastButton(castButton: MenuItem?) {
        if (isGoogleCastSupported()) {
            castButton?.isVisible = true
            castButton?.isEnabled = true
        } else {
            castButton?.isVisible = false
            castButton?.isEnabled = false
        }
    }
}
