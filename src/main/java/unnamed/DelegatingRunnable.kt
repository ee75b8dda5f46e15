package unnamed

import android.app.job.JobParameters
import android.location.Location
import android.media.AudioTrack
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.location.LocationManagerCompat
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider
import androidx.media3.exoplayer.video.VideoSink
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.window.embedding.ExtensionEmbeddingBackend
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.util.ConditionVariable
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.common.base.Supplier
import com.google.common.util.concurrent.Callables
import com.google.firebase.messaging.ImageDownload
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.dialogs.DialogManager
import com.zenvelio.iptv.front.althome.AltHomeActivity
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.front.base.BaseFragment
import com.zenvelio.iptv.front.channels.ChannelDetailsActivity
import com.zenvelio.iptv.front.highlights.HighlightActivity
import com.zenvelio.iptv.front.login.billing.choose_login.BillingSmsFragment
import com.zenvelio.iptv.front.main.MainActivity
import com.zenvelio.iptv.front.newuser.CodeVerificationActivity
import com.zenvelio.iptv.front.newuser.NewUserActivity
import com.zenvelio.iptv.shared.utils.loadImageFrom
import com.zenvelio.iptv.shared.utils.showKeyboardOn
import com.zenvelio.iptv.uiutils.LoaderScreen
import java.io.IOException
import java.util.Random
import timber.log.Timber

/**
 * One Runnable type that branches on kind. first and second are cast per branch, so a value of the
 * wrong type throws ClassCastException only when run.
 */
class DelegatingRunnable(val first: Any?, val second: Any?, val kind: Int) : Runnable {

