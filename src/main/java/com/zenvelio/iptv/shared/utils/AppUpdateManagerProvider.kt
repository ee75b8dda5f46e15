/*
 * Builds a new Play Core AppUpdateManager from the InAppUpdate's activity each time it is invoked,
 * as a no-argument function object.
 */
package com.zenvelio.iptv.shared.utils

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

class AppUpdateManagerProvider(
        private val inAppUpdate: InAppUpdate
) : () -> AppUpdateManager {
    override fun invoke(): AppUpdateManager {
        return AppUpdateManagerFactory.create(inAppUpdate.activity)
    }
}
