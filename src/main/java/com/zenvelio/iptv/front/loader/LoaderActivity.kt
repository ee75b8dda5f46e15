/*
 * Routes each launch of the app to its next screen: setup, terms, code verification, a player
 * opened from a notification, logout, or the login/home path. onCreate checks preference flags in
 * a fixed order, reads one-shot intent extras, then dispatches on loaderMode. chooseLoginPath
 * settles notification permission before navigateToLoginOrHome runs. Logout goes through
 * logoutViewModel, whose data is observed here. onLogoutSuccess and onLogoutFailed both reset
 * credentials and re-run chooseLoginPath.
 */
package com.zenvelio.iptv.front.loader

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.ConfigurationCompat
import androidx.media3.common.util.UnstableApi
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.viewmodels.user.LogoutViewModel
import com.zenvelio.iptv.databinding.ActivityLoaderBinding
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.push.PushServiceTokenManager
import com.zenvelio.iptv.shared.utils.Time
import com.zenvelio.iptv.shared.utils.android33orAbove
import com.zenvelio.iptv.shared.utils.hide
import com.zenvelio.iptv.shared.utils.isPermissionGranted
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.LiveDataObserver
import unnamed.LogoutResultObserver
import unnamed.NotificationToggleHandler
import unnamed.TaggedListenerAdapter
import java.util.Calendar

@UnstableApi
class LoaderActivity : AppBaseActivity() {

	enum class LoaderMode { STARTED, LOGOUT, LOGIN }

	/**
	 * Starts as STARTED and changes only through a "loader_mode" extra read in onCreate.
	 */
	private var loaderMode = LoaderMode.STARTED

	val tokenManager: PushServiceTokenManager by inject()

