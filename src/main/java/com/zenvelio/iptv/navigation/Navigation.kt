/*
 * Central launcher for the app's screens: each method builds an explicit Intent for one target
 * activity, packs its arguments into a Bundle under the string keys declared at the top, sets task
 * flags, and starts it. The receiving activities must read those extras with the same keys and the
 * same value types, so the constants form the contract between caller and screen. Methods that
 * replace the current screen also suppress the transition animation and finish the caller. A few
 * methods return a PendingIntent instead, and all of those go through createPendingIntent.
 */
package com.zenvelio.iptv.navigation

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.media3.common.util.UnstableApi
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.data.models.vod.VodGroup
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.models.vod.shows.TvShow
import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode
import com.zenvelio.iptv.data.remote.responses.PaymentPackagesResponseItem
import com.zenvelio.iptv.data.remote.responses.highlights.Highlight
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightEvent
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightLeague
import com.zenvelio.iptv.data.remote.responses.highlights.HighlightSport
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaTeamResponse
import com.zenvelio.iptv.front.avatar.AvatarActivity
import com.zenvelio.iptv.front.channels.ChannelDetailsActivity
import com.zenvelio.iptv.front.channels.ChannelPlayerActivity
import com.zenvelio.iptv.front.contact.ContactSupportActivity
import com.zenvelio.iptv.front.highlights.HighlightActivity
import com.zenvelio.iptv.front.highlights.player.HighlightsPlayerActivity
import com.zenvelio.iptv.front.home.HomeActivity
import com.zenvelio.iptv.front.info.InfoActivity
import com.zenvelio.iptv.front.loader.LoaderActivity
import com.zenvelio.iptv.front.login.ChooseLoginActivity
import com.zenvelio.iptv.front.login.ChoosePartnerActivity
import com.zenvelio.iptv.front.login.LoginActivity
import com.zenvelio.iptv.front.login.LoginPartnerActivity
import com.zenvelio.iptv.front.login.billing.BillingLoginActivity
import com.zenvelio.iptv.front.login.billing.choose_activation.BillingActivationActivity
import com.zenvelio.iptv.front.login.billing.choose_package.BillingPackageActivity
import com.zenvelio.iptv.front.main.MainActivity
import com.zenvelio.iptv.front.newuser.CodeVerificationActivity
import com.zenvelio.iptv.front.newuser.NewUserActivity
import com.zenvelio.iptv.front.newvod.PreviewPlayerActivity
import com.zenvelio.iptv.front.newvod.movies.MovieDetailsActivity
import com.zenvelio.iptv.front.newvod.shows.ShowDetailsActivity
import com.zenvelio.iptv.front.our_arena.OurArenaTabsActivity
import com.zenvelio.iptv.front.our_arena.player.OurArenaLivePlayerActivity
import com.zenvelio.iptv.front.our_arena.player.OurArenaPlayerActivity
import com.zenvelio.iptv.front.our_arena.team_detail.OurArenaTeamDetailsActivity
import com.zenvelio.iptv.front.password.PasswordChangeActivity
import com.zenvelio.iptv.front.radio.RadioListActivity
import com.zenvelio.iptv.front.settings.SettingsActivity
import com.zenvelio.iptv.front.setup.SetupActivity
import com.zenvelio.iptv.front.terms.TermsActivity
import com.zenvelio.iptv.front.terms.TermsAndPrivacyActivity
import com.zenvelio.iptv.front.vod.VodHomeActivity
import com.zenvelio.iptv.front.vod.VodListActivity
import com.zenvelio.iptv.front.vod.movies.MoviePlayerActivity
import com.zenvelio.iptv.front.vod.tvshows.player.TvShowPlayerActivity
import org.joda.time.DateTime
import unnamed.StartupRunnable

@UnstableApi object Navigation {

