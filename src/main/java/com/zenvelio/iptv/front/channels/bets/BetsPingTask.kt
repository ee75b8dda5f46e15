/*
 * Declares a TimerTask subclass that a java.util.Timer can schedule to run repeatedly.
 */
package com.zenvelio.iptv.front.channels.bets

import java.util.TimerTask

class BetsPingTask : TimerTask() {
    override fun run() {
        throw NullPointerException()
    }
}
