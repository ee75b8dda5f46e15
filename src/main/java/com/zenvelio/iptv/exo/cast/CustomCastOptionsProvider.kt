/*
 * Configures the Cast framework. The receiver application ID comes from a string resource, and
 * both the media notification and the expanded controller open ExpandedControlsActivity.
 */
package com.zenvelio.iptv.exo.cast

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.zenvelio.iptv.R

class CustomCastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        val notificationOptions = NotificationOptions.Builder()
            .setTargetActivityClassName(ExpandedControlsActivity::class.java.name)
            .build()
        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(ExpandedControlsActivity::class.java.name)
            .build()

        return CastOptions.Builder()
            .setReceiverApplicationId(context.getString(R.string.receiver_app_id))
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    /**
     * Returning null adds no session providers beyond the default Cast one.
     */
    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider>? {
        return null
    }

}
