/*
 * Opens one of four player screens for a HighlightsDetailsFragment's event when a view is clicked.
 * The actionType, fixed at construction, picks the screen, while sport, league and event are read
 * from the fragment at click time.
 */
package unnamed

import android.view.View
import com.zenvelio.iptv.front.highlights.details.HighlightsDetailsFragment
import com.zenvelio.iptv.navigation.Navigation

class HighlightsDetailsClickListener(val fragment: HighlightsDetailsFragment, val actionType: Int):
    View.OnClickListener {
    override fun onClick(v: View?) {
        when(actionType)
        {
            0->{
                // requireActivity throws if the fragment is no longer attached when the click
                // arrives.
                Navigation.navigateToHighlightsPlayerActivity(fragment.requireActivity(),fragment.sport, fragment.league,
                    fragment.event,null)
            }
            1->{
                // Same as case 0 but with an extra trailing argument of 1.
                Navigation.navigateToHighlightsPlayerActivity(fragment.requireActivity(),fragment.sport, fragment.league,
                    fragment.event,null,1)
            }
            2->{
                // -1 when the event has no channel id
                Navigation.navigateToLiveFullScreenPlayerActivity(fragment.event?.channel?.id ?: -1, fragment.requireActivity())
            }
            else->{
                // Every actionType other than 0, 1 or 2 lands here; a missing epg id is passed on
                // as null.
                Navigation.navigateToCatchUpFullScreenPlayerActivity(fragment.event?.channel?.id ?: -1,fragment.event?.epg?.id?.toLong(),fragment.requireActivity())
            }

        }

    }
}
