/*
 * Bundles five item lists, each empty by default; the promo and favorites lists are fixed at
 * construction, while the stream and VOD lists can be reassigned.
 */
package com.zenvelio.iptv.data.models.home

class HomeData(

    val promoList: List<HomeItemPromo> = ArrayList(),

    val favoritesList: List<HomeItemChannel> = ArrayList(),

    var streamMovieList: List<HomeItemStream> = ArrayList(),
    var streamShowList: List<HomeItemStream> = ArrayList(),

    var streamVodList: List<HomeItemVod> = ArrayList(),

)
