/*
 * Route chooser dialog that logs every route it is offered. It keeps only the routes the base
 * filter accepts whose description contains "Chromecast".
 */
package com.zenvelio.iptv.exo.cast

import android.content.Context
import androidx.mediarouter.app.MediaRouteChooserDialog
import androidx.mediarouter.media.MediaRouter
import timber.log.Timber

class CustomMediaRouteChooserDialog: MediaRouteChooserDialog {
    constructor(context: Context): super(context)
    constructor(context: Context, theme: Int) : super(context, theme)

    override fun onFilterRoute(route: MediaRouter.RouteInfo): Boolean {
        Timber.i("${route.description} - ${route.name}")
        // A route with a null description is rejected.
        return super.onFilterRoute(route) && (route.description?.contains("Chromecast") ?: false)
    }
}
