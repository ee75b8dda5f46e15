/*
 * Decides whether to start an in-app update, and of which kind, from a Play Core AppUpdateInfo.
 * The decision uses the update priority and the number of days the installed client has been
 * stale. It is a function object, (AppUpdateInfo) -> Unit, so it can be handed straight to a
 * callback that receives the update info. Every decision ends in inAppUpdate.startUpdate with
 * IMMEDIATE or FLEXIBLE, or in doing nothing.
 */
package com.zenvelio.iptv.shared.utils

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateAvailabilityHandler(private val inAppUpdate: InAppUpdate) : (AppUpdateInfo) -> Unit {
    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        // Any other availability, such as no update or one already in progress, is ignored here.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // Priorities 1 to 5 have their own thresholds; every other value, 0 included, falls to
            // else and uses the priority 4 rule.
            when (appUpdateInfo.updatePriority()) {
                // Priority 1 starts a flexible update at once, with no staleness check and no
                // isUpdateTypeAllowed check.
                1 -> inAppUpdate.startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                2 -> {
                    // Branches are tried in order, so IMMEDIATE wins when both thresholds pass.
                    // Null staleness becomes -1 and fails every threshold, so no update starts.
                    // For example, 45 stale days fails 90 but passes 30, so a flexible update
                    // starts if it is allowed.
                    when {
                        (appUpdateInfo.clientVersionStalenessDays() ?: -1) >= 90 &&
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
                            inAppUpdate.startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                        }
                        (appUpdateInfo.clientVersionStalenessDays() ?: -1) >= 30 &&
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {
                            inAppUpdate.startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                        }
                    }
                }
                3 -> {
                    // At 20 stale days the 30-day immediate branch fails and the 15-day flexible
                    // branch applies.
                    when {
                        (appUpdateInfo.clientVersionStalenessDays() ?: -1) >= 30 &&
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
                            inAppUpdate.startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                        }
                        (appUpdateInfo.clientVersionStalenessDays() ?: -1) >= 15 &&
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {
                            inAppUpdate.startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                        }
                    }
                }
                4 -> {
                    // At 4 stale days the update is flexible; at 5 days or more it is immediate if
                    // allowed.
                    when {
                        (appUpdateInfo.clientVersionStalenessDays() ?: -1) >= 5 &&
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
                            inAppUpdate.startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                        }
                        (appUpdateInfo.clientVersionStalenessDays() ?: -1) >= 3 &&
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {
                            inAppUpdate.startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                        }
                    }
                }
                5 -> {
                    when {
                        // Staleness is not checked here, and if IMMEDIATE is not allowed nothing
                        // falls back to FLEXIBLE.
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
                            inAppUpdate.startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                        }
                    }
                }
                else -> {
                    when {
                        (appUpdateInfo.clientVersionStalenessDays() ?: -1) >= 5 &&
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
                            inAppUpdate.startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                        }
                        (appUpdateInfo.clientVersionStalenessDays() ?: -1) >= 3 &&
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {
                            inAppUpdate.startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                        }
                    }
                }
            }
        }
    }
}
