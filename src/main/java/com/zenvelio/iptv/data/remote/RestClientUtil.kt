/*
 * Turns server payloads into app models. fillMissingEpg builds one channel's ChannelEpgSyncData,
 * with placeholder programmes filling any gaps. parseChannels, parseRadios and parseStreamEpg walk
 * positional JSON arrays, reading each field by its index, into channel groups, radio groups and
 * home stream items. The object keeps no state, so its methods can be called in any order. Each
 * parser returns an empty list on null input, but a missing required index makes the org.json
 * getters throw JSONException, which is not caught here.
 */
package com.zenvelio.iptv.data.remote

import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.data.models.channel.ChannelEpgSyncData
import com.zenvelio.iptv.data.models.channel.ChannelGroup
import com.zenvelio.iptv.data.models.home.HomeItemStream
import com.zenvelio.iptv.data.models.home.HomeType
import com.zenvelio.iptv.data.models.radio.Radio
import com.zenvelio.iptv.data.models.radio.RadioGroup
import com.zenvelio.iptv.data.models.vod.VodGroupContentType
import com.zenvelio.iptv.data.remote.api.EpgDateAdapter
import com.zenvelio.iptv.shared.utils.cetNowTime
import org.json.JSONArray

object RestClientUtil {

    /**
     * Only the first key of the map is read, and any further channels are ignored. With an empty
     * map the key is null and every lookup misses, so the result has channelId -1, a null name and
     * no programmes.
     */
    fun fillMissingEpg(epgSyncData: Map<String, ChannelEpgSyncData>): ChannelEpgSyncData {

        val key = epgSyncData.keys.firstOrNull()

        epgSyncData[key]?.let {
            // The map key carries the channel id; it is written back so the loop and the result
            // can copy it. A non-numeric key makes toInt throw NumberFormatException.
            it.channelId = key?.toInt() ?: -1
        }

        val epgProgrammesData = epgSyncData[key]?.programme
        val epgProgrammes = mutableListOf<ChannelEpgProgramme>()
        // Each source programme is stamped in place with the channel id and name before it is
        // appended, so the server's order is kept.
        epgProgrammesData?.onEachIndexed { index, epgProgramme ->
            epgProgramme.channelId = epgSyncData[key]?.channelId
            epgProgramme.channelName = epgSyncData[key]?.channelName
            epgProgrammes.add(epgProgramme)
            // Insert a placeholder entry wherever two consecutive programmes leave a gap
            (index + 1).let { nextIndex ->
                if (nextIndex < epgProgrammesData.size) {
                    epgProgrammesData[nextIndex].let {
                        // Any mismatch between one end and the next start counts as a gap,
                        // overlaps included. Example: a show ending 20:00 followed by one starting
                        // 20:30 yields a placeholder running 20:00 to 20:30; nothing is added
                        // after the last programme.
                        if (epgProgramme.endInDateTime != it.startInDateTime) {
                            epgProgrammes.add(
                                ChannelEpgProgramme(
                                    id = -1,
                                    episodeNum = -1,
                                    channel = "No epg data",
                                    start = epgProgramme.stop,
                                    stop = it.start,
                                    desc = "No available epg data",
                                    channelName = epgProgramme.channelName,
                                    channelId = null
                                )
                            )
                        }
                    }
                }
            }
        }

        // synced records when the gaps were filled, not a time sent by the server.
        return ChannelEpgSyncData(
            channelId = epgSyncData[key]?.channelId ?: -1,
            channelName = epgSyncData[key]?.channelName,
            synced = cetNowTime().toDate(),
            programme = epgProgrammes
        )
    }

