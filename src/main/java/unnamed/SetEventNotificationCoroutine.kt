/*
 * Suspending helper that asks the view model's repository to set a notification for an event,
 * wrapping the call in a loading flag posted to the view model's mutableData, which then also
 * receives the result.
 */
package unnamed

import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.data.viewmodels.our_arena.OurArenaEventsViewModel

suspend fun setEventNotificationCoroutine(
    viewModel: OurArenaEventsViewModel,
    sport: String?,
    teamIds: String?,
    sex: String?,
    ageRange: Int?,
    divisionIds: String?,
    leagueIds: String?,
    offset: Int?,
    limit: Int?,
    start: Long?,
    end: Long?,
    teamName: String?,
    listType: Int?,
    roundId: Int?,
    event: OurArenaEventResponse,
) {
    LoadingIndicator.postLoading(true, viewModel.mutableData);
    val result = viewModel.repository.setNotificationForEvent(
        sport,
        teamIds,
        sex,
        ageRange,
        divisionIds,
        leagueIds,
        offset,
        limit,
        start,
        end,
        teamName,
        listType,
        roundId,
        event,
    );
    // Reached only when setNotificationForEvent returns normally; an exception skips both this
    // reset and the postValue.
    LoadingIndicator.postLoading(false, viewModel.mutableData);
    viewModel.mutableData.postValue(result)
}
