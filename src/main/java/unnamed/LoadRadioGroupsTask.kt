package unnamed

import com.zenvelio.iptv.data.viewmodels.radio.RadioGroupsViewModel

/**
 * A task to be called within a coroutine to load the radio groups with their radios.
 * This uses the viewmodel to post the result.
 */
internal class LoadRadioGroupsTask(private val model: RadioGroupsViewModel) {
    /**
     * No loading state is set here. Whatever the repository returns is posted unchecked.
     */
    suspend fun load() {
        val loadRadios = model.repository.getGroupsWithRadios()
        model.mutableResult.postValue(loadRadios)
    }
}
