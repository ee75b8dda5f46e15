package com.zenvelio.iptv.utils

import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.shared.utils.Time
import kotlin.math.roundToInt

// Elapsed share of the programme in percent, measured against the current time
val ChannelEpgProgramme.currentProgress: Int
    get() {
        val nowDate = Time.getCalendarTimeZone().time
        return if (start == null || stop == null) 0
        else {
            // Not clamped: negative before start, above 100 after stop. A 1800 s programme 900 s
            // in gives 50.
            val totalTimeInSec = (stop!!.time - start!!.time) / 1000
            val progressInSeconds = (nowDate.time - (start!!.time)) / 1000
            ((progressInSeconds * 100.0) / totalTimeInSec).roundToInt()
        }
    }
