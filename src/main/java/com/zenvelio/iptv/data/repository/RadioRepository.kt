/*
 * Declares two suspend operations on radio data, loading groups with their radios and updating one
 * radio at a position, each answering with a list of radio groups.
 */
package com.zenvelio.iptv.data.repository

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.radio.Radio
import com.zenvelio.iptv.data.models.radio.RadioGroup

interface RadioRepository {
    suspend fun getGroupsWithRadios(): DataResource<List<RadioGroup>, ResourceError>
    suspend fun update(radio: Radio, position: Int): DataResource<List<RadioGroup>, ResourceError>
}
