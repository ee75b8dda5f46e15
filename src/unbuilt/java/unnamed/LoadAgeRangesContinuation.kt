package unnamed

import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaAgeRangesViewModel

// Shows loading, fetches the age ranges and publishes the result.
internal suspend fun loadAgeRanges(viewModel: OurArenaAgeRangesViewModel): Unit {
    LoadingIndicator.setLoading(true, viewModel.mutableData)
    val resource = viewModel.repository.getAgeRanges()
    // Loading is switched off before the result is posted; a thrown fetch leaves it on.
    LoadingIndicator.setLoading(false, viewModel.mutableData)
    viewModel.mutableData.postValue(resource)
}
