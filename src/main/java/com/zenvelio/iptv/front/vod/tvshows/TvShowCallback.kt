/*
 * Lets a caller report that a show's favorite flag was turned on or off; the show may be null.
 */
package com.zenvelio.iptv.front.vod.tvshows

import com.zenvelio.iptv.data.models.vod.shows.TvShow

interface TvShowCallback {
    fun updateMediaFavorite(tvShow: TvShow?, isFavorite: Boolean)
}
