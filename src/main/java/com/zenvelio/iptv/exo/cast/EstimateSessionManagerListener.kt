/*
 * Cast session listener that gives empty defaults to the starting, ending, suspended and resuming
 * callbacks, so implementers write only the remaining callbacks.
 */
package com.zenvelio.iptv.exo.cast

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener

interface EstimateSessionManagerListener: SessionManagerListener<CastSession> {
    override fun onSessionStarting(session: CastSession) = Unit
    override fun onSessionEnding(session: CastSession) = Unit
    override fun onSessionSuspended(session: CastSession, reason: Int) = Unit
    override fun onSessionResuming(session: CastSession, sessionId: String) = Unit
}
