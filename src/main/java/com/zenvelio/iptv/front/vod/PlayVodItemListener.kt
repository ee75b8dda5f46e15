/*
 * Single-method callback interface that receives a VOD item to play.
 */
package com.zenvelio.iptv.front.vod

import com.zenvelio.iptv.data.models.vod.VodItem

fun interface PlayVodItemListener {
    fun onPlayVodItem(vodItem: VodItem)
}
