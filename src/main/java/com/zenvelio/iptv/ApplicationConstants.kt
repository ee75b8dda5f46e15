package com.zenvelio.iptv

object ApplicationConstants {
    /**
     * Two zero-padded numbers, e.g. format(7, 5) gives "07:05".
     */
    const val TIME_STR_FORMAT = "%02d:%02d"
}
