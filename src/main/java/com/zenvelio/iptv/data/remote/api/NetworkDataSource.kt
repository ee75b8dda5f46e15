/*
 * Sends channel, EPG, radio, advert and video-on-demand requests to the remote API. Each request
 * gets the session values sid and sidName from Prefs, and several also get the platform type from
 * PassableConstants. Two services are built lazily on first use: one for the main API and one for
 * EPG. Each method is a suspend call that returns a NetworkResponse holding either the parsed body
 * or an ErrorResponse.
 */
package com.zenvelio.iptv.data.remote.api

import com.zenvelio.iptv.data.PassableConstants
import com.zenvelio.iptv.data.Prefs
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgSyncData
import com.zenvelio.iptv.data.remote.basic.NetworkResponse
import com.zenvelio.iptv.data.remote.responses.ErrorResponse
import com.zenvelio.iptv.data.remote.responses.MobAdvertsResponse
import com.zenvelio.iptv.data.remote.responses.PlayUrlResponse
import com.zenvelio.iptv.data.remote.responses.VodPlayUrlResponse
import com.zenvelio.iptv.shared.utils.Time
import com.zenvelio.iptv.shared.utils.cetNowTime
import com.zenvelio.iptv.shared.utils.getApiLocale
import java.util.Calendar
import java.util.Date
import okhttp3.ResponseBody
import unnamed.ApiServiceFactory
import unnamed.EpgServiceProvider

class NetworkDataSource
(
    val client: APIClient,
    val prefs: Prefs,
    val passableConstants: PassableConstants
) {
    // The factory is given this data source and then invoked; its result is cast to APIService, so
    // any other returned type fails with ClassCastException on first access.
    private val apiService: Lazy<APIService> = lazy { ApiServiceFactory(this)() as APIService }
    // Built the same way as apiService, but only getEpgForChannel uses it.
    private val epgApiService: Lazy<APIService> = lazy { EpgServiceProvider(this)() as APIService }

    // Requests a play URL for channel cid, sending minutes as the delay value.
    suspend fun getChannelPlayResponse(cid: Int?, minutes: Int?): NetworkResponse<PlayUrlResponse, ErrorResponse> =
        apiService.value.getChannelPlayUrl(
            channelId = cid,
            sid = prefs.sid,
            sidName = prefs.sidName,
            delay = minutes,
            type = passableConstants.platform.value
        )

    // Asks for one day of EPG, from today's midnight in the Time calendar zone to 23:59:59; when
    // fullContent is true, the reference time is moved back by the channel's maxDelay minutes.
    suspend fun getEpgForChannel(channel: Channel?, fullContent: Boolean): NetworkResponse<Map<String, ChannelEpgSyncData>, ErrorResponse> {
        // A null channel never reaches the network and comes back as UnknownError.
        if (channel == null) return NetworkResponse.UnknownError(Throwable("channel is null"))

        // Subtracting minutes through set relies on a lenient Calendar to roll hours and days; for
        // example, 00:10 with a maxDelay of 30 becomes 23:40 of the previous day.
        val delayedCalendar = Time.getCalendarTimeZone().apply {
            set(Calendar.MINUTE, get(Calendar.MINUTE) - channel.maxDelay)
        }
        // Without fullContent, the reference time is the current CET time and maxDelay is ignored.
        val now: Date = if (fullContent) delayedCalendar.time else cetNowTime().toDate()

        val startNeededDate = Time.getCalendarTimeZone().apply {
            set(Calendar.MILLISECOND, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.HOUR_OF_DAY, 0)
        }.time

        // startDay is date-only text, while finishDay is a full timestamp of the reference time.
        val startDay = Time.getCompatDateFormat().format(startNeededDate)
        val finishDay = Time.getCompatTimestampFormat().format(now)

        // Appending 235959 to the date gives the end of today. In the 00:10 example the reference
        // time is not after midnight, so startTime becomes yesterday's 23:40 timestamp while
        // endTime stays today at 23:59:59.
        val queryCheckTime = startDay + "235959"

        // request from the start of the day unless the requested time lies before it
        return epgApiService.value
            .getEpgForChannel(
                channelId = channel.id,
                startTime = if (now.after(startNeededDate)) startDay + "000000" else finishDay,
                endTime = queryCheckTime
            )
    }

    // The https and single values are forwarded as they are, and the raw ResponseBody is returned
    // for the caller to parse.
    suspend fun getGroupsWithChannels(https: Int, single: Int?): NetworkResponse<ResponseBody, ErrorResponse> =
        apiService.value.getChannels(
            sid = prefs.sid,
            sidName = prefs.sidName,
            lang = prefs.locale.getApiLocale(),
            requestHttps = https,
            single = single,
            type = passableConstants.platform.value
        )

    suspend fun getGroupsWithRadios(): NetworkResponse<ResponseBody, ErrorResponse> =
        apiService.value.getRadiosList(
            sid = prefs.sid,
            sidName = prefs.sidName
        )

    suspend fun getMobAdverts(): NetworkResponse<MobAdvertsResponse, ErrorResponse> =
        apiService.value.getMobAdverts(
            sid = prefs.sid,
            sidName = prefs.sidName
        )

    suspend fun getVodGroups(lang: String): NetworkResponse<ResponseBody, ErrorResponse> =
        apiService.value.getVodGroups(
            sid = prefs.sid,
            sidName = prefs.sidName,
            lang = lang,
            type = passableConstants.platform.value
        )

    suspend fun getVodPlayResponse(mid: Int): NetworkResponse<VodPlayUrlResponse, ErrorResponse> =
        apiService.value.getVodPlayUrl(
            vodId = mid,
            sid = prefs.sid,
            sidName = prefs.sidName,
            type = passableConstants.platform.value
        )
}
