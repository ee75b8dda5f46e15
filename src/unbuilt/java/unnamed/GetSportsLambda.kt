package unnamed

import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaSportsViewModel

suspend fun GetSportsLambda(receiver: OurArenaSportsViewModel) {
    setLoading(true, receiver.mutableData)
    val data = receiver.repository.getSports()
    // Loading is reset before the data is posted.
    setLoading(false, receiver.mutableData)
    receiver.mutableData.postValue(data)
}
