package com.zenvelio.iptv.front.vod.tvshows.details.season
