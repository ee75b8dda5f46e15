package unnamed

import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaSportsViewModel

/**
 * Calls LoadingIndicator.setLoading with true before the sports fetch and with false after it,
 * then posts the fetched data to mutableData.
 */
suspend fun GetSportsLambda(receiver: OurArenaSportsViewModel) {
    LoadingIndicator.setLoading(true, receiver.mutableData)
    val data = receiver.repository.getSports()
    LoadingIndicator.setLoading(false, receiver.mutableData)
    receiver.mutableData.postValue(data)
}
