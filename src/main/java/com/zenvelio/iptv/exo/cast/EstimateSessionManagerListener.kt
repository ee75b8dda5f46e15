package com.zenvelio.iptv.exo.cast

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener

/**
 * Stubs the four transitional callbacks so implementers override only the ones they need.
 */
interface EstimateSessionManagerListener: SessionManagerListener<CastSession> {
    override fun onSessionStarting(p0: CastSession) = Unit
    override fun onSessionEnding(p0: CastSession) = Unit
    override fun onSessionSuspended(p0: CastSession, p1: Int) = Unit
    override fun onSessionResuming(p0: CastSession, p1: String) = Unit
}
