/*
 * Turns the app's content models into Media3 MediaItems for a cast queue. Every builder sets the
 * stream URI, marks the item as HLS (M3U8) and fills MediaMetadata for display. Each builder
 * returns null when its required input is missing. The object keeps no state, and items are told
 * apart by a tag, or by a media ID for team events.
 */
package com.zenvelio.iptv.exo

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import com.zenvelio.iptv.data.models.channel.Channel
import com.zenvelio.iptv.data.models.channel.ChannelEpgProgramme
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.models.vod.shows.TvShow
import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode
import com.zenvelio.iptv.data.remote.responses.highlights.Highlight
import com.zenvelio.iptv.data.remote.responses.highlights.MasterHighlight
import com.zenvelio.iptv.data.remote.responses.our_arena.OurArenaEventResponse
import com.zenvelio.iptv.shared.utils.cetNowTime
import org.json.JSONObject

object CastExoHelper {

    /**
     * Both film and URI are required. A missing title, description or poster becomes an empty
     * string, and the item id is used as the tag.
     */
    fun getMovieMediaQueueItem(movie: VodItem?, videoUri: String?): MediaItem? {
        if(movie == null || videoUri == null) {
            return null
        }

        return MediaItem.Builder()
            .setUri(videoUri)
            .setMediaMetadata(MediaMetadata.Builder()
                .setTitle(movie.title ?: "")
                .setDescription(movie.description ?: "")
                .setArtworkUri(Uri.parse(movie.smallPosterUrl ?: "")).build()
            )
            .setTag(movie.itemId)
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .build()
    }

    /**
     * Only episode and URI are required, and a null show leaves subtitle, description and artwork
     * empty. Season 2, episode 5 gives the title "2" and track number 5.
     */
    fun getEpisodeMediaQueueItem(tvShow: TvShow?, tvShowEpisode: TvShowEpisode?, videoUri: String?): MediaItem? {
        if(tvShowEpisode == null || videoUri == null) {
            return null
        }

        return MediaItem.Builder()
            .setUri(videoUri)
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .setMediaMetadata(MediaMetadata.Builder()
                .setTitle("${tvShowEpisode.seasonNumber}")
                .setSubtitle(tvShow?.title ?: "")
                .setDescription(tvShow?.description ?: "")
                .setTrackNumber(tvShowEpisode.episodeNumber)
                .setArtworkUri(Uri.parse(tvShow?.smallPosterUrl ?: "")).build()
            )
            .setTag(tvShowEpisode.episodeId)
            .build()
    }

    /**
     * The URI comes from the highlight itself rather than an argument. The description is the name
     * of its type, or null when it has no type.
     */
    fun getHighlightMediaQueueItem(highlight: Highlight?): MediaItem? {
        if(highlight == null) {
            return null
        }

        return MediaItem.Builder()
            .setUri(highlight.video)
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .setMediaMetadata(MediaMetadata.Builder()
                .setTitle(highlight.name)
                .setDescription(highlight.type?.name)
                .setArtworkUri(Uri.parse(highlight.preview))
                .build()
            )
            .setTag(highlight.id)
            .build()
    }

    /**
     * Only artwork is set, and the preview URL doubles as the tag, so highlights sharing a preview
     * also share a tag.
     */
    fun getMasterHighlightMediaQueueItem(highlight: MasterHighlight?): MediaItem? {
        if(highlight == null) {
            return null
        }

        return MediaItem.Builder()
            .setUri(highlight.video)
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .setMediaMetadata(MediaMetadata.Builder()
                .setArtworkUri(Uri.parse(highlight.preview))
                .build()
            )
            .setTag(highlight.preview)
            .build()
    }

    /**
     * Sets the event id as the media ID instead of a tag. The event name fills both title and
     * display title, and the home team logo is the artwork.
     */
    fun getTeamEventMediaQueueItem(teamEvent: OurArenaEventResponse?, videoUri: String?): MediaItem? {
        if(teamEvent == null || videoUri == null) {
            return null
        }

        return MediaItem.Builder()
            .setUri(videoUri)
            .setMediaMetadata(MediaMetadata.Builder()
                .setTitle(teamEvent.name ?: "")
                .setDisplayTitle(teamEvent.name ?: "")
                .setArtworkUri(Uri.parse(teamEvent.homeTeamLogo ?: "")).build()
            )
            .setMediaId("${teamEvent.id}")
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .build()
    }

    /**
     * Channel and URI are required. The tag is a JSON object whose start_time holds cetNowTime()
     * in milliseconds, taken when the item is built.
     */
    fun getChannelMediaQueueItem(channel: Channel?, epgProgramme: ChannelEpgProgramme?, videoUri: String?): MediaItem? {
        if(channel == null || videoUri == null) {
            return null
        }

        return MediaItem.Builder()
            .setUri(videoUri)
            .setMediaMetadata(MediaMetadata.Builder()
                .setTitle(channel.name ?: "")
                .apply {
                    // Without a programme the channel icon is the artwork. With one, the
                    // programme's title, description and image go under the channel name.
                    if(epgProgramme == null) {
                        setArtworkUri(Uri.parse(channel.iconUrl ?: ""))
                    } else {
                        setSubtitle(epgProgramme.title ?: "")
                            .setDescription(epgProgramme.desc ?: "")
                            .setArtworkUri(Uri.parse(epgProgramme.image ?: ""))
                    }
                }
                .build()
            )
            .setTag(JSONObject(mapOf("start_time" to cetNowTime().millis).toString()))
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .build()
    }

}
