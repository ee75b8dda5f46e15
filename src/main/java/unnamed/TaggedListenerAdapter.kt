/*
 * Routes four callback interfaces through one class: Boolean activity results, token-task
 * completion, tab-title configuration and bottom-navigation selection. Only the activity-result
 * path reads kind, which picks the screen that target is cast to and how the Boolean is applied to
 * preferences, switches, token requests or dialogs. The other three callbacks cast target straight
 * to one expected type, so an instance must be built with a target that matches the interface it
 * is registered for. Beyond the two constructor values the adapter holds no state of its own.
 */
package unnamed

import android.view.MenuItem

import androidx.activity.result.ActivityResultCallback

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenvelio.iptv.R
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.loader.LoaderActivity
import com.zenvelio.iptv.front.login.ChooseLoginActivity
import com.zenvelio.iptv.front.login.LoginActivity
import com.zenvelio.iptv.front.login.billing.BillingLoginActivity
import com.zenvelio.iptv.front.our_arena.OurArenaTabsActivity
import com.zenvelio.iptv.front.our_arena.events.OurArenaEventsFragment
import com.zenvelio.iptv.front.our_arena.teams.OurArenaTeamsFragment
import com.zenvelio.iptv.front.settings.fragments.AppSettingsFragment
import com.zenvelio.iptv.push.PushServiceTokenManager
import com.zenvelio.iptv.shared.utils.android33orAbove

import timber.log.Timber

/**
 * Shared listener whose behaviour is selected by [kind]; [target] is the object the callback acts on.
 */
class TaggedListenerAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ActivityResultCallback<Boolean>, TabLayoutMediator.TabConfigurationStrategy,
    OnCompleteListener<String>, NavigationBarView.OnItemSelectedListener {

    /**
     * Each kind casts target to a different screen, and any kind not listed below falls through to
     * the events-fragment branch, so kind 3, for example, is handled as an events callback.
     */
    override fun onActivityResult(taggedValue: Boolean) {
        val taggedKind = kind
        val value = taggedValue as Boolean
        when (taggedKind) {
            0 -> {
                val notificationsEnabled = value
                val fragment = target as AppSettingsFragment
                // The preference is written before the switch is updated, so the stored value and
                // the visible toggle agree, and a token is requested only when the result is true.
                fragment.prefs.notificationsEnabled = notificationsEnabled
                fragment.binding.settingsNotifications.isChecked = notificationsEnabled
                if (notificationsEnabled) {
                    fragment.tokenManager.requestToken()
                }
            }
            6 -> {
                val notificationsEnabled = value
                val activity = target as ChooseLoginActivity
                activity.prefs.notificationsEnabled = notificationsEnabled
                if (notificationsEnabled) {
                    activity.tokenManager.requestToken()
                }
            }
            20 -> {
                val notificationsEnabled = value
                val activity = target as LoaderActivity
                if (notificationsEnabled) {
                    // With android33orAbove true, the choice is stored and chooseLoginPath runs.
                    // Otherwise no notificationsEnabled value is written here: askedNotifications
                    // is set and a dialog takes over, built with handler kind 2 after true and
                    // kind 3 after false.
                    if (android33orAbove) {
                        activity.prefs.notificationsEnabled = true
                        activity.tokenManager.requestToken()
                        activity.chooseLoginPath()
                    } else {
                        activity.prefs.askedNotifications = true
                        activity.dialog = DialogManager.showNotificationsDialog(activity, NotificationToggleHandler(activity, 2))
                    }
                } else {
                    if (android33orAbove) {
                        activity.prefs.notificationsEnabled = false
                        activity.chooseLoginPath()
                    } else {
                        activity.prefs.askedNotifications = true
                        activity.dialog = DialogManager.showNotificationsDialog(activity, NotificationToggleHandler(activity, 3))
                    }
                }
            }
            21 -> {
                val notificationsEnabled = value
                val activity = target as LoginActivity
                activity.prefs.notificationsEnabled = notificationsEnabled
                if (notificationsEnabled) {
                    activity.tokenManager.requestToken()
                }
            }
            else -> {
                val fragment = target as OurArenaEventsFragment
                // When pendingNotificationCallback is null, the result is dropped and nothing else
                // happens.
                fragment.pendingNotificationCallback?.invoke(value)
            }
        }
    }

    /**
     * On failure only a warning with the exception is logged. On success the token string goes to
     * target, and a log line follows either way.
     */
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Timber.w("Fetching FCM registration token failed" + task.exception)
        } else {
            val result = task.result
            // The cast is to a nullable type, so a null target skips handleNewToken instead of
            // throwing.
            val tokenManager = target as PushServiceTokenManager?
            if (tokenManager != null) {
                tokenManager.handleNewToken(result)
            }
            Timber.e("FCM registration token received")
        }
    }

    /**
     * Position 0 and every other position get separate labels, chosen by partnerId. For a
     * partnerId other than 1 or 5 the tab text is left unchanged. getText keeps styled text, while
     * getString returns a plain string.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val index = position
        val activity = target as BillingLoginActivity
        if (index == 0) {
            when (activity.partnerId) {
                1 -> tab.text = activity.getText(R.string.moj_mts)
                5 -> tab.text = activity.getString(R.string.my_account_text)
            }
        } else {
            when (activity.partnerId) {
                1 -> tab.text = activity.getText(R.string.login_prepaid_number_text)
                5 -> tab.text = activity.getString(R.string.a1_mobile_number_text)
            }
        }
    }

    /**
     * Returning true marks the item as selected. Any id other than the two tab ids returns false,
     * with no change to the fragment, the preference or the menu.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = target as OurArenaTabsActivity
        val itemId = item.itemId
        if (itemId == R.id.menu_events) {
            activity.showFragment(
                OurArenaEventsFragment.newInstance(activity.searchQuery, activity.startDate, activity.endDate)
            )
            // The stored index is 0 for events and 1 for teams, matching the two branches here.
            activity.prefs.selectedOurArenaBottomTab = 0
            // The date menu item is shown only while the events tab is active.
            activity.dateMenuItem?.isVisible = true
        } else {
            if (itemId != R.id.menu_teams) {
                return false
            }
            // The teams fragment gets only the search query, not the start and end dates.
            activity.showFragment(OurArenaTeamsFragment.newInstance(activity.searchQuery))
            activity.prefs.selectedOurArenaBottomTab = 1
            activity.dateMenuItem?.isVisible = false
        }
        return true
    }
}
