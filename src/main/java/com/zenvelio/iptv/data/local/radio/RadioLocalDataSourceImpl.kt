/*
 * Stores radio groups in the channel database and reads them back through two DAOs.
 * parseAndStoreGroups parses a server response and replaces the stored groups and their radios,
 * keeping the favorite and playing flags of radios that were already saved. update writes one
 * radio's flags. Both public methods end with loadGroupsWithFavorites, so callers always receive
 * the whole list, with a built-in favorites group first.
 */
package com.zenvelio.iptv.data.local.radio

import android.util.Log
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.local.dbstore.ChannelsDatabase
import com.zenvelio.iptv.data.local.dbstore.dao.RadioDao
import com.zenvelio.iptv.data.local.dbstore.dao.RadioGroupDao
import com.zenvelio.iptv.data.models.radio.Radio
import com.zenvelio.iptv.data.models.radio.RadioGroup
import com.zenvelio.iptv.data.models.vod.VodGroupCategory
import com.zenvelio.iptv.data.remote.RestClientUtil

class RadioLocalDataSourceImpl(channelsDatabase: ChannelsDatabase) : RadioLocalDataSource {

    private val radioDao: RadioDao = channelsDatabase.getRadioDao()
    private val radioGroupDao: RadioGroupDao = channelsDatabase.getRadioGroupDao()

    /**
     * Builds the full group list with a favorites group given id Int.MAX_VALUE and filled from
     * every stored radio whose favorite flag is set. Each stored group then gets its radios by
     * group id. The result is always Success; an empty database still yields a list holding only
     * the empty favorites group.
     */
    private fun loadGroupsWithFavorites(): DataResource.Success<MutableList<RadioGroup>> {
        val favorites = RadioGroup(
            Int.MAX_VALUE,
            VodGroupCategory.FAVORITES.toReceivedString(),
            arrayListOf()
        )

        val allRadios = radioDao.allRadios
        favorites.radios.addAll(allRadios?.filter { it.favorite } ?: arrayListOf())
        Log.e("favorite radios", allRadios?.filter { it.favorite }?.size.toString())

        val radioGroups: List<RadioGroup> = radioGroupDao.allRadioGroups ?: arrayListOf()
        radioGroups.forEach { group ->
            if (group.id != Int.MAX_VALUE) {
                // A stored group whose id equals the favorites id keeps whatever radios it was
                // loaded with and is not refilled here.
                group.radios = radioDao.findRadiosForGroup(group.id)?.toMutableList() ?: arrayListOf()
            }
        }

        //add favorite category to start of groups
        val allGroups = mutableListOf(favorites)
        // Order is favorites first, then the stored groups in the order the DAO returned them.
        allGroups.addAll(radioGroups)
        return DataResource.Success(allGroups)
    }

    override suspend fun parseAndStoreGroups(responseString: String): DataResource<List<RadioGroup>, ResourceError> {
        // Any parse exception becomes null, so a bad response skips every write below and the
        // caller still gets the previously stored groups.
        try {
            RestClientUtil.parseRadios(responseString)
        } catch (e: Exception) {
            null
        }?.toMutableList().also {
            // A null or empty result also skips the writes, so stored groups are never cleared by
            // an empty response.
            if (!it.isNullOrEmpty()) {
                // Deleting all groups before inserting replaces the whole group table with the
                // parsed groups.
                radioGroupDao.deleteAll()
                radioGroupDao.insert(it)
                it.forEach { rgroup ->
                    val savedRadiosForGroup = radioDao.findRadiosForGroup(rgroup.id) ?: emptyList()
                    radioDao.delete(savedRadiosForGroup)
                    val playingOrFavoriteRadios = mutableListOf<Radio>()
                    savedRadiosForGroup.forEach { radio ->
                        if (radio.playing || radio.favorite) playingOrFavoriteRadios.add(radio)
                    }
                    // Flags are matched by radio id within the same group id only. For example, if
                    // saved radio 5 had favorite true and playing false, parsed radio 5 takes both
                    // values, while unmatched radios keep their parsed flags.
                    rgroup.radios.forEach { r ->
                        val groupRadio = playingOrFavoriteRadios.find { it.id == r.id }
                        groupRadio?.let {
                            r.favorite = it.favorite
                            r.playing = it.playing
                        }
                    }
                    radioDao.insert(rgroup.radios)
                }
            }
        }
        return loadGroupsWithFavorites()
    }


    override suspend fun update(
        radio: Radio,
        position: Int
    ): DataResource<List<RadioGroup>, ResourceError> {
        // A radio not found for this id and group pair is not written, but the reloaded list is
        // still returned.
        val dbRadio = radioDao.findBy(radio.id, radio.groupId)
        if (dbRadio != null) {
            dbRadio.favorite = radio.favorite
            dbRadio.playing = radio.playing
            radioDao.insert(dbRadio)
        }
        return loadGroupsWithFavorites()
    }

}
