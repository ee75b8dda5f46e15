/*
 * Indexes one channel's EPG programmes by day. It is a sorted map from the start of each day's
 * first programme to that day's programmes, kept in input order. Lookups walk or flatten these
 * buckets: by id, by a moment in time, by calendar day with a fallback to the latest bucket, and
 * for the programme after a given one. currentProgramme reads the time from cetNowTime,
 * getNextProgramme reads day fields in the CET zone, and isSameDay uses the default Calendar zone.
 */
package com.zenvelio.iptv.data.local.cache

import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.shared.utils.Time
import com.zenvelio.iptv.shared.utils.cetNowTime
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.Calendar
import java.util.Date
import java.util.TreeMap

class EpgCacheEntry(epgList: List<ChannelEpgProgramme>?): TreeMap<Date, ArrayList<ChannelEpgProgramme>>() {

    init {
        // Groups programmes under the start date of the first programme of each day
        epgList?.let {
            // Each programme is compared only with the current bucket's key, so the input must be
            // sorted by start. Example: starts on 1 Mar 22:00, 2 Mar 00:30 and 2 Mar 06:00 give
            // key 1 Mar 22:00 with one item and key 2 Mar 00:30 with two. A null start throws.
            var pastProgrammeDate: Date? = null
            epgList
                .forEach { programme ->
                    pastProgrammeDate = if(pastProgrammeDate != null) {
                        if (Time.getSdfDate().format(programme.start!!) == Time.getSdfDate().format(pastProgrammeDate!!)) pastProgrammeDate else programme.start
                    } else {
                        programme.start
                    }
                    var item = this[pastProgrammeDate]
                    if (item == null) {
                        item = arrayListOf()
                        put(pastProgrammeDate!!, item)
                    }
                    item.add(programme)
                }
        }
    }

