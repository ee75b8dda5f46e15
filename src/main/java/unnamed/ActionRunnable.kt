package unnamed

import android.app.Activity

import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.activity.FullyDrawnReporter
import androidx.constraintlayout.helper.widget.Carousel
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider
import androidx.media3.ui.PlayerControlView
import androidx.room.InvalidationTracker

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.common.util.concurrent.ClosingFuture
import com.google.common.util.concurrent.Futures
import com.google.firebase.installations.FirebaseInstallations
import com.zenvelio.iptv.R
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.althome.AltHomeActivity
import com.zenvelio.iptv.front.main.MainActivity
import com.zenvelio.iptv.front.newuser.NewUserActivity
import com.zenvelio.iptv.front.our_arena.OurArenaTabsActivity
import com.zenvelio.iptv.front.our_arena.events.OurArenaEventsFragment

import java.io.Closeable
import java.util.ArrayList
import java.util.concurrent.Future

/**
 * Runs one fixed action on target, chosen by actionId. target must have the type that case casts
 * to, or run throws ClassCastException. Any id other than 0 to 28 runs the PlayerControlView
 * action.
 */
class ActionRunnable(
    val target: Any?,
    val actionId: Int
) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> {
                ActivityCompat.a(target as Activity)
            }

            1 -> {
                val activity = target as AltHomeActivity
                activity.updateUi()
            }

            2 -> {
                Carousel.a(target as Carousel)
            }

            3 -> {
                CarouselLayoutManager.a(target as CarouselLayoutManager)
            }

            4 -> {
                ClosingFuture.a(target as Closeable)
            }

            5 -> {
                (target as ComponentActivity).invalidateMenu()
            }

            6 -> {
                ComponentDialog.a(target as ComponentDialog)
            }

            7 -> {
                CompositingVideoSinkProvider.c(target as CompositingVideoSinkProvider)
            }

            8 -> {
                DefaultAnalyticsCollector.j0(target as DefaultAnalyticsCollector)
            }

            9 -> {
                androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector.Q(target as androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector)
            }

            10 -> {
                DefaultAudioSink.c(target as DefaultAudioSink)
            }

            11 -> {
                DefaultSpecialEffectsController.g(target as ArrayList<*>)
            }

            12 -> {
                DefaultTimeBar.b(target as DefaultTimeBar)
            }

            13 -> {
                androidx.media3.ui.DefaultTimeBar.b(target as androidx.media3.ui.DefaultTimeBar)
            }

            14 -> {
                DownloadHelper.g(target as DownloadHelper)
            }

            15 -> {
                com.google.android.exoplayer2.offline.DownloadHelper.g(target as com.google.android.exoplayer2.offline.DownloadHelper)
            }

            16 -> {
                FirebaseInstallations.d(target as FirebaseInstallations)
            }

            17 -> {
                Fragment.a(target as Fragment)
            }

            18 -> {
                FullyDrawnReporter.a(target as FullyDrawnReporter)
            }

            19 -> {
                Futures.b(target as Future<*>)
            }

            // Cases 20 and 21 do the same thing for two different HlsSampleStreamWrapper.Callback
            // types.
            20 -> {
                (target as HlsSampleStreamWrapper.Callback).onPrepared()
            }

            21 -> {
                (target as androidx.media3.exoplayer.hls.HlsSampleStreamWrapper.Callback).onPrepared()
            }

            22 -> {
                InvalidationTracker.a(target as InvalidationTracker)
            }

            // Nothing happens when scrollSyncHelper is null; otherwise playback goes to position
            // 0.
            23 -> {
                (target as MainActivity).scrollSyncHelper?.goAndPlayAtPosition(0)
            }

            24 -> {
                MaterialTimePicker.b(target as MaterialTimePicker)
            }

            25 -> {
                (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            }

            26 -> {
                val context = target as NewUserActivity
                // No dialog is shown once the activity is finishing. The shown dialog is kept in
                // context.dialog.
                if (!context.isFinishing) {
                    context.dialog = DialogManager.showInfo(
                        context,
                        context.getString(R.string.sms_code_sent),
                        false,
                        DismissDialogAction(context, 0)
                    )
                }
            }

            27 -> {
                val fragment = target as OurArenaEventsFragment
                // The reload runs only while the fragment is visible.
                if (fragment.isVisible) {
                    val model = fragment.viewModel
                    // Every filter from the activity is null when the fragment is not hosted by an
                    // OurArenaTabsActivity, so the request goes out unfiltered by them.
                    val sport =
                        (fragment.activity as? OurArenaTabsActivity)?.chosenSport
                    val team =
                        (fragment.activity as? OurArenaTabsActivity)?.chosenTeam
                    val gender =
                        (fragment.activity as? OurArenaTabsActivity)?.chosenGender?.name
                    val ageRange =
                        (fragment.activity as? OurArenaTabsActivity)?.chosenAge
                    val division =
                        (fragment.activity as? OurArenaTabsActivity)?.chosenDivision
                    val league =
                        (fragment.activity as? OurArenaTabsActivity)?.chosenLeague
                    val page = fragment.page
                    val pageSize = fragment.pageSize
                    val startDate = fragment.startDate
                    val endDate = fragment.endDate
                    val query = fragment.searchQuery
                    val category =
                        fragment.selectedTab
                    val roundId =
                        (fragment.activity as? OurArenaTabsActivity)?.chosenRound?.id

                    // The first argument is always null. Paging, dates, search text and tab come
                    // from the fragment.
                    model.getOurArenaEvents(
                        null,
                        sport,
                        team,
                        gender,
                        ageRange,
                        division,
                        league,
                        page,
                        pageSize,
                        startDate,
                        endDate,
                        query,
                        category,
                        roundId,
                        fragment.isFavoritesMode
                    )
                }
            }

            28 -> {
                val activity = target as OurArenaTabsActivity
                // The stored Our Arena data is cleared along with the in-memory choices, so the
                // refresh does not bring the old filters back. Sport, team and round stay chosen.
                activity.chosenLeague = null
                activity.chosenAge = null
                activity.chosenDivision = null
                activity.chosenGender = null
                activity.prefs.clearOurArenaData()
                activity.refreshCurrentFragment()
            }

            else -> {
                PlayerControlView.c(target as PlayerControlView)
            }
        }
    }
}
