/*
 * Reacts to fresh AppUpdateInfo according to the update type recorded on inAppUpdate. For a
 * flexible update it reports a finished download through downloadCompletedCallback. For an
 * immediate update left in progress it calls startUpdate again so the flow resumes.
 */
package com.zenvelio.iptv.shared.utils

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class InstallStatusHandler(private val inAppUpdate: InAppUpdate) : (AppUpdateInfo) -> Unit {
    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        // Any other updateType value matches neither branch and does nothing.
        when (inAppUpdate.updateType) {
            AppUpdateType.FLEXIBLE -> {
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    inAppUpdate.downloadCompletedCallback()
                }
            }
            AppUpdateType.IMMEDIATE -> {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    inAppUpdate.startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                }
            }
        }
    }
}