    /**
     * A null date stays at the current moment, because that is what Calendar.getInstance holds.
     * Only year, month and day are compared, in the default time zone.
     */
    private fun isSameDay(date1: Date?, date2: Date?): Boolean {
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        if (date1 != null) {
            calendar1.time = date1
        }
        if (date2 != null) {
            calendar2.time = date2
        }
        calendar1[Calendar.HOUR_OF_DAY] = 0
        calendar1[Calendar.MINUTE] = 0
        calendar1[Calendar.SECOND] = 0
        calendar1[Calendar.MILLISECOND] = 0
        calendar2[Calendar.HOUR_OF_DAY] = 0
        calendar2[Calendar.MINUTE] = 0
        calendar2[Calendar.SECOND] = 0
        calendar2[Calendar.MILLISECOND] = 0
        return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] && calendar1[Calendar.MONTH] == calendar2[Calendar.MONTH] && calendar1[Calendar.DAY_OF_MONTH] == calendar2[Calendar.DAY_OF_MONTH]
    }

    /**
     * If no key falls on the same day, the latest bucket is returned. On an empty map, keys.last()
     * throws NoSuchElementException.
     */
    fun getEntryForDate(date: Date?): Collection<ChannelEpgProgramme>? {
        val key = keys.toList()
        val foundDay = key.find { isSameDay(it, date) }

        val result = if (foundDay == null) {
            this[this.keys.last()]
        } else {
            this[foundDay]
        }

        return result
    }

    /**
     * This override and those below delegate unchanged to TreeMap.
     */
    override val size: Int
        get() {
            return super.size
        }

    override val entries: MutableSet<MutableMap.MutableEntry<Date, ArrayList<ChannelEpgProgramme>>>
        get() {
            return super.entries
        }

    override val keys: MutableSet<Date>
        get() {
            return super.keys
        }

    override val values: MutableCollection<ArrayList<ChannelEpgProgramme>>
        get() {
            return super.values
        }

    override fun containsKey(key: Date): Boolean {
        return super.containsKey(key)
    }

    override fun containsValue(value: ArrayList<ChannelEpgProgramme>): Boolean {
        return super.containsValue(value)
    }

    override fun get(key: Date): ArrayList<ChannelEpgProgramme>? {
        return super.get(key)
    }

    override fun getOrDefault(key: Date, defaultValue: ArrayList<ChannelEpgProgramme>): ArrayList<ChannelEpgProgramme> {
        return super.getOrDefault(key, defaultValue)
    }

    override fun remove(key: Date): ArrayList<ChannelEpgProgramme>? {
        return super.remove(key)
    }

    override fun remove(key: Date, value: ArrayList<ChannelEpgProgramme>): Boolean {
        return super.remove(key, value)
    }

    /**
     * A null or zero id falls back to currentProgramme. With a date, both the start and stop
     * bounds are inclusive, and a null start or stop throws. Buckets are searched in key order and
     * the first match wins.
     */
    fun findProgrammeBy(epgId: Long?, date: Date?): ChannelEpgProgramme? {
        if(epgId == null || epgId == 0L) {
            return currentProgramme
        }

        return values
            .toList()
            .flatten()
            .firstOrNull { item ->
                if(date != null) item.id == epgId && date.compareTo(item.start!!) >= 0 && date.compareTo(item.stop!!) <= 0 else item.id == epgId
            }
    }

    /**
     * Matches on id alone, with no time check. The first match in key order wins.
     */
    fun findProgrammeBy(epgId: Long?): ChannelEpgProgramme? {
        if(epgId == null || epgId == 0L) {
            return currentProgramme
        }

        return values
            .toList()
            .flatten()
            .firstOrNull { item -> item.id == epgId }
    }

    /**
     * Despite the name, this finds the programme airing at date: start inclusive, end exclusive.
     * Example: with 10:00–11:00 and 11:00–12:00, the date 11:00 picks the second. lastOrNull makes
     * the latest match win when programmes overlap.
     */
    fun findProgrammeByStartDate(date: DateTime?): ChannelEpgProgramme? {
        if(date == null) return currentProgramme
        val allProgrammes = arrayListOf<ChannelEpgProgramme>()

        for(entry in this.entries) {
            allProgrammes.addAll(entry.value)
        }

        val programme = allProgrammes
            .lastOrNull {
                val from = it.startInDateTime.millis
                val to = it.endInDateTime.millis
                val dateInMillis = date.millis
                dateInMillis >= from && to > dateInMillis
            }

        return programme
    }

    /**
     * Returns null when no key is at or before now, or when no programme in that bucket spans now.
     * Both comparisons are strict, so a programme starting exactly now is not matched.
     */
    val currentProgramme: ChannelEpgProgramme?
        get() {
            val cetTime = cetNowTime()
            // The bucket holding the last programme started by now is searched, so one that began
            // before midnight and still airs is found in yesterday's bucket.
            val key = floorKey(cetTime.toDate()) ?: return null

            val programs = get(key)

            programs?.forEach {
                if(it.startInDateTime.isBefore(cetTime) && it.endInDateTime.isAfter(cetTime))
                    return it
            }

            return null
        }

    /**
     * Looks in the first bucket whose CET day equals the end day of currentProgramme, and never in
     * the following bucket. If the programme is last in that bucket, the result is null. If it is
     * not in that bucket, indexOf gives -1 and the bucket's first programme is returned.
     */
    fun getNextProgramme(currentProgramme: ChannelEpgProgramme?): ChannelEpgProgramme? {
        if(currentProgramme == null) return null

        val endOfCurrentProgramme = currentProgramme.endInDateTime
        val date = keys.firstOrNull {
            val keyDateTime = DateTime(it, DateTimeZone.forID("CET"))
            endOfCurrentProgramme.monthOfYear() == keyDateTime.monthOfYear()
                    && endOfCurrentProgramme.dayOfMonth() == keyDateTime.dayOfMonth()
                    && endOfCurrentProgramme.year() == keyDateTime.year()
        }?: return null

        val programs = get(date)?: return null
        (programs.indexOf(currentProgramme) + 1).also {
            return if(it == programs.size) null else programs[it]
        }
    }
}