    /**
     * Bundle keys shared with the receiving activities; changing a value here means every reader
     * using the old string gets the Bundle default instead.
     */
    const val CHANNEL_ID_KEY = "channel_id"
    const val EPG_ID_KEY = "epg_id"
    const val FULL_SCREEN = "full_screen"
    const val ACTION_TYPE_KEY = "action_type"
    const val HIGHLIGHT_START_KEY = "highlight_start_key"
    /**
     * Integer codes rather than Bundle keys; NAV_ID, a few lines below, is the key that
     * navigateToBillingPackageActivity uses to pass a nav code.
     */
    const val NAV_BACK = 2
    const val NAV_ENTER_APP = 1
    const val NAV_ID = "nav_id"
    /**
     * Stored value differs from the constant's name; both the movie player and the preview player
     * read their VodItem from this key.
     */
    const val VOD_ITEM_KEY = "playItem"
    const val PLAYBACK_TIME_KEY = "playback_time"
    const val LOADER_MODE_KEY = "loader_mode"
    /**
     * TV_SHOW carries an Int item id in navigateShowDetailsActivity but a Parcelable TvShow in
     * navigateToShowPlayerActivity, so each receiver must read it with the getter matching its
     * sender.
     */
    const val TV_SHOW = "tv_show"
    const val MOVIE = "movie"
    /**
     * Holds a ChannelGroup for the channel screens and a VodGroup for the VOD list, depending on
     * which method wrote it.
     */
    const val GROUP_KEY = "group"
    const val CHANNEL_KEY = "channel"
    const val PROGRAMME_KEY = "programme"
    const val LIST_TYPE_KEY = "list_type"
    const val URL_TO_OPEN = "url_to_open"
    const val OUR_ARENA_EVENT = "our_arena_event"
    const val OUR_ARENA_TEAM = "our_arena_team"
    const val PHONE_NUMBER = "phone_number"
    const val SHOW_CHECK_MARK = "show_check_mark"
    const val CASTING_STARTED_TIME = "casting_started_time"
    const val REQUESTED_TIME = "requested_time"

    const val HIGHLIGHT = "highlight"
    const val HIGHLIGHT_MASTER = "highlight_master"
    const val HIGHLIGHT_SPORT = "highlight_sport"
    const val HIGHLIGHT_LEAGUE = "highlight_league"
    const val HIGHLIGHT_EVENT = "highlight_event"

    const val PARTNER_ID = "partner_id"
    const val PAYMENT_PACKAGE = "payment_package"

    /**
     * Request code given to startActivityForResult in navigateToChannelPlayer; the calling
     * activity matches this value in its result callback.
     */
    const val CHANNEL_PLAYER_RESULT = 135

