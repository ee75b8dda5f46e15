/*
 * Shows the details screen for one TV show whose integer id arrives as the "tv_show" extra, and
 * finishes at once when that id is missing or -1. onCreate wires the click listeners and LiveData
 * observers, then asks GetTvShowViewModel to load the show. updateView stores the loaded show,
 * hides every optional metadata row, reveals only the rows that have content, and rebuilds the
 * seasons pager and tabs. The tab listener is registered only between onResume and onPause, and
 * the favourite icon is refreshed after each load and on every resume.
 */
package com.zenvelio.iptv.front.newvod.shows

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.media3.common.util.UnstableApi
import com.google.android.gms.cast.framework.CastSession
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.models.vod.shows.TvShow
import com.zenvelio.iptv.data.models.vod.shows.TvShowEpisode
import com.zenvelio.iptv.data.viewmodels.vod.VodItemUpdateViewModel
import com.zenvelio.iptv.data.viewmodels.vod.shows.GetTvShowViewModel
import com.zenvelio.iptv.databinding.ActivityVodDetailsBinding
import com.zenvelio.iptv.front.base.VodCastAwareActivity
import com.zenvelio.iptv.navigation.Navigation
import com.zenvelio.iptv.shared.utils.loadImageFrom
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.LiveDataObserver
import unnamed.ShowDetailsClickListener
import unnamed.ShowDetailsResourceHandler
import unnamed.ShowDetailsResourceObserver

