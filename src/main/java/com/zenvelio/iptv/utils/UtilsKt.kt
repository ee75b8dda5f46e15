package com.zenvelio.iptv.utils

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.vod.VodGroupCategory

/**
 * Group names must match the received text exactly, case included; any name without a mapping is
 * shown unchanged.
 */
fun Context.getChannelGroupName(name: String): String =
    when (name) {
        "Zabavni" -> getString(R.string.label_fun_channels)
        "De\u010diji" -> getString(R.string.children_channels)
        "Muzi\u010dki" -> getString(R.string.music_channels)
        "Kola\u017eni" -> getString(R.string.label_collage_channels)
        "Doma\u0107i kanali" -> getString(R.string.domestic_channels)
        "Filmski" -> getString(R.string.movie_channels)
        "Sportski" -> getString(R.string.sport_channels)
        "Strani kanali" -> getString(R.string.foreign_channels)
        "Omiljeni kanali" -> getString(R.string.label_favorite_channels)
        "Svi kanali" -> getString(R.string.label_all_channels)
        "Kanali za odrasle" -> getString(R.string.adult_channels)
        "Favorites" -> getString(R.string.label_favorite_channels)
        else -> name
    }

/**
 * Null maps to an empty string, so callers always get a non-null label.
 */
fun Context.getRadioGroupName(name: String?): String =
        when (name) {
            null -> ""
            "Ostalo" -> getString(R.string.rest_of_radios)
            "Bosna i Hercegovina" -> getString(R.string.bosnia)
            "Hrvatska" -> getString(R.string.croatia)
            "Makedonija" -> getString(R.string.macedonia)
            "Crna Gora" -> getString(R.string.montenegro)
            "Slovenija" -> getString(R.string.slovenia)
            "Srbija" -> getString(R.string.serbia)
            "Favorites" -> getString(R.string.label_favorites)
            else -> name
        }

/**
 * A null category, or a category with no received string, gives an empty string. Keys mix English
 * capitals and local titles, compared exactly.
 */
fun Context.getVodGroupName(groupCategory: VodGroupCategory?): String =
    when (groupCategory?.toReceivedString()) {
        "ACTION & ADVENTURE MOVIES" -> getString(R.string.vod_action)
        "ANIMATION" -> getString(R.string.vod_animation)
        "BIOGRAPHICAL MOVIES" -> getString(R.string.vod_biographical)
        "CLASSIC MOVIES" -> getString(R.string.vod_classic)
        "COMEDIES" -> getString(R.string.vod_comedies)
        "CRIME & MYSTERY MOVIES" -> getString(R.string.vod_crime)
        "CULT MOVIES" -> getString(R.string.vod_cult)
        "Doma\u0107i filmovi" -> getString(R.string.vod_domestic_movies)
        "Doma\u0107e serije" -> getString(R.string.vod_domestic_shows)
        "DOCUMENTARIES" -> getString(R.string.vod_documentaries)
        "DRAMAS" -> getString(R.string.vod_dramas)
        "CHILDREN & FAMILY MOVIES" -> getString(R.string.vod_family)
        "Filmovi za odrasle" -> getString(R.string.vod_adult_movies)
        "Strani filmovi" -> getString(R.string.vod_foreign_movies)
        "Strane serije" -> getString(R.string.vod_foreign_shows)
        "HORROR MOVIES" -> getString(R.string.vod_horror)
        "INDEPENDENT MOVIES" -> getString(R.string.vod_independent)
        "MUSICALS" -> getString(R.string.vod_musicals)
        "MY LIST" -> getString(R.string.vod_my_list)
        "NEW RELEASES" -> getString(R.string.vod_new_releases)
        "RECOMMENDED FOR YOU" -> getString(R.string.vod_recommended)
        "REALITY TV" -> getString(R.string.vod_reality)
        "ROMANTIC MOVIES" -> getString(R.string.vod_romantic)
        "SCI-FI & FANTASY MOVIES" -> getString(R.string.vod_sf)
        "SITCOM" -> getString(R.string.vod_sitcom)
        "SPORTS MOVIES" -> getString(R.string.vod_sport)
        "TV DRAMA" -> getString(R.string.vod_tv_drama)
        "THRILLERS" -> getString(R.string.vod_thrillers)
        "WORLD CINEMA" -> getString(R.string.vod_world_cinema)
        "WAR MOVIES" -> getString(R.string.vod_war)
        "WESTERNS" -> getString(R.string.vod_westerns)
        "EX-YU TV SERIJE" -> getString(R.string.vod_yu_shows)
        "EX-YU FILMOVI" -> getString(R.string.vod_yu_movies)
        "EX-YU SITKOMI" -> getString(R.string.vod_yu_sitcoms)
        "EX-YU ANIMACIJA" -> getString(R.string.vod_yu_animation)
        "EX-YU DOKUMENTARNI FILMOVI" -> getString(R.string.vod_yu_documentaries)
        else -> groupCategory?.toReceivedString() ?: ""
    }

