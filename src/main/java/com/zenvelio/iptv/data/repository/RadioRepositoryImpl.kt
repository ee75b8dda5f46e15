package com.zenvelio.iptv.data.repository

import com.zenvelio.iptv.data.dispatchers.AppDispatchers
import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.local.ResourceError
import com.zenvelio.iptv.data.local.radio.RadioLocalDataSource
import com.zenvelio.iptv.data.models.radio.Radio
import com.zenvelio.iptv.data.models.radio.RadioGroup
import com.zenvelio.iptv.data.remote.api.NetworkDataSource
import kotlinx.coroutines.withContext
import unnamed.radioGroupsCoroutine

class RadioRepositoryImpl(
    private val dispatchers: AppDispatchers,
    internal val networkDataSource: NetworkDataSource,
    internal val dataSource: RadioLocalDataSource
) : RadioRepository {

    /**
     * On success the groups are saved and the local source's result is returned, so callers see
     * the stored groups, not the raw response.
     */
    override suspend fun getGroupsWithRadios(): DataResource<List<RadioGroup>, ResourceError> {
        return withContext(dispatchers.io) {
            radioGroupsCoroutine(this@RadioRepositoryImpl)
        }
    }

    /**
     * Local only: the position change never reaches the network.
     */
    override suspend fun update(radio: Radio, position: Int): DataResource<List<RadioGroup>, ResourceError> {
        return withContext(dispatchers.io) {
            dataSource.update(radio, position)
        }
    }
}
