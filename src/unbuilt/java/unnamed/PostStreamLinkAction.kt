/*
 * Loads the stream link for streamId from the view model's repository, honouring forceRefresh, and
 * posts the result into its mutableData.
 */
package unnamed

import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaPlayUrlViewModel

class PostStreamLinkAction constructor(
    private val viewModel: OurArenaPlayUrlViewModel,
    private val streamId: Int?,
    private val forceRefresh: Boolean,
) {
    suspend operator fun invoke() = viewModel.mutableData.postValue(
        viewModel.repository.getStreamLink(streamId, forceRefresh)
    )
}
