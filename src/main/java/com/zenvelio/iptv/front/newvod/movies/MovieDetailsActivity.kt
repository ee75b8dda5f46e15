/*
 * Shows a detail screen for one movie, taken from a VodItem passed in the launching intent under
 * the "movie" key. onCreate reads that item and fills in the title, the poster and the optional
 * metadata lines, hiding each line whose value is missing. It then attaches listeners to the play,
 * preview and favorite buttons and subscribes a handler to the view model's updated-item stream.
 * Those listeners and the handler all receive this activity, so they share the movie and binding
 * fields. onResume redraws the favorite icon from movie each time the screen returns.
 */
package com.zenvelio.iptv.front.newvod.movies

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View

import androidx.lifecycle.Observer
import androidx.media3.common.util.UnstableApi

import com.google.android.gms.cast.framework.CastSession
import com.zenvelio.iptv.R
import com.zenvelio.iptv.data.models.vod.VodItem
import com.zenvelio.iptv.data.viewmodels.vod.VodItemUpdateViewModel
import com.zenvelio.iptv.databinding.ActivityVodDetailsBinding
import com.zenvelio.iptv.front.base.VodCastAwareActivity
import com.zenvelio.iptv.shared.utils.loadImageFrom

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

import unnamed.MovieDetailsClickListener
import unnamed.MovieDetailsResourceHandler

@UnstableApi
class MovieDetailsActivity : VodCastAwareActivity() {
    /**
     * Stays null if the intent has no "movie" extra or that extra is not a VodItem.
     */
    var movie: VodItem? = null
    lateinit var binding: ActivityVodDetailsBinding

    internal val viewModel by viewModel<VodItemUpdateViewModel>()

