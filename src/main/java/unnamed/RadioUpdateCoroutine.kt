/*
 * Forwards a radio and an integer value to the local data source's update.
 */
package unnamed

import com.zenvelio.iptv.data.models.radio.Radio
import com.zenvelio.iptv.data.repository.RadioRepositoryImpl

suspend fun RadioRepositoryImpl.updateRadio(radio: Radio, value: Int) =
    this.radioLocalDataSource.update(radio, value)
