package unnamed

import com.zenvelio.iptv.data.models.radio.Radio
import com.zenvelio.iptv.data.viewmodels.radio.RadioGroupsViewModel

suspend fun RadioGroupsViewModel.updateRadio(radio: Radio) {
    val result = repository.update(radio, 0)
    // postValue lets the result be delivered from a background thread; observers see it on the
    // main thread.
    mutableResult.postValue(result)
}
