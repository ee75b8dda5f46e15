/*
 * Loads the EPG for one channel through the view model's repository and posts the outcome to
 * mutableData. A success is repackaged as a pair of the EPG body and the channel, so observers
 * know which channel the data is for. Errors are posted unchanged.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.viewmodels.channel.ChannelEpgViewModel
import kotlinx.coroutines.CoroutineScope

class LoadEpgLambda(
	private val viewModel: ChannelEpgViewModel,
	private val refresh: Boolean,
	private val channel: Channel
) : suspend (CoroutineScope) -> Unit {
	override suspend operator fun invoke(scope: CoroutineScope) {
		when (val resource: DataResource<*> = viewModel.repository
			.loadEPG(refresh, channel, true)) {
			is DataResource.Success -> viewModel.mutableData
				.postValue(DataResource.Success(Pair(resource.body, channel)))
			is DataResource.Error -> viewModel.mutableData
				.postValue(resource)
			is DataResource.UnknownError -> viewModel.mutableData
				.postValue(resource)
		}
	}
}