    @JvmStatic
    fun createPendingIntent(context: Context, intent: Intent?, flags: Int): PendingIntent {
        // From Android 12 (API 31) every PendingIntent must declare mutability, so FLAG_IMMUTABLE
        // is ORed in; for example, FLAG_UPDATE_CURRENT becomes FLAG_IMMUTABLE or
        // FLAG_UPDATE_CURRENT. Request code 0 is used for every call, and Android matches
        // PendingIntents by component and request code but not by extras, so a later call for the
        // same activity with FLAG_UPDATE_CURRENT rewrites the extras of an earlier one.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or flags
            )!!
        } else {
            PendingIntent.getActivity(context, 0, intent, flags)!!
        }
    }

    /**
     * No choice is made here: the method always opens HomeActivity as the root of a fresh task
     * (CLEAR_TASK with NEW_TASK drops the whole back stack), then finishes the caller.
     */
    fun chooseAndStartActivity(activity: Activity) {
        val intent = Intent(activity, HomeActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        // Passing 0 for both animations, right after startActivity, shows the switch without a
        // transition.
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }

    /**
     * Replaces the caller with the login chooser; because the caller is finished, Back does not
     * return to it.
     */
    fun navigateChooseLogin(activity: Activity) {
        val intent = Intent(activity, ChooseLoginActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }

    fun navigateChoosePartnerLogin(activity: Activity) {
        val intent = Intent(activity, ChoosePartnerActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }

    /**
     * PendingIntent to the fullscreen channel player carrying the channel id, EPG id and
     * FULL_SCREEN true. NEW_TASK is set because a PendingIntent may be fired from outside any
     * activity.
     */
    fun navigatePendingToFullScreenPlayerActivity(
        channelId: Int,
        epgId: Long,
        context: Context
    ): PendingIntent {
        val result: PendingIntent
        val actionIntent = Intent(context, ChannelPlayerActivity::class.java)
        actionIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        val bundle = Bundle()
        bundle.putInt(CHANNEL_ID_KEY, channelId)
        bundle.putLong(EPG_ID_KEY, epgId)
        bundle.putBoolean(FULL_SCREEN, true)
        actionIntent.putExtras(bundle)
        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take these new channel and
        // EPG extras instead of keeping its old ones.
        result = createPendingIntent(context, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        return result
    }

    /**
     * Despite its name, this opens LoaderActivity, without a LOADER_MODE_KEY extra, in a cleared
     * task.
     */
    fun navigatePendingToHomeActivity(context: Context): PendingIntent {
        val result: PendingIntent
        val actionIntent = Intent(context, LoaderActivity::class.java)
        actionIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        result = createPendingIntent(context, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        return result
    }

    /**
     * Same shape as the loader PendingIntent, but it opens the Our Arena tabs screen as the root
     * of a new task.
     */
    fun navigatePendingToOurArenaActivity(context: Context): PendingIntent {
        val result: PendingIntent
        val actionIntent = Intent(context, OurArenaTabsActivity::class.java)
        actionIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        result = createPendingIntent(context, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        return result
    }

    /**
     * Only the item id is passed, as an Int under TV_SHOW; a null item is sent as -1, which the
     * details screen must treat as having no show.
     */
    fun navigateShowDetailsActivity(activity: Activity, tvShow: VodItem?) {
        val intent = Intent(activity, ShowDetailsActivity::class.java)
        val bundle = Bundle()
        bundle.putInt(TV_SHOW, tvShow?.itemId ?: -1)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * Stacks the avatar screen on top of the caller without animation and keeps the caller alive.
     */
    fun navigateToAvatarArenaActivity(activity: Activity) {
        val intent = Intent(activity, AvatarActivity::class.java)
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }

    /**
     * Sends the partner id and the full Parcelable payment package; the caller is not finished,
     * unlike navigateToBillingLogin.
     */
    fun navigateToBillingActivation(activity: Activity, partnerId: Int, responseItem: PaymentPackagesResponseItem) {
        val intent = Intent(activity, BillingActivationActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val bundle = Bundle()
        bundle.putInt(PARTNER_ID, partnerId)
        bundle.putParcelable(PAYMENT_PACKAGE, responseItem)
        intent.putExtras(bundle)
        activity.overridePendingTransition(0, 0)
        activity.startActivity(intent)
    }

    /**
     * PARTNER_ID is written only when partnerId is non-null, so for null the receiver's getInt
     * returns its default (0 unless the receiver passes another).
     */
    fun navigateToBillingLogin(activity: Activity, partnerId: Int?) {
        val intent = Intent(activity, BillingLoginActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val bundle = Bundle()
        if (partnerId != null)
            bundle.putInt(PARTNER_ID, partnerId)
        intent.putExtras(bundle)
        activity.overridePendingTransition(0, 0)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * Null arguments are replaced rather than omitted: a null partnerId is sent as 1 and a null
     * navId as -1, so the receiver always finds both keys.
     */
    fun navigateToBillingPackageActivity(activity: Activity, partnerId: Int?, navId: Int?) {
        val intent = Intent(activity, BillingPackageActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val bundle = Bundle()
        bundle.putInt(PARTNER_ID, partnerId ?: 1)
        bundle.putInt(NAV_ID, navId ?: -1)
        intent.putExtras(bundle)
        activity.overridePendingTransition(0, 0)
        activity.startActivity(intent)
    }

    /**
     * Failures are handled in two stages: a string that fails to parse leaves uri null, and
     * nothing happens with no message; a parsed URI that no app can open (for example, no browser
     * installed) throws from startActivity and shows a short toast instead.
     */
    fun navigateToBrowser(activity: Context, selfCareUrl: String) {
        var uri: Uri? = null
        try {
            uri = selfCareUrl.toUri()
        } catch (e: Exception) {
        }
        uri?.let {
            try {
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, uri)
                ContextCompat.startActivity(activity, browserIntent, null)
            } catch (e: Exception) {
                Toast.makeText(activity, "Unable to open link!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Catch-up entry by channel id. EPG_ID_KEY is written only for a non-null epgId, so the player
     * must check for the key's presence rather than rely on a value.
     */
    fun navigateToCatchUpFullScreenPlayerActivity(
        channelId: Int,
        epgId: Long?,
        activity: Activity
    ) {
        val intent = Intent(activity, ChannelPlayerActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val bundle = Bundle()
        bundle.putInt(CHANNEL_ID_KEY, channelId)
        if (epgId != null)
            bundle.putLong(EPG_ID_KEY, epgId)
        bundle.putBoolean(FULL_SCREEN, true)
        intent.putExtras(bundle)
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }

    /**
     * Opens channel details with the channel, optional group, optional programme and optional
     * requested time; null Parcelables and a null Serializable are stored as null entries, so the
     * keys are still present.
     */
    fun navigateToChannelActivity(
        activity: Activity,
        channelGroup: ChannelGroup?,
        channel: Channel,
        programme: ChannelEpgProgramme?,
        startTime: DateTime?
    ) {
        val intent = Intent(activity, ChannelDetailsActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable(CHANNEL_KEY, channel)
        bundle.putParcelable(GROUP_KEY, channelGroup)
        bundle.putParcelable(PROGRAMME_KEY, programme)
        // Joda DateTime is Serializable, so the requested time travels as a Serializable and must
        // be read back the same way.
        bundle.putSerializable(REQUESTED_TIME, startTime)
        intent.putExtras(bundle)
        activity.overridePendingTransition(0, 0)
        activity.startActivity(intent)
    }

    /**
     * Unlike the other channel-player entries, this one sets no task flags and uses
     * startActivityForResult, so the caller stays beneath the player and receives its result under
     * CHANNEL_PLAYER_RESULT.
     */
    fun navigateToChannelPlayer(
        activity: Activity,
        channel: Channel?,
        channelGroup: ChannelGroup?,
        epgProgramme: ChannelEpgProgramme?,
        skipTime: DateTime?,
        fullscreen: Boolean = true

    ) {
        val intent = Intent(activity, ChannelPlayerActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable(GROUP_KEY, channelGroup)
        bundle.putParcelable(CHANNEL_KEY, channel)
        bundle.putParcelable(PROGRAMME_KEY, epgProgramme)
        bundle.putBoolean(FULL_SCREEN, fullscreen)
        // The skip time shares REQUESTED_TIME with the details screen, so the player and the
        // details screen read the same key.
        bundle.putSerializable(REQUESTED_TIME, skipTime)
        intent.putExtras(bundle)
        activity.overridePendingTransition(0, 0)
        activity.startActivityForResult(intent, CHANNEL_PLAYER_RESULT)
    }

    /**
     * Replaces the caller with the code verification screen and finishes it.
     */
    fun navigateToCodeVerificationActivity(activity: Activity) {
        val intent = Intent(activity, CodeVerificationActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }

    /**
     * Contact screen is stacked on the caller with the default animation.
     */
    fun navigateToContactActivity(activity: Activity) {
        val intent = Intent(activity, ContactSupportActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Same extras as the Long-typed catch-up entry, but this version also finishes the caller
     * after starting the player in a new cleared task.
     */
    fun navigateToFullScreenPlayerActivity(
        channelId: Int,
        epgId: Long?,
        activity: Activity
    ) {
        val actionIntent = Intent(activity, ChannelPlayerActivity::class.java)
        actionIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        val bundle = Bundle()
        bundle.putInt(CHANNEL_ID_KEY, channelId)
        if (epgId != null)
            bundle.putLong(EPG_ID_KEY, epgId)
        bundle.putBoolean(FULL_SCREEN, true)
        actionIntent.putExtras(bundle)
        activity.startActivity(actionIntent)
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }

    /**
     * Stacks the highlights list without animation.
     */
    fun navigateToHighlightsActivity(activity: Activity) {
        val intent = Intent(activity, HighlightActivity::class.java)
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }

    /**
     * Every highlight level is optional; highlightMaster defaults to -1 and is always written, so
     * -1 reaches the player whenever the caller gives no value.
     */
    fun navigateToHighlightsPlayerActivity(
        activity: Activity,
        sport: HighlightSport?,
        league: HighlightLeague?,
        event: HighlightEvent?,
        highlight: Highlight?,
        highlightMaster: Int = -1
    ) {
        val intent = Intent(activity, HighlightsPlayerActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable(HIGHLIGHT_SPORT, sport)
        bundle.putParcelable(HIGHLIGHT_LEAGUE, league)
        bundle.putParcelable(HIGHLIGHT_EVENT, event)
        bundle.putParcelable(HIGHLIGHT, highlight)
        bundle.putInt(HIGHLIGHT_MASTER, highlightMaster)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * Plain push of HomeActivity with no flags, unlike chooseAndStartActivity, so the caller
     * remains on the back stack.
     */
    fun navigateToHomeActivity(activity: Activity) {
        val intent = Intent(activity, HomeActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Info screen is pushed on top of the caller.
     */
    fun navigateToInfoActivity(activity: Activity) {
        val intent = Intent(activity, InfoActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Live playback gets only the channel id and FULL_SCREEN; with no EPG id and no time extra,
     * the player has only the channel to go on.
     */
    fun navigateToLiveFullScreenPlayerActivity(channelId: Int, activity: Activity) {
        val intent = Intent(activity, ChannelPlayerActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val bundle = Bundle()
        bundle.putInt(CHANNEL_ID_KEY, channelId)
        bundle.putBoolean(FULL_SCREEN, true)
        intent.putExtras(bundle)
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }

    /**
     * Restarts at LoaderActivity in a fresh task and passes the mode as a Serializable under
     * LOADER_MODE_KEY, which the loader reads back with the same type.
     */
    fun navigateToLoaderActivity(activity: Activity, mode: LoaderActivity.LoaderMode) {
        val intent = Intent(activity, LoaderActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val bundle = Bundle()
        bundle.putSerializable(LOADER_MODE_KEY, mode)
        intent.putExtras(bundle)
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }

    /**
     * Replaces the caller with the login screen and finishes it.
     */
    fun navigateToLogin(activity: Activity) {
        val intent = Intent(activity, LoginActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }

    /**
     * With clearBackstack true, MainActivity becomes the only activity in a new task; with false,
     * it is pushed on top of the caller, which stays alive in both cases.
     */
    fun navigateToMainActivity(activity: Activity, clearBackstack: Boolean) {
        val intent = Intent(activity, MainActivity::class.java)
        if (clearBackstack)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.overridePendingTransition(0, 0)
        activity.startActivity(intent)
    }

    /**
     * Movie details receive the whole Parcelable VodItem, whereas show details receive only an id.
     */
    fun navigateToMovieDetailsActivity(activity: Activity, movie: VodItem?) {
        val intent = Intent(activity, MovieDetailsActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable(MOVIE, movie)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * The movie player reads the same VOD_ITEM_KEY as the preview player but gets no playback
     * time.
     */
    fun navigateToMoviePlayerActivity(activity: Activity, vodItem: VodItem?) {
        val intent = Intent(activity, MoviePlayerActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable(VOD_ITEM_KEY, vodItem)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    fun navigateToNewUserActivity(activity: Activity) {
        val intent = Intent(activity, NewUserActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }

    fun navigateToOurArenaActivity(activity: Activity) {
        val intent = Intent(activity, OurArenaTabsActivity::class.java)
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }

    /**
     * The live and non-live Arena players take the same single Parcelable event under
     * OUR_ARENA_EVENT and differ only in the target activity.
     */
    fun navigateToOurArenaLivePlayer(activity: Activity, event: OurArenaEventResponse) {
        val intent = Intent(activity, OurArenaLivePlayerActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable(OUR_ARENA_EVENT, event)
        intent.putExtras(bundle)
        activity.overridePendingTransition(0, 0)
        activity.startActivity(intent)
    }

    fun navigateToOurArenaPlayer(activity: Activity, event: OurArenaEventResponse) {
        val intent = Intent(activity, OurArenaPlayerActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable(OUR_ARENA_EVENT, event)
        intent.putExtras(bundle)
        activity.overridePendingTransition(0, 0)
        activity.startActivity(intent)
    }

    /**
     * Team details receive the Parcelable team under OUR_ARENA_TEAM; the caller stays on the
     * stack.
     */
    fun navigateToOurArenaTeamDetailsActivity(activity: Activity, team: OurArenaTeamResponse) {
        val intent = Intent(activity, OurArenaTeamDetailsActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable(OUR_ARENA_TEAM, team)
        intent.putExtras(bundle)
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }

    /**
     * As with billing login, PARTNER_ID is left out when it is null, and the caller is finished.
     */
    fun navigateToPartnerLogin(activity: Activity, partnerId: Int?) {
        val intent = Intent(activity, LoginPartnerActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val bundle = Bundle()
        if (partnerId != null)
            bundle.putInt(PARTNER_ID, partnerId)
        intent.putExtras(bundle)
        activity.overridePendingTransition(0, 0)
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * The start position goes in as a Long under PLAYBACK_TIME_KEY; the show player puts an Int
     * under that same key, and a Bundle returns the default rather than converting when the
     * getter's type differs.
     */
    fun navigateToPreviewPlayerActivity(
        activity: Activity,
        vodItem: VodItem?,
        timeForMovieUrl: Long
    ) {
        val intent = Intent(activity, PreviewPlayerActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable(VOD_ITEM_KEY, vodItem)
        bundle.putLong(PLAYBACK_TIME_KEY, timeForMovieUrl)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    fun navigateToRadioListActivity(activity: Activity) {
        val intent = Intent(activity, RadioListActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * A null phone number is stored as a null String, so the key exists but holds null.
     */
    fun navigateToRequestPassChange(activity: Activity, phoneNumber: String?) {
        val intent = Intent(activity, PasswordChangeActivity::class.java)
        val bundle = Bundle()
        bundle.putString(PHONE_NUMBER, phoneNumber)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * Settings are pushed on top of the caller.
     */
    fun navigateToSettingsActivity(activity: Activity) {
        val intent = Intent(activity, SettingsActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Replaces the caller with the setup screen and finishes it.
     */
    fun navigateToSetupActivity(activity: Activity) {
        val intent = Intent(activity, SetupActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
        activity.finish()
    }

    /**
     * The show player receives the show under TV_SHOW, the episode under the literal key
     * "season_number", and the resume position as an Int.
     */
    fun navigateToShowPlayerActivity(
        activity: Activity,
        tvShow: TvShow?,
        tvEpisode: TvShowEpisode?,
        position: Int
    ) {
        val intent = Intent(activity, TvShowPlayerActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable(TV_SHOW, tvShow)
        bundle.putParcelable("season_number", tvEpisode)
        bundle.putInt(PLAYBACK_TIME_KEY, position)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * The check-mark flag is always written; the caller is finished only when finish is true, so
     * with false, Back can return to it.
     */
    fun navigateToTermsActivity(activity: Activity, showCheckMark: Boolean, finish: Boolean) {
        val intent = Intent(activity, TermsActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val bundle = Bundle()
        bundle.putBoolean(SHOW_CHECK_MARK, showCheckMark)
        intent.putExtras(bundle)
        activity.startActivity(intent)
        if (finish)
            activity.finish()
    }

    /**
     * The terms and privacy screen is pushed without flags.
     */
    fun navigateToTermsAndPrivacyActivity(activity: Activity) {
        val intent = Intent(activity, TermsAndPrivacyActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Two actions happen in one call: the method tries to open the URL at once and then returns a
     * one-shot PendingIntent wrapping the same ACTION_VIEW intent, so a caller that only wants the
     * PendingIntent also triggers an immediate launch.
     */
    fun navigateToUrl(context: Context, url: String): PendingIntent {
        var uri: Uri? = null
        try {
            uri = url.toUri()
        } catch (e: Exception) {
        }
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            ContextCompat.startActivity(context, intent, null)
        } catch (e: Exception) {
            // When the direct launch throws, a StartupRunnable built from the context and 2 is
            // posted to the main looper, so it runs on the main thread whichever thread called
            // this method.
            val runnable = StartupRunnable(context, 2)
            Handler(context.mainLooper).post(runnable)
        }
        // FLAG_ONE_SHOT lets the returned PendingIntent be sent only once.
        return createPendingIntent(context, intent, PendingIntent.FLAG_ONE_SHOT)
    }

    fun navigateToVodHomeActivity(activity: Activity) {
        val intent = Intent(activity, VodHomeActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * The list type is passed as a Serializable; no group is supplied here, unlike the
     * group-specific variant below.
     */
    fun navigateToVodListActivity(activity: Activity, listType: VodListActivity.ListType) {
        val intent = Intent(activity, VodListActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable(LIST_TYPE_KEY, listType)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * The list type is fixed to GROUP, and the VodGroup is supplied under GROUP_KEY, the same key
     * the channel screens use for ChannelGroup.
     */
    fun navigateWithGroupToVodListActivity(activity: Activity, movieGroup: VodGroup) {
        val intent = Intent(activity, VodListActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable(LIST_TYPE_KEY, VodListActivity.ListType.GROUP)
        bundle.putParcelable(GROUP_KEY, movieGroup)
        intent.putExtras(bundle)
        activity.overridePendingTransition(0, 0)
        activity.startActivity(intent)
    }

    /**
     * Restarts at LoaderActivity in a fresh task with no LOADER_MODE_KEY and no animation
     * override, unlike navigateToLoaderActivity; the safe calls skip the start and finish when
     * activity is null.
     */
    fun startLoaderActivity(activity: Activity?) {
        val intent = Intent(activity, LoaderActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity?.startActivity(intent)
        activity?.finish()
    }

    /**
     * This overload differs from the other catch-up entry only by the type of its second
     * parameter, so a call passing a bare null literal there is ambiguous in Kotlin and does not
     * compile. The start time goes under HIGHLIGHT_START_KEY, not EPG_ID_KEY or REQUESTED_TIME,
     * and only when it is non-null.
     */
    fun navigateToCatchUpFullScreenPlayerActivity(
        channelId: Int,
        startTime: DateTime?,
        activity: Activity
    ) {
        val intent = Intent(activity, ChannelPlayerActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val bundle = Bundle()
        bundle.putInt(CHANNEL_ID_KEY, channelId)
        if (startTime != null) {
            bundle.putSerializable(HIGHLIGHT_START_KEY, startTime)
        }
        bundle.putBoolean(FULL_SCREEN, true)
        intent.putExtras(bundle)
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }
}
