/*
 * Chooser fragment that builds the Chromecast-filtering dialog with an AppCompat DayNight alert
 * theme.
 */
package com.zenvelio.iptv.exo.cast

import android.content.Context
import android.os.Bundle
import androidx.mediarouter.app.MediaRouteChooserDialog
import androidx.mediarouter.app.MediaRouteChooserDialogFragment

class CustomMediaRouteChooserDialogFragment: MediaRouteChooserDialogFragment() {
    override fun onCreateChooserDialog(context: Context, savedInstanceState: Bundle?): MediaRouteChooserDialog {
        return CustomMediaRouteChooserDialog(requireContext(), androidx.appcompat.R.style.Theme_AppCompat_DayNight_Dialog_Alert).apply {
            // Passes the fragment's route selector on, so the dialog discovers the routes the
            // fragment was configured for.
            setRouteSelector(routeSelector)
        }
    }
}
