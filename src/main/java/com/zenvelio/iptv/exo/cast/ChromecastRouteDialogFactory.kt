/*
 * Gives the media route button a chooser fragment whose dialog lists only Chromecast routes, in
 * place of the default chooser.
 */
package com.zenvelio.iptv.exo.cast

import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import androidx.mediarouter.app.MediaRouteDialogFactory

class ChromecastRouteDialogFactory: MediaRouteDialogFactory() {
    override fun onCreateChooserDialogFragment(): MediaRouteChooserDialogFragment {
        return CustomMediaRouteChooserDialogFragment()
    }
}