    /**
     * Each group row is read as [name, channel rows, content type]. An empty list is returned when
     * either argument is null.
     */
    fun parseChannels(lang: String?, response: JSONArray?): List<ChannelGroup> {

        if (response == null || lang == null) return emptyList()

        val channelGroups = mutableListOf<ChannelGroup>()

        for (i in 0 until response.length()) {
            val groupObj = response.getJSONArray(i)

            val group = ChannelGroup()
            group.apply {
                name = groupObj.getString(0)
                typeVodContent = VodGroupContentType.valueOf(groupObj.getInt(2))
                // The group id is its index in the response; each of its channels gets the same
                // value as groupId.
                id = i
            }

            // Only the group named exactly "Svi kanali" takes positions from the server (index 7).
            // Every other group numbers its channels 1, 2, 3 in row order.
            val globalPositions: Boolean = group.name == "Svi kanali"
            var groupPosition: Int? = if (globalPositions) null else 0

            val channels = mutableListOf<Channel>()

            val channelsArray = groupObj.getJSONArray(1)
            for (j in 0 until channelsArray.length()) {

                val channelJson = channelsArray.getJSONArray(j)

                val channel = Channel()
                channel.apply {
                    if (!channelJson.isNull(0)) name = channelJson.getString(0)
                    if (!channelJson.isNull(1)) channelUrl = channelJson.getString(1)
                    id = channelJson.getInt(2)
                    if (!channelJson.isNull(3)) {
                        val epgTitle = channelJson.getString(3)
                        // A present but empty EPG title sets epgProvided to false; a null title
                        // leaves the Channel default.
                        epgProvided = epgTitle.isNotEmpty()
                    }
                    if (!channelJson.isNull(4)) iconUrl =
                        channelJson.getString(4)
                    if (!channelJson.isNull(5)) iconUrlDark =
                        channelJson.getString(5)
                    if (!channelJson.isNull(6)) maxDelay =
                        channelJson.getInt(6)
                }

                channel.groupId = i
                channel.groupName = group.name
                // The counter is bumped first and the new value is used, so the first channel gets
                // position 1.
                groupPosition?.let {
                    groupPosition = it + 1
                    channel.position = it + 1
                } ?: run {
                    if (!channelJson.isNull(7)) channel.position = channelJson.getInt(7)
                }
                if (!channelJson.isNull(10)) channel.hasBets = channelJson.getBoolean(10)

                channels.add(channel)
            }
            group.channels = channels
            // When lang contains "AL", only the six listed group names are kept; for any other
            // lang every group is kept.
            if (lang.contains("AL")) {
                when (group.name) {
                    "Domestic channels" -> channelGroups.add(group)
                    "Kanali za odrasle" -> channelGroups.add(group)
                    "Domaći kanali" -> channelGroups.add(group)
                    "Foreign channels" -> channelGroups.add(group)
                    "Strani kanali" -> channelGroups.add(group)
                    "Adult channels" -> channelGroups.add(group)
                }
            } else {
                channelGroups.add(group)
            }
        }

        return channelGroups
    }

    /**
     * The body text is parsed here, so malformed JSON throws JSONException. Radio rows are [name,
     * url, id], and all three fields are required.
     */
    fun parseRadios(response: String?): List<RadioGroup> {

        if (response == null) return emptyList()

        val radioGroups = mutableListOf<RadioGroup>()
        val radioJson = JSONArray(response)

        for (i in 0 until radioJson.length()) {
            val groupObj = radioJson.getJSONArray(i)

            val group = RadioGroup().apply {
                name = groupObj.getString(0)
                id = i
            }

            val radios = mutableListOf<Radio>()

            val radiosArray = groupObj.getJSONArray(1)

            for (j in 0 until radiosArray.length()) {

                val radioJson = radiosArray.getJSONArray(j)

                val radio = Radio()
                radio.apply {
                    name = radioJson.getString(0)
                    radioUrl = radioJson.getString(1)
                    id = radioJson.getInt(2)
                }

                radio.groupId = i

                radios.add(radio)
            }

            group.radios = radios
            radioGroups.add(group)
        }

        return radioGroups
    }


    /**
     * Three levels of arrays are expected. Middle entries that are not arrays are skipped, but an
     * outer entry that is not an array throws. All rows are flattened into one list in reading
     * order.
     */
    fun parseStreamEpg(jsonArray: JSONArray?): List<HomeItemStream> {

        if (jsonArray == null) return emptyList()

        val streamsEpg = mutableListOf<HomeItemStream>()

        for (i in 0 until jsonArray.length()) {

            val innerArray = jsonArray.getJSONArray(i)

            for (j in 0 until innerArray.length()) {

                if (innerArray.optJSONArray(j) != null) {
                    val innerInnerArray = innerArray.getJSONArray(j)

                    for (k in 0 until innerInnerArray.length()) {
                        // A non-array row is skipped, and parsing goes on with the next row.
                        innerInnerArray.optJSONArray(k)?.let {

                            val adapter = EpgDateAdapter()

                            val stream = HomeItemStream().apply {
                                // Only the exact string "series" maps to SHOW; any other non-null
                                // value becomes MOVIE.
                                if (!it.isNull(0)) type =
                                    if (it.getString(0) == "series") HomeType.SHOW else HomeType.MOVIE
                                if (!it.isNull(1)) order = it.getInt(1)
                                if (!it.isNull(2)) channelId = it.getInt(2)
                                if (!it.isNull(3)) smallImage = it.getString(3)
                                if (!it.isNull(4)) bigImage = it.getString(4)
                                if (!it.isNull(5)) id = it.getLong(5)
                                if (!it.isNull(6)) contentId = it.getLong(6)
                                if (!it.isNull(7)) start = adapter.fromJson(it.getString(7))
                                if (!it.isNull(8)) stop = adapter.fromJson(it.getString(8))
                                if (!it.isNull(9)) title = it.getString(9)
                                if (!it.isNull(10)) desc = it.getString(10)
                            }
                            streamsEpg.add(stream)
                        } ?: continue
                    }
                }
            }
        }
        return streamsEpg
    }
}
