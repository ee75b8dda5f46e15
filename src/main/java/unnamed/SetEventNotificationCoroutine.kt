package unnamed

import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaEventsViewModel

suspend fun setEventNotificationCoroutine(
    viewModel: OurArenaEventsViewModel,
    eventId: String?,
    sport: String?,
    channel: String?,
    time: Int?,
    date: String?,
    playUrl: String?,
    liveDate: Int?,
    notificationDate: Int?,
    description: Long?,
    imageURL: Long?,
    onlyForPremium: String?,
    isInternal: Int?,
    priority: Int?,
    setNotificationEvent: OurArenaEventResponse,
) {
    // The loading flag goes to the same mutableData that later receives the response.
    LoadingIndicator.postLoading(true, viewModel.mutableData);
    val it = viewModel.repository.setNotificationForEvent(
        eventId,
        sport,
        channel,
        time,
        date,
        playUrl,
        liveDate,
        notificationDate,
        description,
        imageURL,
        onlyForPremium,
        isInternal,
        priority,
        setNotificationEvent,
    );
    // The flag is cleared before the response is posted, so observers see false first and then the
    // result.
    LoadingIndicator.postLoading(false, viewModel.mutableData);
    viewModel.mutableData.postValue(it)
}