@UnstableApi
class ShowDetailsActivity : VodCastAwareActivity(),
    TabLayout.OnTabSelectedListener {
    internal lateinit var binding: ActivityVodDetailsBinding
    /**
     * Stays null when the intent has no extras; -1 is the default getInt returns when the key is
     * absent.
     */
    private var tvShowId: Int? = null
    private val tvShowViewModel: GetTvShowViewModel by viewModel()
    internal val vodItemUpdateViewModel: VodItemUpdateViewModel by viewModel()
    /**
     * Null until updateView runs, so updateFavoriteIcon and onEpisodePlay can see null before the
     * first load.
     */
    var tvShow: TvShow? = null
    /**
     * Kept so the next updateView can detach the previous mediator before it attaches a new one.
     */
    private var seasonsTabMediator: TabLayoutMediator? = null

    /**
     * Copies the favourite flag onto the current show and picks the icon from it. A null vodItem
     * changes nothing. While tvShow is null the safe call yields null, so the unselected icon is
     * shown even if vodItem.favorite is true.
     */
    fun updateFavoriteIcon(vodItem: VodItem?) {
        vodItem ?: return
        tvShow?.favorite = vodItem.favorite

        if (tvShow?.favorite == true) {
            binding.vodAddToUserList.setImageResource(R.drawable.ic_favorite_selected)
        } else {
            binding.vodAddToUserList.setImageResource(R.drawable.ic_favorite_unselected)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVodDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.extras?.let {
            tvShowId = it.getInt("tv_show", -1)
        }

        // Both null and -1 mean no usable id. The return stops listeners and the load request from
        // being set up on a finishing activity.
        if (tvShowId == null || tvShowId == -1) {
            finish()
            return
        }

        binding.vodPlayItem.setOnClickListener(
            ShowDetailsClickListener(this, ACTION_PLAY),
        )

        binding.vodPreviewItem.setOnClickListener(
            ShowDetailsClickListener(this, ACTION_PREVIEW),
        )

        tvShowViewModel.getTvShow().observe(this, LiveDataObserver(ShowDetailsResourceObserver(this)))

        tvShowViewModel.getTvShowBy(tvShowId)

        vodItemUpdateViewModel.updatedVodItem.observe(
            this,
            LiveDataObserver(ShowDetailsResourceHandler(this)),
        )

        binding.vodAddToUserList.setOnClickListener(
            ShowDetailsClickListener(this, ACTION_ADD_TO_FAVORITES),
        )
    }

    internal fun updateView(value: TvShow) {
        this.tvShow = value
        // Every optional row is reset to GONE first, so a row left visible by an earlier call is
        // hidden when the new show lacks that field.
        binding.vodDuration.visibility = View.GONE
        binding.vodRating.visibility = View.GONE
        binding.vodDescription.visibility = View.GONE
        binding.vodYear.visibility = View.GONE
        binding.vodAgeRating.visibility = View.GONE
        binding.vodDirector.visibility = View.GONE
        binding.vodActors.visibility = View.GONE
        binding.vodSeasons.visibility = View.VISIBLE
        binding.vodTitle.text = value.title ?: ""

        // Seasons info
        binding.vodSeasons.text = SpannableStringBuilder().apply {
            // The bold span covers only the label: with SPAN_INCLUSIVE_EXCLUSIVE, text appended at
            // the span's end falls outside it. The space and the value therefore stay regular,
            // e.g. a bold label followed by " 3".
            append(
                getString(R.string.meta_season),
                StyleSpan(Typeface.BOLD),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            append(" ")
            append(value.seasonsCount.toString())
        }

        // Director info

        if (value.director?.trim().isNullOrEmpty().not()) {
            binding.vodDirector.text = SpannableStringBuilder().apply {
                append(
                    getString(R.string.meta_director),
                    StyleSpan(Typeface.BOLD),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                append(" ")
                append(value.director)
            }
            binding.vodDirector.visibility = View.VISIBLE
        }

        // Cast info
        if (value.castMembers?.trim().isNullOrEmpty().not()) {
            binding.vodActors.text = SpannableStringBuilder().apply {
                append(
                    getString(R.string.meta_actors),
                    StyleSpan(Typeface.BOLD),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                append(" ")
                append(value.castMembers)
            }
            binding.vodActors.visibility = View.VISIBLE
        }

        // Rating
        if (value.rating.isNullOrEmpty().not()) {
            binding.vodRating.text = SpannableStringBuilder().apply {
                append(
                    getString(R.string.meta_imdb_rating),
                    StyleSpan(Typeface.BOLD),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                append(" ")
                append(value.rating.toString())
            }
            binding.vodRating.visibility = View.VISIBLE
        }

        // Description info
        if (value.description.isNullOrEmpty().not()) {
            binding.vodDescription.text = SpannableStringBuilder().apply {
                append(
                    getString(R.string.meta_description),
                    StyleSpan(Typeface.BOLD),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                append(" ")
                append(value.description)
            }
            binding.vodDescription.visibility = View.VISIBLE
        }

        // Age rating
        if (value.ageRating != null && value.ageRating!! > 0) {
            binding.vodAgeRating.text = SpannableStringBuilder().apply {
                append(
                    getString(R.string.meta_age_rating),
                    StyleSpan(Typeface.BOLD),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                append(" ")
                append(value.ageRating.toString())
            }
            binding.vodAgeRating.visibility = View.VISIBLE
        }

        // A blank or whitespace-only poster URL hides the image view instead of loading anything.
        if (value.posterUrl?.trim().isNullOrEmpty().not()) {
            binding.vodPosterImage.visibility = View.VISIBLE
            binding.vodPosterImage.loadImageFrom(
                value.getPosterHttpsUrl(value.posterUrl),
            )
        } else {
            binding.vodPosterImage.visibility = View.GONE
        }

        // A fresh adapter is created on each call and replaces any earlier one.
        val tvShowSeasonsViewPagerAdapter = NewShowSeasonsViewPagerAdapter(this)
        binding.vodSeasonsViewpager.adapter = tvShowSeasonsViewPagerAdapter

        // Seasons are added in list order as (seasonId, seasonNumber) pairs, so pager page i
        // matches seasonsList[i]. SeasonTabConfigurator relies on this when it indexes the list by
        // tab position.
        tvShowSeasonsViewPagerAdapter.addSeasons(value.seasonsList.map { it.seasonId to it.seasonNumber })

        // Detaching first unlinks the old mediator from the shared TabLayout and ViewPager before
        // the new one repopulates the tabs.
        seasonsTabMediator?.detach()
        seasonsTabMediator = TabLayoutMediator(
            binding.vodSeasonsTabs,
            binding.vodSeasonsViewpager,
            SeasonTabConfigurator(value, this, DEFAULT_INDEX),
        ).also { it.attach() }

        // These show details have to be updated to support favorites!
        updateFavoriteIcon(vodItem = tvShow?.vodItem)
    }

    /**
     * Passes the current tvShow, which may still be null, together with the chosen episode and its
     * position.
     */
    fun onEpisodePlay(
        tvShowEpisode: TvShowEpisode?,
        position: Int,
    ) {
        Navigation.navigateToShowPlayerActivity(
            this,
            this.tvShow,
            tvShowEpisode,
            position,
        )
    }

    override fun onPause() {
        super.onPause()
        // Paired with the add in onResume, so the listener is attached only while the activity is
        // in the foreground.
        binding.vodSeasonsTabs.removeOnTabSelectedListener(this)
    }

    override fun onResume() {
        super.onResume()
        binding.vodSeasonsTabs.addOnTabSelectedListener(this)

        // These show details have to be updated to support favorites!
        updateFavoriteIcon(tvShow?.vodItem)
    }

    /**
     * TabLayoutMediator calls onConfigureTab once per page position. Each tab is labelled with its
     * season number, or "-" when the number is null.
     */
    private class SeasonTabConfigurator(
        private val value: TvShow,
        private val activity: ShowDetailsActivity,
        private val currentItem: Int,
    ) : TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(
            tab: TabLayout.Tab,
            position: Int,
        ) {
            val season = value.seasonsList[position]
            tab.text = season.seasonNumber?.toString() ?: "-"
            // When the tab at currentItem (0) is configured, the show's defaultSeason is used as a
            // tab and page index, not as a season number. For example, with defaultSeason 2 the
            // tab at index 2 is selected if it already exists (getTabAt returns null otherwise).
            // The pager is then moved to page 2 in a posted runnable, which runs after the current
            // configuration pass.
            if (position == currentItem) {
                val vodDefaultDefaultSeason = value.defaultSeason
                activity.binding.vodSeasonsTabs.getTabAt(
                    vodDefaultDefaultSeason,
                )?.select()
                activity.binding.vodSeasonsViewpager.post {
                    activity.binding.vodSeasonsViewpager.setCurrentItem(vodDefaultDefaultSeason, true)
                }
            }
        }
    }

    companion object {
        /**
         * Action codes dispatched by ShowDetailsClickListener; any other value toggles the favourite.
         */
        private const val ACTION_PLAY = 0
        private const val ACTION_PREVIEW = 1
        private const val ACTION_ADD_TO_FAVORITES = 2

        /**
         * Passed to SeasonTabConfigurator as the position whose configuration triggers the jump to
         * the default season.
         */
        private const val DEFAULT_INDEX = 0
    }

    /**
     * The cast callbacks required by VodCastAwareActivity have empty bodies, so cast session
     * events do nothing on this screen.
     */
    override fun onCastSessionConnected(session: CastSession?) {
    }

    override fun onCastSessionDisconnected(session: CastSession?) {
    }

    override fun onCastSessionResumed(session: CastSession?) {
    }

    override fun onCastPlayPause(playing: Boolean, currentPosition: Int) {
    }

    /**
     * The tab callbacks are empty; switching between tabs and pages is handled by the
     * TabLayoutMediator.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
