/*
 * Declares the local radio store's two suspend operations, each answering with a DataResource that
 * carries a list of RadioGroup or a ResourceError.
 */
package com.zenvelio.iptv.data.local.radio

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.models.radio.Radio
import com.zenvelio.iptv.data.models.radio.RadioGroup

interface RadioLocalDataSource {
    suspend fun parseAndStoreGroups(responseString: String): DataResource<List<RadioGroup>, ResourceError>
    suspend fun update(radio: Radio, position: Int): DataResource<List<RadioGroup>, ResourceError>
}