/**
 * Despite the parameter name, these keys are age groups. -1 reuses the all-channels label, and
 * unknown ids give an empty string.
 */
fun Context.getAgeGroupNameFor(sportId: Int): String =
    when (sportId) {
        -1 -> getString(R.string.label_all_channels)
        1 -> getString(R.string.our_arena_juniors)
        2 -> getString(R.string.our_arena_cadets)
        3 -> getString(R.string.our_arena_first_team)
        4 -> getString(R.string.our_arena_seniors)
        else -> ""
    }

fun Context.getLeagueGroupNameFor(sportId: Int): String =
    when (sportId) {
        -1 -> getString(R.string.label_all_channels)
        1 -> getString(R.string.our_arena_first_league)
        2 -> getString(R.string.our_arena_second_league)
        // This label is a fixed literal, the same in every locale.
        3 -> "KLS"
        else -> ""
    }

fun Context.getDivisionGroupNameFor(divisionId: Int): String =
    when (divisionId) {
        -1 -> getString(R.string.label_all_channels)
        1 -> getString(R.string.our_arena_first_division)
        2 -> getString(R.string.our_arena_second_division)
        else -> ""
    }

/**
 * Ids are sparse and must equal the received sport ids. -1 is the "all" entry. Any other id gives
 * an empty label.
 */
fun Context.getSportGroupNameFor(sportId: Int): String =
    when (sportId) {
        -1 -> getString(R.string.label_all_channels)
        2 -> getString(R.string.our_arena_basketball)
        4 -> getString(R.string.our_arena_soccer)
        6 -> getString(R.string.our_arena_handball)
        10 -> getString(R.string.our_arena_futsal)
        16 -> getString(R.string.our_arena_volleyball)
        30 -> getString(R.string.our_arena_waterpolo)
        else -> ""
    }

fun AppCompatImageButton.handleFavorite(favorite: Boolean) {
    if (favorite) {
        setImageResource(R.drawable.ic_favorite_selected)
    } else {
        setImageResource(R.drawable.ic_favorite_unselected)
    }
}

fun Activity.showToastForChannel(channelName: String?) {
    val inflater = layoutInflater
    // With a non-null root this call attaches the layout to it. When the activity has no such
    // view, the layout stays detached.
    val layout = inflater.inflate(R.layout.toast_channel_text, findViewById<ViewGroup>(R.id.toast_layout_root))
    val text: AppCompatTextView = layout.findViewById<AppCompatTextView>(R.id.text)!!
    // Padding values are raw pixels, so the visual size differs with screen density.
    text.setPadding(15, 10, 15, 10)
    text.text = channelName
    with(Toast(this)) {
        // The toast sits at the bottom, lifted 100 pixels.
        setGravity(Gravity.BOTTOM, 0, 100)
        duration = Toast.LENGTH_SHORT
        view = layout
        show()
    }
}
