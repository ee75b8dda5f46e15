/*
 * Categories held in the type field of channel, stream and VOD home items.
 */
package com.zenvelio.iptv.data.models.home

enum class HomeType {
    CHANNEL,
    MOVIE,
    SHOW,
    UNIDENTIFIED
}
