package unnamed

import com.zenvelio.iptv.data.viewmodels.vod.VodPlayUrlViewModel

suspend fun fetchPlayUrl(instance: VodPlayUrlViewModel, bypass: Boolean, providedPlayId: Int?) {
        // providedPlayId must not be null here. A null value throws NullPointerException.
        val result = instance.repository.getPlayUrlWith(bypass, providedPlayId!!)
        instance.mutableResult.postValue(result)
}