	private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(),
		TaggedListenerAdapter(this, 20))

	init {
		// Start of the last seven days in seconds; the value is not used further
		val calendarTimeZone = Time.getCalendarTimeZone()
		calendarTimeZone.set(Calendar.DAY_OF_YEAR, calendarTimeZone.get(Calendar.DAY_OF_YEAR) - 7)
		val weekAgoSeconds = calendarTimeZone.timeInMillis / 1000
	}

	/**
	 * askedNotifications is set before either branch, so chooseLoginPath will not route here again
	 * through its first-ask branch. Without the permission the system prompt is launched; with it,
	 * the app's own notifications dialog is shown.
	 */
	fun requestNotificationPermission() {
		prefs.askedNotifications = true
		if (!isPermissionGranted("android.permission.POST_NOTIFICATIONS")) {
			permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
		} else {
			val dialog = DialogManager.showNotificationsDialog(
				this@LoaderActivity,
				NotificationToggleHandler(this@LoaderActivity, 0))
			this.dialog = dialog
		}
	}

	/**
	 * On the first ask with API 33+ and no permission, it requests the permission. Below 33, it
	 * shows the dialog directly and marks the ask as done. On later runs with API 33+, it asks
	 * again only if notificationsEnabled is true while the permission has since been removed.
	 * Every other case navigates.
	 */
	fun chooseLoginPath() {
		if (!prefs.askedNotifications) {
			if (android33orAbove && !isPermissionGranted("android.permission.POST_NOTIFICATIONS")) {
				requestNotificationPermission()
			} else {
				prefs.askedNotifications = true
				val dialog = DialogManager.showNotificationsDialog(
					this@LoaderActivity,
					NotificationToggleHandler(this@LoaderActivity, 1))
				this.dialog = dialog
			}
		} else {
			if (android33orAbove) {
				if (prefs.notificationsEnabled && !isPermissionGranted(
						"android.permission.POST_NOTIFICATIONS")
				) {
					requestNotificationPermission()
				} else {
					navigateToLoginOrHome()
				}
			} else {
				navigateToLoginOrHome()
			}
		}
	}

	fun navigateToLoginOrHome() {
		// Both sidName and sid must be non-empty to skip the login chooser.
		if (prefs.sidName.isEmpty() || prefs.sid.isEmpty()) {
			Navigation.navigateChooseLogin(this)
		} else {
			Navigation.chooseAndStartActivity(this)
		}
	}

	fun navigateToLogin() {
		Navigation.navigateChooseLogin(this)
	}

	/**
	 * Failure differs from success only in showing the message first.
	 */
	fun onLogoutFailed(message: String?) {
		showMessage(message)
		prefs.resetCredentials()
		chooseLoginPath()
	}

	fun onLogoutSuccess() {
		prefs.resetCredentials()
		chooseLoginPath()
	}

	private lateinit var binding: ActivityLoaderBinding

	private val logoutViewModel: LogoutViewModel by viewModel()

	//OnCreate
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityLoaderBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// Registered before the early returns below, so the observer is attached whichever branch
		// runs.
		logoutViewModel.data.observe(this, LiveDataObserver(LogoutResultObserver(this)))

		// Gates are checked in order: setup, then terms, then code verification. Each one returns,
		// so the extras below are left unread.
		if (!prefs.isSetupCompleted) {
			Navigation.navigateToSetupActivity(this)
			return
		}

		if (!prefs.areTermsAccepted) {
			Navigation.navigateToTermsActivity(this, true, true)
			return
		}

		if (prefs.codeRequested) {
			Navigation.navigateToCodeVerificationActivity(this)
			return
		}

		val extras = intent.extras
		extras?.let {
			if (it.containsKey("loader_mode")) {
				// API 33+ uses the typed getSerializable. Older versions cast safely, so a missing
				// or wrong-typed value falls back to STARTED.
				val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					it.getSerializable("loader_mode", LoaderMode::class.java)
				} else {
					it.getSerializable("loader_mode") as? LoaderMode
				}
				loaderMode = mode ?: LoaderMode.STARTED
				// Removed so that a later read of the same intent does not repeat the mode.
				intent.removeExtra("loader_mode")
			}
		}

        extras?.let { bundle ->
            if (bundle.containsKey("channel_id")) {
                // Only action_type "2" is handled. IDs arrive as strings, and toInt/toLong throw
                // on non-numeric text. Example: channel_id "5" and epg_id "120" store channelId 5
                // and epgId 120.
                if (bundle.getString("action_type")?.toInt() == 2) {
                    val channelId = bundle.getString("channel_id")?.toInt()
                    var epgId = bundle.getString("epg_id")?.toLong()
                    if (epgId != null && channelId != null) {
                        prefs.epgId = epgId
                        prefs.channelId = channelId
                    }
                    // With a session, it opens the player when channelId was parsed and returns
                    // even when it was not. Without a session, it flags startedFromNotification
                    // and continues the normal flow.
                    if (prefs.sid.isNotEmpty()) {
                        channelId?.let { channelId ->
                            Navigation.navigateToFullScreenPlayerActivity(
                                channelId, epgId, this
                            )
                        }
                        return
                    } else {
                        prefs.startedFromNotification = true
                    }
                }
            }
        }

		val countryRc = ConfigurationCompat
			.getLocales(this.resources.configuration)[0]?.country
		
		when (loaderMode) {
			LoaderMode.STARTED -> {
				prefs.rememberMe
				chooseLoginPath()
			}
			// Navigation here waits for the logout result rather than happening directly.
			LoaderMode.LOGOUT -> {
				logoutViewModel.logoutFor()
				binding.loaderActivityContainer.setLoadingText(R.string.loading_logout_text)
				cleanupViewModel.clearOnLogout()
			}
            LoaderMode.LOGIN -> {
                chooseLoginPath()
            }
			else -> {}
		}
	}

	/**
	 * Hidden on pause and made visible again in onResume.
	 */
	override fun onPause() {
		super.onPause()
		binding.loaderActivityContainer.hide()
	}

	override fun onResume() {
		super.onResume()
		binding.loaderActivityContainer.visibility = View.VISIBLE
	}

	companion object {
		const val DEFAULT_FLAG = 0
	}
}