    /**
     * A null movie, or a favorite value that is false or null, shows the unselected icon; only an
     * explicit true shows the selected one.
     */
    internal fun updateFavoriteIcon() {
        if (movie?.favorite == true) {
            binding.vodAddToUserList.setImageResource(R.drawable.ic_favorite_selected)
        } else {
            binding.vodAddToUserList.setImageResource(R.drawable.ic_favorite_unselected)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVodDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // From API 33 the typed getParcelable is used; older APIs use the untyped call with a safe
        // cast, so an extra of the wrong type yields null instead of throwing.
        intent?.extras?.let {
            movie =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("movie", VodItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>("movie") as? VodItem
                })
        }

        // finish() does not end onCreate. The rest of the method still runs, and the movie?.let
        // block below simply does nothing when movie is null.
        if (movie == null) {
            finish()
        }
        // The season pager and tabs are hidden here, and nothing in this class makes them visible
        // again.
        binding.vodSeasonsViewpager.visibility = View.GONE
        binding.vodSeasonsTabs.visibility = View.GONE
        movie?.let { item ->
            if (item.trailerUrl == null || item.trailerUrl == "") {
                binding.vodPreviewItem.visibility = View.INVISIBLE
            } else {
                binding.vodPreviewItem.visibility = View.VISIBLE
            }
            binding.vodTitle.text = item.title
            // These views start hidden, and each block below makes its view visible only when its
            // value passes that block's check. The director and actors views are not hidden here,
            // so when their value is blank they keep their layout-defined visibility.
            binding.vodSeasons.visibility = View.GONE
            binding.vodRating.visibility = View.GONE
            binding.vodDuration.visibility = View.GONE
            binding.vodDescription.visibility = View.GONE
            binding.vodYear.visibility = View.GONE
            binding.vodAgeRating.visibility = View.GONE
            // trim { it <= ' ' } strips spaces and control characters, so a value such as "  "
            // counts as empty and is skipped. The untrimmed original is what gets appended to the
            // label.
            item.director?.trim { it <= ' ' }?.takeIf { it.isNotEmpty() }?.let {
                val text = SpannableStringBuilder().apply {
                    val boldStyle = StyleSpan(Typeface.BOLD)
                    // The builder is fresh, so start is 0 and the span covers exactly the label.
                    // SPAN_INCLUSIVE_EXCLUSIVE does not extend to text appended at the end, so the
                    // space and the value that follow stay in the regular weight.
                    val start = length
                    append(getString(R.string.meta_director))
                    setSpan(boldStyle, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }.append(" ").append(item.director)
                binding.vodDirector.text = text
                binding.vodDirector.visibility = View.VISIBLE
            }

            item.castMembers?.trim { it <= ' ' }?.takeIf { it.isNotEmpty() }?.let {
                val text = SpannableStringBuilder().apply {
                    val boldStyle = StyleSpan(Typeface.BOLD)
                    val start = length
                    append(getString(R.string.meta_actors))
                    setSpan(boldStyle, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }.append(" ").append(item.castMembers)
                binding.vodActors.text = text
                binding.vodActors.visibility = View.VISIBLE
            }

            // Unlike director and cast, rating is not trimmed, so a whitespace-only rating is
            // still shown.
            item.rating?.takeIf { it.isNotEmpty() }?.let {
                val text = SpannableStringBuilder().apply {
                    val boldStyle = StyleSpan(Typeface.BOLD)
                    val start = length
                    append(getString(R.string.meta_imdb_rating))
                    setSpan(boldStyle, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }.append(" ").append(item.rating.toString())
                binding.vodRating.text = text
                binding.vodRating.visibility = View.VISIBLE
            }

            // Any non-null length is shown; there is no range check. The line reads label, value,
            // then the minutes-suffix resource, separated by spaces.
            item.length?.let {
                val text = SpannableStringBuilder().apply {
                    val boldStyle = StyleSpan(Typeface.BOLD)
                    val start = length
                    append(getString(R.string.meta_duration))
                    setSpan(boldStyle, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }.append(" ").append(item.length.toString()).append(" ")
                    .append(getString(R.string.miutes_suffix))
                binding.vodDuration.text = text
                binding.vodDuration.visibility = View.VISIBLE
            }

            item.description?.takeIf { it.isNotEmpty() }?.let {
                val text = SpannableStringBuilder().apply {
                    val boldStyle = StyleSpan(Typeface.BOLD)
                    val start = length
                    append(getString(R.string.meta_description))
                    setSpan(boldStyle, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }.append(" ").append(item.description)
                binding.vodDescription.text = text
                binding.vodDescription.visibility = View.VISIBLE
            }

            // A null age rating is treated as DEFAULT_VALUE, so only values above 0 are shown. For
            // example, null becomes 0 and is hidden, while 12 is shown after the age-rating label.
            item.ageRating.takeIf { (it ?: DEFAULT_VALUE) > DEFAULT_VALUE }?.let {
                val text = SpannableStringBuilder().apply {
                    val boldStyle = StyleSpan(Typeface.BOLD)
                    val start = length
                    append(getString(R.string.meta_age_rating))
                    setSpan(boldStyle, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }.append(" ").append(item.ageRating.toString())
                binding.vodAgeRating.text = text
                binding.vodAgeRating.visibility = View.VISIBLE
            }

            // A poster URL that is null or blank after trimming hides the image view entirely
            // instead of attempting a load.
            if (item.posterUrl != null && !item.posterUrl?.trim { it <= ' ' }.isNullOrEmpty()) {
                binding.vodPosterImage.loadImageFrom(item.posterUrl)
            } else {
                binding.vodPosterImage.visibility = View.GONE
            }
        }
        // All three buttons share one listener class, built with this activity and a distinct
        // integer for each button.
        binding.vodPlayItem.setOnClickListener(MovieDetailsClickListener(this, 0))
        binding.vodPreviewItem.setOnClickListener(MovieDetailsClickListener(this, 1))

        val onVodItemUpdated = MovieDetailsResourceHandler(this)
        // The observer is bound to this activity as lifecycle owner, so updates reach the handler
        // only while the activity's lifecycle allows delivery.
        viewModel.updatedVodItem.observe(this, Observer(onVodItemUpdated))
        binding.vodAddToUserList.setOnClickListener(MovieDetailsClickListener(this, 2))
    }

    companion object {
        /**
         * Threshold for the age-rating check in onCreate; null ratings are compared as this value.
         */
        const val DEFAULT_VALUE = 0
    }

    override fun onCastSessionResumed(session: CastSession?) {
    }

    override fun onCastPlayPause(isPlaying: Boolean, requestType: Int) {
    }

    override fun onCastSessionDisconnected(session: CastSession?) {
    }

    override fun onCastSessionConnected(session: CastSession?) {
    }

    override fun onResume() {
        // The icon is recomputed from the current movie.favorite on every resume, so a change made
        // to that object while the screen was away shows on return.
        updateFavoriteIcon()
        Timber.e("on resume details")
        super.onResume()
    }
}
