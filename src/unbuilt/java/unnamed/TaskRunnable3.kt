/*
 * A single Runnable that holds a receiver, an argument and an integer kind. When run, it picks one
 * callback by kind and casts the receiver and argument to the types that branch expects. Branches
 * forward to static helpers on media player classes, cache listeners, window layout, fonts, the
 * profile installer and Room, or run app logic for the arena tabs screen, the player top controls
 * and the radio list. A null receiver or argument, or one of the wrong type, makes the cast throw
 * when the task runs.
 */
package unnamed

import com.zenvelio.iptv.shared.utils.isValidContext
import com.zenvelio.iptv.shared.utils.loadImageFrom

class TaskRunnable3(val receiver: Any?, val argument: Any?, val kind: Int) : Runnable {

    override fun run() {
        // The kind is not range-checked, so any number not listed, such as 21 or -1, runs the else
        // branch.
        when (kind) {
            // OfflineLicenseHelper (media3.exoplayer.drm)
            1 -> {
                // Separate kinds cover the media3 and exoplayer2 versions of the same classes, so
                // the kind must match the receiver's package: kind 1 needs the media3 helper and
                // kind 0 needs the exoplayer2 one.
                val helper = receiver as androidx.media3.exoplayer.drm.OfflineLicenseHelper
                androidx.media3.exoplayer.drm.OfflineLicenseHelper.b(
                    helper, argument as com.google.common.util.concurrent.SettableFuture<*>
                )
            }
            // SphericalGLSurfaceView (media3.exoplayer.video.spherical)
            13 -> {
                val view = receiver as androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
                androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView.b(
                    view, argument as android.graphics.SurfaceTexture
                )
            }
            // RemovalListeners
            7 -> {
                val listener = receiver as com.google.common.cache.RemovalListener<Any, Any>
                com.google.common.cache.RemovalListeners.a(
                    listener, argument as com.google.common.cache.RemovalNotification<Any, Any>
                )
            }
            // VideoRendererEventListener.EventDispatcher (media3.exoplayer.video)
            19 -> {
                val dispatcher = receiver as androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher
                androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher.b(
                    dispatcher, argument as Exception
                )
            }
            // Kinds 19, 16 and 20 share the media3 dispatcher type but take different arguments:
            // an Exception, a VideoSize and a String.
            16 -> {
                val dispatcher = receiver as androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher
                androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher.f(
                    dispatcher, argument as androidx.media3.common.VideoSize
                )
            }
            20 -> {
                val dispatcher = receiver as androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher
                androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher.i(
                    dispatcher, argument as String
                )
            }
            // SimpleBasePlayer (com.google.android...)
            11 -> {
                val player = receiver as com.google.android.exoplayer2.SimpleBasePlayer
                com.google.android.exoplayer2.SimpleBasePlayer.n(player, argument as com.google.common.util.concurrent.ListenableFuture<*>)
            }
            // SphericalGLSurfaceView (com.google.android...)
            12 -> {
                val view = receiver as com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
                com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView.b(
                    view, argument as android.graphics.SurfaceTexture
                )
            }
            // VideoRendererEventListener.EventDispatcher (com.google.android...)
            17 -> {
                val dispatcher = receiver as com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher.j(
                    dispatcher, argument as String
                )
            }
            15 -> {
                // Kinds 17, 15 and 18 mirror kinds 20, 16 and 19 for the exoplayer2 dispatcher,
                // taking a String, that package's VideoSize and an Exception.
                val dispatcher = receiver as com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher.f(
                    dispatcher, argument as com.google.android.exoplayer2.video.VideoSize
                )
            }
            18 -> {
                val dispatcher = receiver as com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher.b(
                    dispatcher, argument as Exception
                )
            }
            // SidecarWindowBackend.WindowLayoutChangeCallbackWrapper
            9 -> {
                val wrapper = receiver as androidx.window.layout.SidecarWindowBackend.WindowLayoutChangeCallbackWrapper
                androidx.window.layout.SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(
                    wrapper, argument as androidx.window.layout.WindowLayoutInfo
                )
            }
            // OfflineLicenseHelper (com.google.android...)
            0 -> {
                val helper = receiver as com.google.android.exoplayer2.drm.OfflineLicenseHelper
                com.google.android.exoplayer2.drm.OfflineLicenseHelper.d(
                    helper, argument as com.google.common.util.concurrent.SettableFuture<*>
                )
            }
            // ResourcesCompat.FontCallback
            8 -> {
                val callback = receiver as androidx.core.content.res.ResourcesCompat.FontCallback
                androidx.core.content.res.ResourcesCompat.FontCallback.a(
                    callback, argument as android.graphics.Typeface
                )
            }
            // ProfileInstallerInitializer
            5 -> {
                val initializer = receiver as androidx.profileinstaller.ProfileInstallerInitializer
                // The argument is the Context handed to the initializer helper.
                androidx.profileinstaller.ProfileInstallerInitializer.a(initializer, argument as android.content.Context)
            }
            // SimpleBasePlayer (androidx.media3.common)
            10 -> {
                val player = receiver as androidx.media3.common.SimpleBasePlayer
                androidx.media3.common.SimpleBasePlayer.p(player, argument as com.google.common.util.concurrent.ListenableFuture<*>)
            }
            // TransactionExecutor
            14 -> {
                // The roles are reversed here: the receiver is the Runnable and the argument is
                // the TransactionExecutor.
                val command = receiver as java.lang.Runnable
                androidx.room.TransactionExecutor.a(command, argument as androidx.room.TransactionExecutor)
            }
            // OurArenaTabsActivity lambdas
            2 -> {
                val activity = receiver as com.zenvelio.iptv.front.our_arena.OurArenaTabsActivity
                com.zenvelio.iptv.front.our_arena.OurArenaTabsActivity.Companion
                // isAlive is checked before the fragment is cast or the transaction is built, so
                // nothing happens on an activity that fails the check. commit schedules the
                // replacement in our_arena_container; it does not run it at once.
                if (activity.isAlive(activity)) {
                    val fragment = argument as com.zenvelio.iptv.front.base.BaseFragment
                    activity.supportFragmentManager
                        .beginTransaction()
                        .replace(com.zenvelio.iptv.R.id.our_arena_container, fragment)
                        .commit()
                }
            }
            // PlayerTopControls channel icon
            4 -> {
                val controls = receiver as com.zenvelio.iptv.front.channels.landscape.PlayerTopControls
                com.zenvelio.iptv.front.channels.landscape.PlayerTopControls.DEFAULT_STYLE
                // The context is checked for null before isValidContext. The channel is cast, and
                // its icon URL loaded into the fullscreen channel image, only when both checks
                // pass.
                if (controls.getContext() != null) {
                    val ctx = controls.getContext()
                    if (ctx.isValidContext()) {
                        val imageView = controls.binding.fullscreenChannelImage
                        val channel = argument as com.zenvelio.iptv.data.models.channel.Channel
                        imageView.loadImageFrom(channel.iconUrl)
                    }
                }
            }
            // OurArenaTabsActivity search lambda
            3 -> {
                // The roles are reversed from kind 2: the receiver is the query text and the
                // argument is the activity.
                val query = receiver as String
                val activity = argument as com.zenvelio.iptv.front.our_arena.OurArenaTabsActivity
                // An empty query skips applySearchQuery, so "ab" is applied but "" is not.
                if (query.length > 0) {
                    activity.applySearchQuery(query)
                }
            }
            // RadioListActivity
            6 -> {
                val activity = receiver as com.zenvelio.iptv.front.radio.RadioListActivity
                com.zenvelio.iptv.front.radio.RadioListActivity.NO_POSITION
                val stationInfo = argument as androidx.media3.common.Metadata.Entry
                // With a non-null adapter, the entry must be an IcyInfo or the cast throws. With a
                // null adapter, the safe call skips both the cast and the update.
                activity.adapter?.updateCurrentlyPlaying(stationInfo as androidx.media3.extractor.metadata.icy.IcyInfo)
            }
            // ViewTransition (androidx.constraintlayout)
            else -> {
                // The argument must be an array of View.
                val transition = receiver as androidx.constraintlayout.motion.widget.ViewTransition
                androidx.constraintlayout.motion.widget.ViewTransition.a(
                    transition, argument as Array<android.view.View>
                )
            }
        }
    }
}
