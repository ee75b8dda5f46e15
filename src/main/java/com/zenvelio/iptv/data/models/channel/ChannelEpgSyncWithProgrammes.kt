package com.zenvelio.iptv.data.models.channel

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Loads the programmes whose "channelId" column matches this row's channelId.
 */
data class ChannelEpgSyncWithProgrammes(
  @Embedded val data: ChannelEpgSyncData,
  @Relation(
    parentColumn = "channelId",
    entityColumn = "channelId"
  )
  val playlists: List<ChannelEpgProgramme> = mutableListOf()
)
