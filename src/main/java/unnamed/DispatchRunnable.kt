/*
 * Runs one of four UI updates chosen by kind, casting target, arg1 and arg2 to the types that kind
 * expects. Kind 2 fills a ChannelBottomControlsView with a programme and wires its progress bar.
 * Kinds 9 and 10 build non-cancelable info dialogs on an Activity and store each one in a shared
 * Ref. Kind 14 pushes a programme to an EpgFragment's date switch and adapter. Passing a value of
 * the wrong type for a kind throws a cast exception when run.
 */
package unnamed

import android.app.Activity
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.front.channels.landscape.ChannelBottomControlsView
import com.zenvelio.iptv.front.channels.landscape.SeekBarChangeListener
import com.zenvelio.iptv.front.channels.portrait.EpgFragment
import com.zenvelio.iptv.shared.utils.Utils
import com.zenvelio.iptv.shared.utils.hide
import com.zenvelio.iptv.shared.utils.isValidContext
import com.zenvelio.iptv.shared.utils.loadImageFrom

import kotlin.jvm.internal.Ref

/**
 * The meaning of target, arg1 and arg2 depends on kind; for example, with kind 10 arg1 is the
 * message text and arg2 is the dialog holder.
 */
class DispatchRunnable(
    val target: Any?,
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?
) : Runnable {
    /**
     * Needed for the casts to Ref.ObjectRef<AlertDialog> and to a function type, which erasure
     * can't check at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any kind with no branch below does nothing.
        when (kind) {
            2 -> {
                val view = target as ChannelBottomControlsView
                val programme = arg1 as ChannelEpgProgramme?
                view.programme = programme
                val binding = view.binding

                // A null programme still reaches the progress bar setup, where max falls back to
                // 100.
                if (programme == null) {
                    // Don't show details if programme is null
                    binding.controlsShowHideDetailsButton.hide()
                    binding.progressLayout.hide()
                } else {
                    binding.controlsProgrammeTitleText.text = programme.title
                    binding.controlsProgrammeDescriptionText.text = programme.desc
                    binding.controlsStartTime.text = Utils.dateAsHmString(programme.start)
                    binding.controlsEndTime.text = Utils.dateAsHmString(programme.stop)

                    // Load programme image if present
                    if (!programme.image.isNullOrEmpty() && view.context != null && view.context.isValidContext()) {
                        val channel = arg2 as Channel?
                        if (channel != null) {
                            binding.controlsProgrammePosterImage.loadImageFrom(programme.image, channel.iconUrl)
                        }
                    }

                    // These are made visible here because an earlier null programme may have
                    // hidden them.
                    binding.progressLayout.visibility = View.VISIBLE
                    binding.controlsShowHideDetailsButton.visibility = View.VISIBLE
                }

                // Setup SeekBar listener
                binding.controlsProgressBar.apply {
                    val startTime = view.programme?.startInDateTime
                    // A programme with a durationInSeconds of 3600 gives a range of 0..3600.
                    max = view.programme?.durationInSeconds ?: 100
                    // Each run replaces the listener with one holding this view and the start
                    // time, which is null when there is no programme.
                    setOnSeekBarChangeListener(SeekBarChangeListener(view, startTime))
                }
            }
            9 -> {
                // The dialog is written into dialogRef.element, so anyone holding the same Ref can
                // reach it afterwards.
                val dialogRef = arg1 as Ref.ObjectRef<AlertDialog>
                val block: () -> Unit = arg2 as () -> Unit
                (target as Activity).let { activity ->
                    if (!activity.isFinishing) {
                        dialogRef.element = MaterialAlertDialogBuilder(activity, R.style.AlertDialog_Style)
                            .setMessage(activity.getString(R.string.no_internet_connection_text))
                            .setTitle(activity.getString(R.string.info_text))
                            .setCancelable(false)
                            .setIcon(android.R.drawable.ic_dialog_info)
                            .setNegativeButton(activity.getString(R.string.open_settings_text), DialogClickHandler(activity, 2))
                            .setPositiveButton(activity.getString(R.string.retry_text), CallbackClickListener(0, block))
                            .show()
                    }
                }
            }
            10 -> {
                val dialogRef = arg2 as Ref.ObjectRef<AlertDialog>
                (target as Activity).let { activity ->
                    if (!activity.isFinishing) {
                        // Same shape as kind 9, but with one close button and a message from arg1,
                        // which must be a non-null String.
                        dialogRef.element = MaterialAlertDialogBuilder(activity, R.style.AlertDialog_Style)
                            .setMessage(arg1 as String)
                            .setTitle(activity.getString(R.string.info_text))
                            .setCancelable(false)
                            .setIcon(android.R.drawable.ic_dialog_info)
                            .setPositiveButton(activity.getString(R.string.close_text), DialogDismissListener(13))
                            .show()

                        // The divider is looked up by name after show(), and the safe calls skip
                        // the colouring when no view is found.
                        val titleDividerId = activity.resources.getIdentifier("titleDivider", "id", "android")
                        dialogRef.element?.findViewById<View>(titleDividerId)?.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent))
                    }
                }
            }
            14 -> {
                val adapter = target as EpgFragment
                val binding = adapter.binding
                val programme = arg1 as ChannelEpgProgramme?

                binding?.epgDateSwitch?.setDate(programme)
                // arg2 is cast to a non-null Channel only if the fragment's adapter exists,
                // because the safe call skips argument evaluation otherwise.
                adapter.adapter?.updateProgrammeView(arg2 as Channel, programme)
            }
        }
    }
}
