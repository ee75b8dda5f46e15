package unnamed

import com.zenvelio.iptv.data.viewmodels.vod.VodPlayUrlViewModel

suspend fun fetchPlayUrl(viewModel: VodPlayUrlViewModel, forCast: Boolean, id: Int?) {
        // id must not be null here. A null value throws NullPointerException.
        val result = viewModel.repository.getPlayUrlWith(forCast, id!!)
        viewModel.mutableResult.postValue(result)
}
