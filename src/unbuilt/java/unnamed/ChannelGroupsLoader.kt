/*
 * Fetches channel groups from the view model's repository while the channelGroups LiveData is
 * marked as loading. The result is posted only after loading is cleared.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.channel.ChannelGroupsViewModel

suspend fun ChannelGroupsLoader(
    viewModel: ChannelGroupsViewModel,
    forceRefresh: Boolean
) {
    LoadingIndicator.setLoading(true, viewModel.channelGroups)
    val resource = viewModel.channelRepository.getChannelGroupsBy(forceRefresh, 1, 1)
    LoadingIndicator.setLoading(false, viewModel.channelGroups)
    viewModel.channelGroups.postValue(resource)
}
