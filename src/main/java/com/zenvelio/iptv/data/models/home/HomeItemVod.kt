/*
 * On-demand home item that adds optional phone, year and score, plus an order, with type
 * defaulting to MOVIE.
 */
package com.zenvelio.iptv.data.models.home

class HomeItemVod : HomeItemBase() {
    var phone: String? = null

    var year: Int? = null
    var score: String? = null
    var order: Int = -1

    var type: HomeType = HomeType.MOVIE

}