	override fun run() {
		// Most numeric kinds just forward both values unchanged to the matching library helper;
		// the app-specific kinds follow the UI rules below.
		when (kind) {
			5 -> {
				Callables.a(first as Supplier<*>, second as Runnable)
			}
			22 -> {
				val view = first as AppCompatImageView
				val screen = second as LoaderScreen
				try {
					// nextInt(10) yields 0 to 9. An index past the end of imageResources, or any
					// load failure, is swallowed below and no image is set.
					val nextInt = Random().nextInt(10)
					view.loadImageFrom(screen.imageResources[nextInt])
				} catch (e: Exception) {
				}
			}
			20 -> {
				ImageDownload.a(first as ImageDownload, second as TaskCompletionSource<*>)
			}
			24 -> {
				val activity = second as MainActivity
				val tab = first as TabLayout.Tab?
				if (tab != null && !tab.isSelected) {
					tab.select()
				} else {
					activity.scrollSyncHelper?.goAndPlayAtPosition(activity.tabPosition)
					Timber.e("select tab position " + activity.tabPosition)
				}
			}
			25 -> {
				val activity = first as MainActivity
				// Playing views are removed before the channel lists change underneath them.
				activity.scrollSyncHelper?.checkAndRemovePlayingViews()
				val group = second as ChannelGroup?
				val selectedGroup: ChannelGroup?
				if (group != null) {
					val list: List<Channel> = activity.cachedData.findChannelsForGroup(group.id)
					activity.listingsAdapter?.setChannels(list)
					activity.previewsAdapter?.updateChannels(list)
					activity.groupCache.clear()
					selectedGroup = group
				} else {
					selectedGroup = null
				}
				activity.selectedGroup = selectedGroup
				// With a null group, null channels are passed to the EPG request.
				activity.epgViewModel.getEpgFor(group?.channels)
				activity.binding.content.mainActivityTabLayout.selectedTabPosition
			}
			23 -> {
				LocationManagerCompat.a(first as Consumer<*>, second as Location)
			}
			2 -> {
				AudioRendererEventListener.EventDispatcher.c(first as AudioRendererEventListener.EventDispatcher, second as String)
			}
			3 -> {
				androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.l(first as androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher, second as String)
			}
			9 -> {
				DefaultAudioSink.b(first as AudioSink.Listener, second as AudioSink.AudioTrackConfig)
			}
			11 -> {
				DispatchQueue.a(first as DispatchQueue, second as Runnable)
			}
			16 -> {
				ExtensionEmbeddingBackend.SplitListenerWrapper.a(first as ExtensionEmbeddingBackend.SplitListenerWrapper, second as List<*>)
			}
			27 -> {
				NetworkTypeObserver.a(first as NetworkTypeObserver, second as NetworkTypeObserver.Listener)
			}
			1 -> {
				val toast = second as String
				Toast.makeText(first as AppBaseActivity, toast, Toast.LENGTH_SHORT).show()
			}
			8 -> {
				CompositingVideoSinkProvider.b(first as CompositingVideoSinkProvider, second as VideoSink.Listener)
			}
			28 -> {
				androidx.media3.common.util.NetworkTypeObserver.a(first as androidx.media3.common.util.NetworkTypeObserver, second as androidx.media3.common.util.NetworkTypeObserver.Listener)
			}
			// commitAllowingStateLoss lets the replace run even after state is saved; the change
			// can then be lost if the activity is restored.
			0 -> {
				(first as AltHomeActivity).supportFragmentManager.beginTransaction().replace(R.id.fragment_container, second as Fragment).commitAllowingStateLoss()
			}
			6 -> {
				(first as ChannelDetailsActivity).supportFragmentManager.beginTransaction().replace(R.id.fragment_container, second as Fragment).commitAllowingStateLoss()
			}
			7 -> {
				val activity = first as CodeVerificationActivity
				val response = second as String
				// The dialog is not shown once the activity is finishing.
				if (!activity.isFinishing) {
					activity.dialog = DialogManager.showInfo(activity, response, false, DialogDismisser(activity, 1))
				}
			}
			4 -> {
				val view = first as TextInputEditText
				val fragment = second as BillingSmsFragment
				// The field takes focus first; the keyboard is then shown for the phone input
				// binding.
				view.requestFocus()
				val mtsPhoneInput = fragment.binding.mtsPhoneInput
				fragment.showKeyboardOn(mtsPhoneInput)
			}
			17 -> {
				FragmentStrictMode.b(first as FragmentStrictMode.Policy, second as Violation)
			}
			18 -> {
				FragmentStrictMode.a(first as String, second as Violation)
			}
			10 -> {
				com.google.android.exoplayer2.audio.DefaultAudioSink.a(first as AudioTrack, second as ConditionVariable)
			}
			12 -> {
				DownloadHelper.c(first as DownloadHelper, second as IOException)
			}
			13 -> {
				DownloadHelper.f(first as DownloadHelper, second as DownloadHelper.Callback)
			}
			14 -> {
				androidx.media3.exoplayer.offline.DownloadHelper.c(first as androidx.media3.exoplayer.offline.DownloadHelper, second as IOException)
			}
			15 -> {
				androidx.media3.exoplayer.offline.DownloadHelper.e(first as androidx.media3.exoplayer.offline.DownloadHelper, second as androidx.media3.exoplayer.offline.DownloadHelper.Callback)
			}
			19 -> {
				val activity = first as HighlightActivity
				// The add happens only while the activity is alive. Plain commit throws if state
				// has already been saved.
				if (activity.isAlive(activity)) {
					activity.supportFragmentManager.beginTransaction().add(R.id.highlights_container, second as BaseFragment).commit()
				}
			}
			21 -> {
				JobInfoSchedulerService.a(first as JobInfoSchedulerService, second as JobParameters)
			}
			26 -> {
				`MultiInstanceInvalidationClient$callback$1`.a(first as MultiInstanceInvalidationClient, second as Array<String>)
			}
			else -> {
				// Expects the field first and the NewUserActivity second, the reverse of the
				// activity-first kinds.
				val view = first as TextInputEditText
				val activity = second as NewUserActivity
				view.requestFocus()
				activity.showKeyboardOn(view)
			}
		}
	}
}
