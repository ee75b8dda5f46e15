/*
 * Shows a bottom sheet for one programme of a channel and lets the user pick the minute inside it
 * where catch-up playback should start. newInstance packs the channel and programme into the
 * arguments. onViewCreated reads them back, fills the image, title, description and time labels,
 * and seeds adjustedTime with the programme start. The minus and plus buttons move adjustedTime by
 * one minute but never before that start, and the play button hands channel, programme and the
 * chosen time to the Callback. The host must call attachCallback before play is pressed, and
 * onDetach drops that reference again.
 */
package com.zenvelio.iptv.front.channels.catchup

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.databinding.BottomSheetCatchupBinding
import com.zenvelio.iptv.shared.utils.Utils
import com.zenvelio.iptv.shared.utils.loadImageFrom
import java.util.Locale
import kotlin.math.abs
import org.joda.time.DateTime
import unnamed.BottomSheetShowListener

class CatchupBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Implemented by the host to start catch-up playback; channel and programme arrive as null
     * when they were missing from the arguments.
     */
    interface Callback {
        fun playEpgFromAdjustedTime(channel: Channel?, programme: ChannelEpgProgramme?, dateTime: DateTime?)
    }

    companion object {
        const val TAG = "catchupBottomSheetFragment"
        /**
         * The keys "channel" and "programme" must match the ones onViewCreated reads; a null
         * channel or programme is stored as null and read back as null.
         */
        fun newInstance(channel: Channel?, programme: ChannelEpgProgramme?): CatchupBottomSheetFragment {
            val fragment = CatchupBottomSheetFragment()
            val args = Bundle()
            args.putParcelable("channel", channel)
            args.putParcelable("programme", programme)
            fragment.arguments = args
            return fragment
        }
    }

    private var channel: Channel? = null
    private var programme: ChannelEpgProgramme? = null
    private var adjustedTime: DateTime? = null
    /**
     * Set only through attachCallback and cleared in onDetach; while it is null, the play button
     * does nothing.
     */
    private var callback: Callback? = null
    private lateinit var binding: BottomSheetCatchupBinding

    fun attachCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return BottomSheetCatchupBinding.inflate(inflater, container, false)
            .run {
                binding = this
                root
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view?.isClickable = false

        dialog?.setOnShowListener(BottomSheetShowListener(view))

        // API 33 and above use the typed getter, while older releases use the deprecated one plus
        // a safe cast, so a value of another type becomes null instead of throwing.
        channel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("channel", Channel::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>("channel") as? Channel
        }

        programme = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("programme", ChannelEpgProgramme::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>("programme") as? ChannelEpgProgramme
        }

        // The image loads only when both arguments arrived and the programme has an image URL;
        // otherwise the view keeps its layout default.
        if (channel != null && programme != null) {
            programme!!.image?.let { url ->
                binding.catchupProgrammeImage.loadImageFrom(url)
            }
        }

        binding.catchupDecTimeButton.setOnClickListener(this)
        binding.catchupIncTimeButton.setOnClickListener(this)
        binding.catchupPlayButton.setOnClickListener(this)

        binding.catchupProgrammeTitleText.text = programme?.title

        // Make the description text scrollable
        binding.catchupProgrammeDescriptionText.movementMethod = ScrollingMovementMethod()
        binding.catchupProgrammeDescriptionText.text = programme?.desc

        // Initial time is start-time of the programme
        adjustedTime = DateTime(programme?.start)
        // From here on adjustedTime is non-null, which shiftTime relies on when it dereferences
        // it; the label starts from Utils formatting, and later updates use shiftTime's own HH:mm
        // format.
        binding.catchupProgrammeTimeText.text = Utils.dateAsHmString(programme?.start)
    }

    /**
     * Modifies the current value of [adjustedTime] by [minutes].
     */
    private fun shiftTime(minutes: Int) {
        // Programme start, the lower bound for the adjusted time
        val channelStartTime = DateTime(programme?.start)

        // Adjust passed time
        adjustedTime = (if (minutes < 0) adjustedTime?.minusMinutes(abs(minutes)) else adjustedTime?.plusMinutes(minutes))

        // Do not let adjusted time go below programme's `start` attribute
        if (adjustedTime?.isBefore(channelStartTime) == true) {
            // Example: with start 20:00 and adjustedTime 20:00, the minus button gives 19:59,
            // which is before start and is reset to 20:00; plus from there gives 20:01.
            adjustedTime = channelStartTime
        }

        // Update the GUI
        binding.catchupProgrammeTimeText.text = String.format(
            Locale.getDefault(), "%02d:%02d", adjustedTime!!.hourOfDay, adjustedTime!!.minuteOfHour
        )
    }

    /**
     * Shifts the time or starts playback.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // Each press moves by exactly one minute; Joda's plus and minus return new instances,
            // so shiftTime reassigns adjustedTime instead of mutating it.
            R.id.catchup_dec_time_button -> shiftTime(-1)
            R.id.catchup_inc_time_button -> shiftTime(1)
            // Sends the current adjustedTime, which is the programme start if no shift button was
            // pressed.
            R.id.catchup_play_button -> callback?.playEpgFromAdjustedTime(channel, programme, adjustedTime)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference; if the fragment is attached again, attachCallback must be
        // called again before play works.
        callback = null
    }
}
