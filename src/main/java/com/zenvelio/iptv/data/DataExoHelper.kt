/*
 * Builds Media3 ExoPlayer instances and the media sources they play. The audio and video players
 * differ only in audio content type, and each can take a track selector from the caller. Every
 * media source fetches over a new OkHttp client that sends the provider value in the User-Agent
 * and the configured referer header. Channel responses are played as HLS. Other URLs are played as
 * HLS if their last path segment ends in .m3u8, and progressively otherwise.
 */
package com.zenvelio.iptv.data

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory

import com.zenvelio.iptv.data.remote.responses.PlayChannelSuccess
import com.zenvelio.iptv.data.remote.responses.PlayUrlResponse

import okhttp3.OkHttpClient

@UnstableApi
class DataExoHelper(private val context: Context, private val passableConstants: PassableConstants) {

    /**
     * Passing true with the audio attributes lets the player manage audio focus itself. A caller's
     * selector is used as given; otherwise a default one is built.
     */
    fun getAudioPlayerInstance(trackSelector: DefaultTrackSelector? = null) : ExoPlayer {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .build()

        val trackSelector = trackSelector?: DefaultTrackSelector(context)

        return ExoPlayer.Builder(context)
            .setAudioAttributes(audioAttributes, true)
            .setTrackSelector(trackSelector)
            .build()
    }

    /**
     * Builds the URL with a delay of 0, so only a positive secondsToRequest is appended. For
     * example, 30 adds &seconds=30, and 0 leaves the URL unchanged.
     */
    fun getMediaSource(response: PlayChannelSuccess) : HlsMediaSource {
        val streamUrl = buildStreamUrl(response.playUrlResponse, response.secondsToRequest, 0)
        return hlsMediaSource(Uri.parse(streamUrl))
    }

    fun getStreamMediaSource(streamUrl: String?) : HlsMediaSource {
        return hlsMediaSource(Uri.parse(streamUrl))
    }

    fun getVideoPlayerInstance(trackSelector: DefaultTrackSelector? = null) : ExoPlayer {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .build()

        val trackSelector = trackSelector?: DefaultTrackSelector(context)

        return ExoPlayer.Builder(context)
            .setAudioAttributes(audioAttributes, true)
            .setTrackSelector(trackSelector)
            .build()
    }

    /**
     * A new OkHttpClient is created on each call. Non-IDR keyframes are accepted as sync points.
     * Chunkless preparation lets the source prepare from playlist data alone when the playlist
     * provides enough information, instead of loading segments first.
     */
    fun hlsMediaSource(uri: Uri): HlsMediaSource {
        val userAgent = passableConstants.provider.value
        val okHttpClient = OkHttpClient()
        val httpMediaDataSourceFactory: OkHttpDataSource.Factory =
            OkHttpDataSource.Factory(okHttpClient)
                .setUserAgent(userAgent)
                .setDefaultRequestProperties(mapOf("referer" to passableConstants.referer))
        val hlsMediaSourceFactory: HlsMediaSource.Factory = HlsMediaSource.Factory(httpMediaDataSourceFactory)
            .setExtractorFactory(DefaultHlsExtractorFactory(DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES, false))
            .setAllowChunklessPreparation(true)
        val mediaSource: HlsMediaSource = hlsMediaSourceFactory.createMediaSource(MediaItem.fromUri(uri))
        return mediaSource
    }

    /**
     * Chooses HLS when the last path segment ends in .m3u8, e.g. .../index.m3u8. A URI with no
     * path segment or any other ending, e.g. .../clip.mp4, is loaded progressively.
     */
    fun progressiveMediaSource(uri: Uri): MediaSource {
        val lastPath = uri.lastPathSegment

        val userAgent = passableConstants.provider.value

        return if (lastPath != null && lastPath.endsWith(".m3u8")) {
            hlsMediaSource(uri)
        } else {
            // Unlike the HLS path, this path passes the provider value through Util.getUserAgent,
            // so the header carries it with app and platform details instead of alone.
            val httpMediaDataSourceFactory: DataSource.Factory = OkHttpDataSource.Factory(OkHttpClient())
                .setUserAgent(
                    Util.getUserAgent(
                        context,
                        userAgent
                    )
                )
                .setDefaultRequestProperties(mapOf("referer" to passableConstants.referer))
            val mediaSourceFactory: MediaSource.Factory =
                ProgressiveMediaSource.Factory(httpMediaDataSourceFactory)
            val mediaSource: MediaSource =
                mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri))
            mediaSource
        }
    }

    companion object Helper {

        /**
         * Returns null when there is no response. Parameters are appended with &, so streamUrl is
         * expected to already hold a query. A positive delay appends both delay and seconds.
         * Otherwise a positive secondsToRequest appends seconds alone, and any other input returns
         * the URL unchanged.
         */
        private fun buildStreamUrl(playUrlResponse: PlayUrlResponse?, secondsToRequest: Int, delaySeconds: Int): String? {
            if (playUrlResponse != null) {
                Log.e("streamUrl", playUrlResponse.streamUrl)
                return if (delaySeconds>0) {
                    playUrlResponse.streamUrl.plus("&delay=$delaySeconds&seconds=$secondsToRequest")
                } else if (delaySeconds<=0 && secondsToRequest>0) {
                    playUrlResponse.streamUrl.plus("&seconds=$secondsToRequest")
                } else if (delaySeconds>0 && secondsToRequest<=0) {
                    playUrlResponse.streamUrl.plus("&delay=$delaySeconds")
                } else playUrlResponse.streamUrl
            }
            return null
        }
    }
}
