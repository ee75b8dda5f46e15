/*
 * Passes a successful season result, cast to TvShowSeason, to TvSeasonFragment.updateView.
 * Loading, error, unknown-error and null results are ignored.
 */
package unnamed

import com.zenvelio.iptv.data.local.DataResource
import com.zenvelio.iptv.data.models.vod.shows.TvShowSeason
import com.zenvelio.iptv.front.vod.tvshows.details.season.TvSeasonFragment

class TvSeasonResultHandler(private val fragment: TvSeasonFragment): (DataResource<*, *>?) -> Unit
{
	override operator fun invoke(resultIn: DataResource<*, *>?)
	{
		if(resultIn is DataResource.Success<*>)
		{
			// A body of any other type throws ClassCastException here.
			fragment.updateView((resultIn as DataResource.Success<*>).body as TvShowSeason)
		}
		else if(resultIn is DataResource.Loading){}
		else if(resultIn is DataResource.Error<*>){}
		else if(resultIn is DataResource.UnknownError){}
	}
}
