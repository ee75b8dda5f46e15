/*
 * Keeps the app's persisted settings in the default SharedPreferences and exposes each one as a
 * typed property. Each getter returns a fixed fallback when the key is missing, and each setter
 * writes with apply(). When the constructor gets a null context, every read returns its fallback
 * and every write does nothing. The grouped methods (setCredentials, setSid, clearOurArenaData,
 * clearOnLogout, resetCredentials) only assign several properties in turn, so each assignment is
 * its own apply() edit. Instances hold no state of their own beyond the preferences handle. Every
 * instance built from a context reads and writes the same default preferences file, so they see
 * each other's values.
 */
package com.zenvelio.iptv.data

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class Prefs(context: Context?) {
    /**
     * Stays null for the whole life of the object when no context is passed, so every ?. chain
     * below falls through to the literal after the elvis operator.
     */
    private val preferences: SharedPreferences? = context?.let { PreferenceManager.getDefaultSharedPreferences(context) }

    /**
     * Like most properties here, the type comes from the getter (String), so the setter only
     * accepts non-null values; setSid is the path that maps nulls to "".
     */
    var sid
        set(value) {
            preferences?.edit()?.putString(API_SID, value)?.apply()
        }
        get() = preferences?.getString(API_SID, "") ?: ""

    var sidName
        set(value) {
            preferences?.edit()?.putString(API_NAME, value)?.apply()
        }
        get() = preferences?.getString(API_NAME, "") ?: ""

    /**
     * -1 marks "no partner"; both clearOnLogout and resetCredentials write -1 back rather than
     * removing the key.
     */
    var partnerId
        set(value) {
            preferences?.edit()?.putInt(PARTNER_ID, value)?.apply()
        }
        get() = preferences?.getInt(PARTNER_ID, -1) ?: -1

    var postpaid
        set(value) {
            preferences?.edit()?.putBoolean(POSTPAID, value)?.apply()
        }
        get() = preferences?.getBoolean(POSTPAID, false) ?: false

    /**
     * Defaults to true, so a fresh install reads as if it had already returned from the action
     * until something stores false.
     */
    var returnedFromAction
        set(value) {
            preferences?.edit()?.putBoolean(RETURNED_FROM_ACTION, value)?.apply()
        }
        get() = preferences?.getBoolean(RETURNED_FROM_ACTION, true) ?: true

    var pushToken
        set(value) {
            preferences?.edit()?.putString(PROPERTY_REG_ID, value)?.apply()
        }
        get() = preferences?.getString(PROPERTY_REG_ID, "") ?: ""

    var promoCodeOnRegister
        set(value) {
            preferences?.edit()?.putString(PROMO_CODE_ON_REGISTER, value)?.apply()
        }
        get() =
            preferences?.getString(PROMO_CODE_ON_REGISTER, "") ?: ""

    /**
     * Reads 0 both when nothing is stored and when the context was null, so callers cannot tell
     * those cases from a stored 0.
     */
    var timeDelay
        set(value) {
            preferences?.edit()?.putInt(TIME_DELAY_KEY, value)?.apply()
        }
        get() =
            preferences?.getInt(TIME_DELAY_KEY, 0) ?: 0

    /**
     * Makes two separate apply() edits, one per field, not a single combined commit.
     */
    fun setCredentials(name: String, password: String) {
        username = name
        userPassword = password
    }

    /**
     * A null id or name is stored as "", which is also what the getters return for an absent key,
     * so "never set" and "set to null" read the same afterwards.
     */
    fun setSid(id: String?, name: String?) {
        sid = id ?: ""
        sidName = name ?: ""
    }

    var username
        set(value) {
            preferences?.edit()?.putString(USER_NAME, value)?.apply()
        }
        get() = preferences?.getString(USER_NAME, "") ?: ""

    var userPassword
        set(value) {
            preferences?.edit()?.putString(USER_PASSWORD, value)?.apply()
        }
        get() = preferences?.getString(USER_PASSWORD, "") ?: ""

    var rememberMe
        set(value) {
            preferences?.edit()?.putBoolean(REMEMBER_ME, value)?.apply()
        }
        get() = preferences?.getBoolean(REMEMBER_ME, false) ?: false

    /**
     * Falls back to "sr_RS" when no locale has been stored.
     */
    var locale
        set(value) {
            preferences?.edit()?.putString(APP_LOCALE, value)?.apply()
        }
        get() = preferences?.getString(APP_LOCALE, "sr_RS") ?: "sr_RS"

    /**
     * Takes the first two characters, e.g. "sr_RS" becomes "sr". A stored value shorter than two
     * characters, such as "", makes substring throw StringIndexOutOfBoundsException.
     */
    val localeForRequest
        get() = locale.substring(0, 2)

    var userLastNick
        set(value) {
            preferences?.edit()?.putString(APP_LAST_NICK, value)?.apply()
        }
        get() = preferences?.getString(APP_LAST_NICK, "") ?: ""

    /**
     * The three tab selections below default to index 0, which is the first tab.
     */
    var selectedOurArenaBottomTab
        set(value) {
            preferences?.edit()?.putInt(OUR_ARENA_BOTTOM_TAB, value)?.apply()
        }
        get() = preferences?.getInt(OUR_ARENA_BOTTOM_TAB, 0) ?: 0

    var selectedOurArenaEventsTab
        set(value) {
            preferences?.edit()?.putInt(OUR_ARENA_EVENTS_TAB, value)?.apply()
        }
        get() = preferences?.getInt(OUR_ARENA_EVENTS_TAB, 0) ?: 0

    var selectedOurArenaTeamsTab
        set(value) {
            preferences?.edit()?.putInt(OUR_ARENA_TEAMS_TAB, value)?.apply()
        }
        get() = preferences?.getInt(OUR_ARENA_TEAMS_TAB, 0) ?: 0

    /**
     * The six ourArena ids below use -1 for "nothing chosen".
     */
    var ourArenaSportId
        set(value) {
            preferences?.edit()?.putInt(OUR_ARENA_SPORT, value)?.apply()
        }
        get() = preferences?.getInt(OUR_ARENA_SPORT, -1) ?: -1

    var ourArenaDivisionId
        set(value) {
            preferences?.edit()?.putInt(OUR_ARENA_DIVISION, value)?.apply()
        }
        get() = preferences?.getInt(OUR_ARENA_DIVISION, -1) ?: -1

    var ourArenaLeagueId
        set(value) {
            preferences?.edit()?.putInt(OUR_ARENA_LEAGUE, value)?.apply()
        }
        get() = preferences?.getInt(OUR_ARENA_LEAGUE, -1) ?: -1

    var ourArenaRoundId
        set(value) {
            preferences?.edit()?.putInt(OUR_ARENA_ROUND, value)?.apply()
        }
        get() = preferences?.getInt(OUR_ARENA_ROUND, -1) ?: -1

    var ourArenaAgeId
        set(value) {
            preferences?.edit()?.putInt(OUR_ARENA_AGE, value)?.apply()
        }
        get() = preferences?.getInt(OUR_ARENA_AGE, -1) ?: -1

    var ourArenaGenderId
        set(value) {
            preferences?.edit()?.putInt(OUR_ARENA_GENDER, value)?.apply()
        }
        get() = preferences?.getInt(OUR_ARENA_GENDER, -1) ?: -1

    /**
     * Resets four of the six filter ids (division, gender, age, league); ourArenaSportId and
     * ourArenaRoundId keep their stored values.
     */
    fun clearOurArenaData() {
        ourArenaDivisionId = -1
        ourArenaGenderId = -1
        ourArenaAgeId = -1
        ourArenaLeagueId = -1
    }

    /**
     * Touches only playback and selection state plus partnerId and postpaid; username, password,
     * sid, locale and the shown-message flags are not written here.
     */
    fun clearOnLogout() {
        // Matches the getter's default of MODE_ALWAYS_PLAYBACK, not MODE_NO_PLAYBACK.
        preview = DataConst.MODE_ALWAYS_PLAYBACK
        lastLogin = 0
        adultAllowed = false
        selectedChannelPosition = 0
        selectedGroupPosition = 0
        partnerId = -1
        postpaid = false
        channelId = -1
        epgId = -1
        channelGroupId = -1
    }

    /**
     * Works on raw key strings, so callers pass the public companion constants. After removal, the
     * matching getter returns its fallback again.
     */
    fun remove(key: String) {
        preferences?.edit()?.remove(key)?.apply()
    }

    /**
     * With rememberMe true, the stored username and password survive and only the session fields
     * are reset. With it false, both are blanked too.
     */
    fun resetCredentials() {
        if (!rememberMe) {
            username = ""
            userPassword = ""
        }
        sid = ""
        sidName = ""
        partnerId = -1
        postpaid = false
        preferences?.all?.clear()
    }

    var vodDisclaimerShown
        set(value) {
            preferences?.edit()?.putBoolean(CODE_DISCLAIMER_KEY, value)?.apply()
        }
        get() = preferences?.getBoolean(CODE_DISCLAIMER_KEY, false) ?: false

    var codeRequested
        set(value) {
            preferences?.edit()?.putBoolean(CODE_REQUIRED_KEY, value)?.apply()
        }
        get() =
            preferences?.getBoolean(CODE_REQUIRED_KEY, false) ?: false

    var isMuted
        set(value) {
            preferences?.edit()?.putBoolean(ARG_MUTE, value)?.apply()
        }
        get() =
            preferences?.getBoolean(ARG_MUTE, false) ?: false

    /**
     * Flips isMuted and returns these prefs, so the caller reads the new state from them.
     */
    fun toggleMute(): Prefs {
        isMuted = !isMuted
        return this
    }

    var isEpgMode
        set(value) {
            preferences?.edit()?.putBoolean(ARG_EPG, value)?.apply()
        }
        get() =
            preferences?.getBoolean(ARG_EPG, false) ?: false

    /**
     * Defaults to DataConst.MODE_ALWAYS_PLAYBACK, the same value clearOnLogout writes, so a logout
     * leaves this reading as it did on a fresh install.
     */
    var preview
        set(value) {
            preferences?.edit()?.putInt(ARG_PREVIEW, value)?.apply()
        }
        get() = preferences?.getInt(ARG_PREVIEW, DataConst.MODE_ALWAYS_PLAYBACK) ?: DataConst.MODE_ALWAYS_PLAYBACK

    var resizeMode
        set(value) {
            preferences?.edit()?.putInt(ARG_VIDEO_RATIO, value)?.apply()
        }
        get() = preferences?.getInt(ARG_VIDEO_RATIO, DataConst.VIDEO_FILL) ?: DataConst.VIDEO_FILL

    var isSetupCompleted
        set(value) {
            preferences?.edit()?.putBoolean(ARG_SETUP_SHOWN, value)?.apply()
        }
        get() = preferences?.getBoolean(ARG_SETUP_SHOWN, false) ?: false

    /**
     * acceptSupportContact, notificationsEnabled and alarmsEnabled are the booleans here that
     * default to true; most of the others default to false.
     */
    var acceptSupportContact
        set(value) {
            preferences?.edit()?.putBoolean(ACCEPT_SUPPORT_CONTACT, value)?.apply()
        }
        get() = preferences?.getBoolean(ACCEPT_SUPPORT_CONTACT, true) ?: true

    var notificationsEnabled
        set(value) {
            preferences?.edit()?.putBoolean(ARG_NOTIFICATIONS, value)?.apply()
        }
        get() = preferences?.getBoolean(ARG_NOTIFICATIONS, true) ?: true

    /**
     * The setter always stores a Long; the getter also copes with an Int stored under the same
     * key.
     */
    var epgId
        set(value) {
            preferences?.edit()?.putLong(PROGRAMME_ID, value)?.apply()
        }
        get() = try {
            // SharedPreferences.getLong throws ClassCastException when the key holds a value of
            // another type, which sends control to the catch block.
            preferences?.getLong(PROGRAMME_ID, -1) ?: -1
        } catch (ex: ClassCastException) {
            // the value may be stored as an Int
            (preferences?.getInt(PROGRAMME_ID, -1) ?: -1).toLong()
        }

    var alarmsEnabled
        set(value) {
            preferences?.edit()?.putBoolean(ALARMS, value)?.apply()
        }
        get() =
            preferences?.getBoolean(ALARMS, true) ?: true

    /**
     * channelId and channelGroupId use -1 for "none" and are set back to -1 by clearOnLogout,
     * together with epgId.
     */
    var channelId
        set(value) {
            preferences?.edit()?.putInt(CHANNEL_ID, value)?.apply()
        }
        get() =
            preferences?.getInt(CHANNEL_ID, -1) ?: -1

    var channelGroupId
        set(value) {
            preferences?.edit()?.putInt(CHANNEL_GROUP_ID, value)?.apply()
        }
        get() =
            preferences?.getInt(CHANNEL_GROUP_ID, -1) ?: -1

    var askedNotifications
        set(value) {
            preferences?.edit()?.putBoolean(ARG_NOTIFICATIONS_CHOOSE, value)?.apply()
        }
        get() = preferences?.getBoolean(ARG_NOTIFICATIONS_CHOOSE, false) ?: false

    var startedFromNotification
        set(value) {
            preferences?.edit()?.putBoolean(ARG_STARTED_FROM_NOTIFICATION, value)?.apply()
        }
        get() = preferences?.getBoolean(ARG_STARTED_FROM_NOTIFICATION, false) ?: false

    /**
     * List positions default to 0, and clearOnLogout writes 0 back for both the channel and the
     * group position.
     */
    var selectedChannelPosition
        set(value) {
            preferences?.edit()?.putInt(SELECTED_CHANNEL_POSITION, value)?.apply()
        }
        get() = preferences?.getInt(SELECTED_CHANNEL_POSITION, 0) ?: 0

    var selectedGroupPosition
        set(value) {
            preferences?.edit()?.putInt(SELECTED_GROUP_POSITION, value)?.apply()
        }
        get() = preferences?.getInt(SELECTED_GROUP_POSITION, 0) ?: 0

    /**
     * The three favourite-message flags start false and are not reset by clearOnLogout or
     * resetCredentials, so once set they persist across logins.
     */
    var channelToFavoriteMessageShown
        set(value) {
            preferences?.edit()?.putBoolean(ARG_FAVORITES_CHANNEL_SHOWN, value)?.apply()
        }
        get() = preferences?.getBoolean(ARG_FAVORITES_CHANNEL_SHOWN, false) ?: false

    var vodToFavoriteMessageShown
        set(value) {
            preferences?.edit()?.putBoolean(ARG_FAVORITES_VOD_SHOWN, value)?.apply()
        }
        get() = preferences?.getBoolean(ARG_FAVORITES_VOD_SHOWN, false) ?: false

    var radioToFavoriteMessageShown
        set(value) {
            preferences?.edit()?.putBoolean(ARG_FAVORITES_RADIO_SHOWN, value)?.apply()
        }
        get() = preferences?.getBoolean(ARG_FAVORITES_RADIO_SHOWN, false) ?: false

    var tvChannelsDisclaimerShown
        set(value) {
            preferences?.edit()?.putBoolean(CHANNELS_DISCLAIMER_KEY, value)?.apply()
        }
        get() = preferences?.getBoolean(CHANNELS_DISCLAIMER_KEY, false) ?: false

    /**
     * Stored as a Long; clearOnLogout writes 0, which matches the fallback, so a cleared value and
     * a missing one read the same.
     */
    var lastLogin
        set(value) {
            preferences?.edit()?.putLong(LAST_LOGIN_TIMESTAMP, value)?.apply()
        }
        get() = preferences?.getLong(LAST_LOGIN_TIMESTAMP, 0L) ?: 0L

    /**
     * Set back to false by clearOnLogout; the stored adultPass is not changed there.
     */
    var adultAllowed
        set(value) {
            preferences?.edit()?.putBoolean(ADULT_CONTENT_ENABLED, value)?.apply()
        }
        get() = preferences?.getBoolean(ADULT_CONTENT_ENABLED, false) ?: false

    var adultPass: String?
        set(value) {
            preferences?.edit()?.putString(ADULT_PASS, value)?.apply()
        }
        get() = preferences?.getString(ADULT_PASS, ADULT_PASS) ?: ADULT_PASS

    /**
     * Falls back to DataConst.HIDE_DELAY_DEF_VALUE instead of 0, so a missing key yields that
     * constant.
     */
    var hideDelay
        set(value) {
            preferences?.edit()?.putInt(ARG_HIDE_DELAY, value)?.apply()
        }
        get() = preferences?.getInt(ARG_HIDE_DELAY, DataConst.HIDE_DELAY_DEF_VALUE) ?: DataConst.HIDE_DELAY_DEF_VALUE

    /**
     * Starts false and is not cleared by either logout method, so acceptance lasts across
     * sessions.
     */
    var areTermsAccepted
        set(value) {
            preferences?.edit()?.putBoolean(TERMS_ACCEPTED, value)?.apply()
        }
        get() = preferences?.getBoolean(TERMS_ACCEPTED, false) ?: false

    /**
     * The string values are the actual storage keys. Renaming a value makes existing installs lose
     * the data saved under the old text, while renaming a constant is harmless.
     */
    companion object {
        private const val API_SID = "api_sid"
        private const val API_NAME = "api_name"
        /**
         * Keys declared without private can be reached from outside, for example to pass to
         * remove(); the private ones can only be changed through their properties.
         */
        const val PARTNER_ID = "partner_id"
        private const val USER_NAME = "user_name"
        private const val USER_PASSWORD = "user_password"
        private const val REMEMBER_ME = "remember_me"
        private const val APP_LOCALE = "app_locale"
        private const val APP_LAST_NICK = "app_last_nick"
        const val OUR_ARENA_LEAGUE = "our_arena_league"
        const val OUR_ARENA_ROUND = "our_arena_round"
        const val OUR_ARENA_GENDER = "our_arena_gender"
        const val OUR_ARENA_AGE = "our_arena_age"
        const val OUR_ARENA_DIVISION = "our_arena_division"
        const val OUR_ARENA_SPORT = "our_arena_sport"
        const val OUR_ARENA_BOTTOM_TAB = "our_arena_bottom_tab"
        const val OUR_ARENA_TEAMS_TAB = "our_arena_teams_tab"
        const val OUR_ARENA_EVENTS_TAB = "our_arena_events_tab"
        const val POSTPAID = "postpaid"
        const val RETURNED_FROM_ACTION = "returned_from_action"
        private const val PROPERTY_REG_ID = "arg_push"
        const val PROMO_CODE_ON_REGISTER = "promo_code_on_register"
        const val TIME_DELAY_KEY = "time_delay_key"

        const val CODE_REQUIRED_KEY = "code_required"
        const val CODE_DISCLAIMER_KEY = "code_vod_disclaimer"
        const val CHANNELS_DISCLAIMER_KEY = "channels_code_vod_disclaimer"
        const val ADULT_PASS = "12345"

        private const val ARG_PREVIEW = "preview_key"
        private const val ARG_VIDEO_RATIO = "arg_video_ratio"
        private const val ARG_NOTIFICATIONS = "arg_notifications"
        private const val ARG_NOTIFICATIONS_CHOOSE = "arg_notifications_choose"
        private const val ARG_MUTE = "arg_mute_key"
        private const val PROGRAMME_ID = "arg_programme_id"
        private const val ARG_EPG = "arg_epg_key"
        private const val ARG_SETUP_SHOWN = "arg_setup_done"
        private const val ALARMS = "arg_alarms"
        private const val CHANNEL_ID = "arg_channel_id"
        private const val CHANNEL_GROUP_ID = "arg_channel_group_id"
        private const val ARG_STARTED_FROM_NOTIFICATION = "arg_started_from_notification"
        const val ACCEPT_SUPPORT_CONTACT = "accept_support_contact"
        const val SELECTED_CHANNEL_POSITION = "selected_channel_position"
        /**
         * The key text says tab while the constant says group; stored data lives under the text,
         * so this pairing has to stay as it is.
         */
        const val SELECTED_GROUP_POSITION = "selected_tab_position"
        const val ARG_FAVORITES_CHANNEL_SHOWN = "arg_favorites_channel_shown"
        const val ARG_FAVORITES_VOD_SHOWN = "arg_favorites_vod_shown"
        const val ARG_FAVORITES_RADIO_SHOWN = "arg_favorites_radio_shown"
        private const val LAST_LOGIN_TIMESTAMP = "last_login_timestamp"
        private const val ADULT_CONTENT_ENABLED = "adult_content_enabled"
        private const val ARG_HIDE_DELAY = "arg_hide_delay"
        private const val TERMS_ACCEPTED = "terms_accepted"
    }
}
