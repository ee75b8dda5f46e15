/*
 * Runs one of many actions on an owner object, chosen by an integer kind and cast to the type that
 * kind expects. Most kinds act and return Unit: they open the account management menu, log out,
 * finish a player screen or load the next page of a list. The rest return a value: the owner
 * itself, a certificate list, a notification manager or a service scope. If the owner is not the
 * type its kind expects, a ClassCastException is thrown. Any kind without its own branch, such as
 * 2, 7, 21 or 22, takes the else branch and casts to VodListActivity.
 */
package unnamed

import android.app.Service
import android.content.Context
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.zenvelio.iptv.front.base.AppBaseActivity
import com.zenvelio.iptv.front.contact.ContactSupportActivity
import com.zenvelio.iptv.front.highlights.HighlightActivity
import com.zenvelio.iptv.front.home.HomeActivity
import com.zenvelio.iptv.front.info.InfoActivity
import com.zenvelio.iptv.front.login.LoginPartnerActivity
import com.zenvelio.iptv.front.login.billing.choose_login.BillingLoginFragment
import com.zenvelio.iptv.front.login.billing.choose_login.BillingSmsFragment
import com.zenvelio.iptv.front.our_arena.OurArenaTabsActivity
import com.zenvelio.iptv.front.our_arena.events.OurArenaEventsFragment
import com.zenvelio.iptv.front.our_arena.player.OurArenaLivePlayerActivity
import com.zenvelio.iptv.front.our_arena.player.OurArenaPlayerActivity
import com.zenvelio.iptv.front.our_arena.team_detail.OurArenaTeamDetailsActivity
import com.zenvelio.iptv.front.our_arena.teams.OurArenaTeamsFragment
import com.zenvelio.iptv.front.settings.SettingsActivity
import com.zenvelio.iptv.front.vod.VodHomeActivity
import com.zenvelio.iptv.front.vod.VodListActivity
import com.zenvelio.iptv.front.vod.movies.MoviePlayerActivity
import com.zenvelio.iptv.front.vod.tvshows.player.TvShowPlayerActivity
import com.zenvelio.iptv.push.PushServiceMessageManager
import java.io.File
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.internal.connection.RealConnection
import org.koin.android.scope.createServiceScope
import org.koin.androidx.viewmodel.parameter.AndroidParametersHolder

class DispatchLambda2(private val owner: Any, private val kind : Int) : Function0<Any> {
    /**
     * Each branch returns on its own, so the when is only used to pick the branch, not to produce
     * a value.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // The fragment may be detached or hosted by an activity that is not an
                // AppBaseActivity; the as? cast then gives null and the safe call skips the menu.
                val a = (owner as BillingLoginFragment).activity as? AppBaseActivity
                a?.openAccountManagementMenu(true)
                return Unit
            }
            1 -> {
              val a = (owner as BillingSmsFragment).activity as? AppBaseActivity
              a?.openAccountManagementMenu(true)
              return Unit
            }
            3 -> {
                (owner as ContactSupportActivity).callLogout()
                return Unit
            }
            4 -> {
                try {
                    // Kind 4 wraps a certificate-producing lambda. If the peer cannot be verified,
                    // it returns an empty list instead of throwing.
                    return (owner as Function0<List<Certificate>>).invoke()
                } catch (ex: SSLPeerUnverifiedException) {
                    return emptyList<Nothing>()
                }
            }
            5 -> {
                (owner as HighlightActivity).callLogout()
                return Unit
            }
            6 -> {
                (owner as HomeActivity).callLogout()
                return Unit
            }
            8 -> {
                // Kinds 8 and 10 return the owner unchanged, typed as the value the caller
                // expects.
                return owner as File
            }
            9 -> {
                (owner as InfoActivity).callLogout()
                return Unit
            }
            10 -> {
                return owner as AndroidParametersHolder
            }
            11 -> {
                val a = owner as LoginPartnerActivity
                a.openAccountManagementMenu(true)
                // Once the menu is open, the login form is shown and the loading screen is hidden.
                a.binding.loginContainer.visibility = View.VISIBLE
                a.binding.loginLoadingScreen.visibility = View.GONE
                return Unit
            }
            12 -> {
                (owner as MoviePlayerActivity).openAccountManagementMenu()
                return Unit
            }
            13 -> {
                val ref = (owner as OurArenaEventsFragment)
                // The page is an offset that grows by pageSize. With page 20, pageSize 20 and
                // totalCount 35, the check fails, page becomes 40 and events reload. On the next
                // call 40 >= 35, so the scroll listener is marked endReached and loading stops.
                if (ref.page >= ref.totalCount) {
                    ref.endlessScrollListener.endReached = true
                } else {
                    ref.page += ref.pageSize
                    ref.needsReload = false
                    ref.reloadEvents()
                }
                return Unit
            }
            14 -> {
                (owner as OurArenaLivePlayerActivity).finish()
                return Unit
            }
            15 -> {
                (owner as OurArenaPlayerActivity).finish()
                return Unit
            }
            16 -> {
                (owner as OurArenaTabsActivity).callLogout()
                return Unit
            }
            17 -> {
                val ref = (owner as OurArenaTeamDetailsActivity)
                // This is the same paging rule as kind 13, but bounded by totalEvents and loaded
                // through loadEvents.
                if (ref.page >= ref.totalEvents) {
                    ref.endlessScrollListener.endReached = true
                } else {
                    ref.page += ref.pageSize
                    ref.dataChanged = false
                    ref.loadEvents()
                }
                return Unit
            }
            18 -> {
                val ref = (owner as OurArenaTeamsFragment)
                if (ref.page >= ref.totalCount) {
                    ref.endlessScrollListener.endReached = true
                } else {
                    ref.page += ref.pageSize
                    ref.needsReload = false
                    ref.loadAllTeams()
                }
                return Unit
            }
            19 -> {
                // The notification manager is built from the context held by the push message
                // manager.
                return NotificationManagerCompat.from((owner as PushServiceMessageManager).context)
            }
            20 -> {
                // The !! throws if the connection has no handshake. Each peer certificate must be
                // an X509Certificate or the cast throws.
                return (owner as RealConnection).handshake()!!.peerCertificates.map { it as X509Certificate }
            }
            23 -> {
                // This creates a Koin scope tied to the given Service.
                return (owner as Service).createServiceScope()
            }
            24 -> {
                (owner as SettingsActivity).callLogout()
                return Unit
            }
            25 -> {
                (owner as TvShowPlayerActivity).openAccountManagementMenu()
                return Unit
            }
            26 -> {
                (owner as VodHomeActivity).callLogout()
                return Unit
            }
            else -> {
                (owner as VodListActivity).callLogout()
                return Unit
            }
        }
    }

}
