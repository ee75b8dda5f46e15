package unnamed

import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.result.ActivityResultCallback
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentKt
import androidx.fragment.app.FragmentResultListener
import androidx.media3.cast.CastPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import coil.EventListener
import coil.request.ImageRequest

import com.google.android.datatransport.Transformer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.offline.ProgressiveDownloader
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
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
    AccessibilityViewCommand, ListenerSet.Event<Player.Listener>, Deferred.DeferredHandler<Any>, ExtractorsFactory,
    DefaultTrackSelector.TrackInfo.Factory<Nothing>, RequirementsWatcher.Listener,
    androidx.media3.exoplayer.scheduler.RequirementsWatcher.Listener, Transformer<SessionEvent, ByteArray>,
    FirebaseInstanceIdInternal.NewTokenListener, BinarySearchSeeker.SeekTimestampConverter,
    androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter, FragmentResultListener,
    OnCompleteListener<String>, EventListener.Factory, InputConnectionCompat.OnCommitContentListener,
    CanvasCompat.CanvasOperation, NavigationBarView.OnItemSelectedListener, CacheWriter.ProgressListener,
    androidx.media3.datasource.cache.CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory,
    androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory {

    override fun apply(input: SessionEvent): ByteArray {
        return EventGDTLogger.a(target as EventGDTLogger, input)
    }

    /**
     * The same listener instance is returned for every request.
     */
    override fun create(request: ImageRequest): EventListener {
        return target as EventListener
    }

    override fun createExtractors(): Array<Extractor> {
        return DefaultMediaSourceFactory.a(target as Format)
    }

    override fun createProgressiveMediaExtractor(
        playerId: PlayerId
    ): androidx.media3.exoplayer.source.ProgressiveMediaExtractor {
        return ProgressiveMediaSource.Factory.a(target as androidx.media3.extractor.ExtractorsFactory, playerId)
    }

    override fun handle(provider: Provider<Any>) {
        CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
    }

    /**
     * Kind 3 expects PlaybackParameters as the target, kind 4 a Timeline, and any other kind a
     * MediaItem.
     */
    override fun invoke(listener: Player.Listener) {
        when (kind) {
            3 -> CastPlayer.r(target as PlaybackParameters, listener)
            4 -> CastPlayer.n(target as Timeline, listener)
            else -> CastPlayer.d(target as MediaItem, listener)
        }
    }

    /**
     * The result is cast to Boolean, so this callback only suits launchers whose result is a
     * Boolean. Kinds 0, 6, 20 and 21 each expect a different target type, and any other kind
     * treats the target as an OurArenaEventsFragment. If a kind is paired with the wrong target,
     * the cast throws ClassCastException.
     */
    override fun onActivityResult(taggedValue: Boolean) {
        val taggedTarget = target
        val taggedKind = kind
        val value = taggedValue as Boolean
        when (taggedKind) {
            0 -> {
                val notificationsEnabled = value
                val fragment = taggedTarget as AppSettingsFragment
                fragment.prefs.setNotificationsEnabled(notificationsEnabled)
                fragment.binding.settingsNotifications.isChecked = notificationsEnabled
                // A push token is requested only when notifications are turned on; turning them
                // off just stores false.
                if (notificationsEnabled) {
                    (fragment.tokenManager.value as PushServiceTokenManager).requestToken()
                }
            }
            6 -> {
                val notificationsEnabled = value
                val activity = taggedTarget as ChooseLoginActivity
                activity.prefs.notificationsEnabled = notificationsEnabled
                if (notificationsEnabled) {
                    activity.tokenManager.requestToken()
                }
            }
            20 -> {
                val notificationsEnabled = value
                val activity = taggedTarget as LoaderActivity
                if (notificationsEnabled) {
                    // From API 33 the Boolean result is saved straight away and login continues.
                    // Below 33 nothing is saved here; the prefs only record that the user was
                    // asked, and a dialog takes over the decision.
                    if (android33orAbove) {
                        activity.prefs.notificationsEnabled = true
                        activity.tokenManager.requestToken()
                        activity.chooseLoginPath()
                    } else {
                        activity.prefs.askedNotifications = true
                        // Kind 2 is passed when the result was true, and kind 3 below when it was
                        // false, so the dialog handler knows which answer led to it.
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
                val activity = taggedTarget as LoginActivity
                activity.prefs.notificationsEnabled = notificationsEnabled
                if (notificationsEnabled) {
                    activity.tokenManager.requestToken()
                }
            }
            else -> {
                val fragment = taggedTarget as OurArenaEventsFragment
                // If no callback is pending, the result is dropped.
                fragment.pendingNotificationCallback?.invoke(value)
            }
        }
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        return InputConnectionCompat.a(target as View, inputContentInfo, flags, opts)
    }

    /**
     * On failure the exception is appended to the warning text. On success the token goes to the
     * manager when there is one, and the receipt is logged either way.
     */
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Timber.w("Fetching FCM registration token failed" + task.exception)
        } else {
            val result = task.result
            // A null target is allowed here; the token is then not handed on.
            val tokenManager = target as PushServiceTokenManager?
            if (tokenManager != null) {
                tokenManager.handleNewToken(result)
            }
            Timber.e("FCM registration token received")
        }
    }

    /**
     * Position 0 gets one label and every other position gets the second label. Partner ids other
     * than 1 and 5 leave the tab text unset.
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

    @Suppress("UNCHECKED_CAST")
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        FragmentKt.a(target as Function2<String, Bundle, Unit>, requestKey, result)
    }

    /**
     * Returning false for items other than events and teams leaves that item unselected. The
     * stored index (0 for events, 1 for teams) records which bottom tab was last chosen.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = target as OurArenaTabsActivity
        val itemId = item.itemId
        if (itemId == R.id.menu_events) {
            activity.replaceFragment(
                OurArenaEventsFragment.newInstance(activity.arenaId, activity.eventsArgument, activity.eventsOption)
            )
            activity.prefs.setSelectedOurArenaBottomTab(0)
            // The events menu item is shown only while the events tab is active.
            activity.eventsMenuItem?.isVisible = true
        } else {
            if (itemId != R.id.menu_teams) {
                return false
            }
            activity.replaceFragment(OurArenaTeamsFragment.newInstance(activity.arenaId))
            activity.prefs.setSelectedOurArenaBottomTab(1)
            activity.eventsMenuItem?.isVisible = false
        }
        return true
    }

    override fun onNewToken(token: String) {
        FirebaseMessaging.j(target as FirebaseMessaging, token)
    }

    /**
     * Kind 26 routes to the exoplayer2 downloader and any other kind to the media3 one, with the
     * three progress values passed through unchanged.
     */
    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        when (kind) {
            26 -> ProgressiveDownloader.a(target as ProgressiveDownloader, requestLength, bytesCached, newBytesCached)
            else -> androidx.media3.exoplayer.offline.ProgressiveDownloader.a(
                target as androidx.media3.exoplayer.offline.ProgressiveDownloader,
                requestLength, bytesCached, newBytesCached
            )
        }
    }

    override fun onRequirementsStateChanged(
        requirementsWatcher: androidx.media3.exoplayer.scheduler.RequirementsWatcher,
        notMetRequirements: Int
    ) {
        DownloadManager.a(target as DownloadManager, requirementsWatcher, notMetRequirements)
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view, arguments)
    }

    /**
     * Kind 22 draws through MaskableFrameLayout and any other kind through NavigationView.
     */
    override fun run(canvas: Canvas) {
        when (kind) {
            22 -> MaskableFrameLayout.b(target as MaskableFrameLayout, canvas)
            else -> NavigationView.a(target as NavigationView, canvas)
        }
    }

    /**
     * Maps a time in microseconds to a FLAC sample number. Kind 14 expects the exoplayer2 metadata
     * type and any other kind the media3 one.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return when (kind) {
            14 -> (target as FlacStreamMetadata).getSampleNumber(timeUs)
            else -> (target as androidx.media3.extractor.FlacStreamMetadata).getSampleNumber(timeUs)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(rendererIndex: Int, group: TrackGroup, support: IntArray): List<Nothing> {
        // The cast to List<Nothing> is unchecked, so the element type is not verified here.
        return DefaultTrackSelector.c(target as DefaultTrackSelector.Parameters, rendererIndex, group, support) as List<Nothing>
    }

    override fun createProgressiveMediaExtractor(
        playerId: com.google.android.exoplayer2.analytics.PlayerId
    ): ProgressiveMediaExtractor {
        return com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory.a(target as ExtractorsFactory, playerId)
    }

    override fun onRequirementsStateChanged(requirementsWatcher: RequirementsWatcher, notMetRequirements: Int) {
        com.google.android.exoplayer2.offline.DownloadManager.b(
            target as com.google.android.exoplayer2.offline.DownloadManager,
            requirementsWatcher, notMetRequirements
        )
    }
}
