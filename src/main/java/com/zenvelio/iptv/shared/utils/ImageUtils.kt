package com.zenvelio.iptv.shared.utils

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.zenvelio.iptv.shared.R

/**
 * Loads a GIF into an ImageView from a URL.
 *
 * @param url The URL of the GIF to load.
 * @param cache Whether to cache the GIF.
 * @param compress Whether to compress the GIF.
 * @param fitCenter Whether to fit the GIF to the center of the ImageView.
 */
@SuppressLint("CheckResult")
fun ImageView.loadGifForFullScreenAd(
    url: String?,
    cache: Boolean = true,
    compress: Boolean = false,
    fitCenter: Boolean = false
) {
    // Set visible first because a failure or the end of the animation hides the view, so a view
    // hidden by an earlier call would otherwise stay hidden.
    visibility = View.VISIBLE
    // Results of the option calls below are discarded because RequestOptions made with its
    // constructor changes itself in place, which is also why CheckResult is suppressed.
    val requestOptions = RequestOptions()

    if (compress) {
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, so a 1920x1080 frame needs
        // about 4.1 MB rather than 8.3 MB; width and height are read now, so a view not yet laid
        // out passes 0.
        requestOptions.format(DecodeFormat.PREFER_RGB_565)
            .override(this.width, this.height)
    }
    if (!cache) {
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
    } else {
        // RESOURCE writes only the decoded GIF to disk, not the downloaded source, and no time
        // signature is added here, unlike the image loaders.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false)
    }
    if (fitCenter) {
        requestOptions.fitCenter()
    }

    try {
        Glide.with(this)
            .asGif()
            .load(url)
            .apply(requestOptions)
            .addListener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e1: GlideException?,
                    model: Any?,
                    target1: Target<GifDrawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false also leaves the failure to Glide, so the target still gets
                    // its own failure callback after the view is hidden.
                    visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any,
                    target1: Target<GifDrawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // A single loop is what makes onAnimationEnd fire; with the GIF's own loop
                    // count it may repeat forever and the view would never be hidden.
                    resource.setLoopCount(1)
                    
                    // Add an AnimationCallback to handle when the animation ends
                    resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable) {
                            super.onAnimationEnd(drawable)
                            // Hide the ImageView when animation ends
                            visibility = View.GONE
                        }
                    })
                    // false lets Glide put the drawable into this view; true would mean the
                    // listener took over showing it.
                    return false
                }
            })
            .into(this)
    } catch (e: Exception) {
        // Only errors thrown while building or starting the request land here; download and decode
        // failures arrive through onLoadFailed.
        visibility = View.GONE
    }
}

/**
 * Loads an image into an ImageView from a URL.
 *
 * @param url The URL of the image to load.
 * @param cache Whether to cache the image.
 * @param compress Whether to compress the image.
 * @param fitCenter Whether to fit the image to the center of the ImageView.
 */
@SuppressLint("CheckResult")
fun ImageView.loadImageFrom(
    url: String?,
    cache: Boolean = true,
    compress: Boolean = true,
    fitCenter: Boolean = false
) {
    // This error drawable is also shown for a null url, since Glide treats a null model as a
    // failed load when no fallback is set.
    val requestOptions = RequestOptions()
        .error(R.drawable.baseline_broken_image_24)

    if (compress) {
        requestOptions.format(DecodeFormat.PREFER_RGB_565)
            .override(this.width, this.height)
    }
    if (!cache) {
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
    } else {
        // The key counts whole 604,800,000 ms periods since the epoch and is part of both memory
        // and disk cache keys, so it changes at fixed boundaries rather than a week after each
        // image was cached: an entry stored a minute before a boundary is fetched again a minute
        // later. The product is computed as Int; it fits, but scaling it by 4 or more would
        // overflow.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .signature(ObjectKey(System.currentTimeMillis() / (1000 * 60 * 60 * 24 * 7))) // Invalidate cache every week
            .skipMemoryCache(false)
    }
    if (fitCenter) {
        requestOptions.fitCenter()
    }

    try {
        Glide.with(this).load(url).apply(requestOptions).into(this)
    } catch (e: Exception) {
    }
}

/**
 * Loads an image into an ImageView from a URL, or a drawable resource if the URL is null or fails to load.
 *
 * @param url The URL of the image to load.
 * @param cache Whether to cache the image.
 * @param compress Whether to compress the image.
 * @param fitCenter Whether to fit the image to the center of the ImageView.
 * @param errorResourceId The ID of a drawable resource to display if the URL is null or fails to load.
 */
@SuppressLint("CheckResult")
fun ImageView.loadImageFrom(
    url: String?,
    @DrawableRes @RawRes errorResourceId: Int?,
    cache: Boolean = true,
    compress: Boolean = true,
    fitCenter: Boolean = false
) {
    val requestOptions = RequestOptions()
        .error(R.drawable.baseline_broken_image_24) // Default error placeholder, can be overridden

    if (compress) {
        requestOptions.format(DecodeFormat.PREFER_RGB_565)
            .override(this.width, this.height)
    }
    if (!cache) {
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
    } else {
        requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .signature(ObjectKey(System.currentTimeMillis() / (1000 * 60 * 60 * 24 * 7))) // Invalidate cache every week
            .skipMemoryCache(false)
    }
    if (fitCenter) {
        requestOptions.fitCenter()
    }

    try {
        if(errorResourceId != null) {
            Glide.with(this)
                .load(url)
                .apply(requestOptions)
                .error(errorResourceId) // If Glide fails to load 'url', it will load 'errorResourceId'
                .into(this)
        }else {
            Glide.with(this)
                .load(url)
                .apply(requestOptions)
                .into(this)
        }
    } catch (e: Exception) {
    }
}

/**
 * Loads an image into an ImageView from a URL, or a fallback URL if the primary URL is null or fails to load.
 *
 * @param url The primary URL of the image to load.
 * @param errorUrl The fallback URL of the image to load if the primary URL is null or fails to load.
 * @param cache Whether to cache the image.
 * @param compress Whether to compress the image.
 * @param fitCenter Whether to fit the image to the center of the ImageView.
 */
@SuppressLint("CheckResult")
fun ImageView.loadImageFrom(
    url: String?,
    errorUrl: String?,
    cache: Boolean = true,
    compress: Boolean = true,
    fitCenter: Boolean = false
) {
    val requestOptions = RequestOptions()
        .error(R.drawable.baseline_broken_image_24) // Default error placeholder, can be overridden

    if (compress) {
        requestOptions.format(DecodeFormat.PREFER_RGB_565)
            .override(this.width, this.height)
    }
    if (!cache) {
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
    } else {
        requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .signature(ObjectKey(System.currentTimeMillis() / (1000 * 60 * 60 * 24 * 7))) // Invalidate cache every week
            .skipMemoryCache(false)
    }
    if (fitCenter) {
        requestOptions.fitCenter()
    }

    try {
        if(errorUrl != null) {
            // The fallback request gets the same options, so it shares the size, the cache
            // signature and the broken-image drawable if errorUrl fails too; it also runs when url
            // is null.
            Glide.with(this)
                .load(url)
                .error(
                    Glide.with(this)
                        .load(errorUrl)
                        .apply(requestOptions)
                )
                .apply(requestOptions)
                .into(this)
        }else {
            Glide.with(this)
                .load(url)
                .apply(requestOptions)
                .into(this)
        }
    } catch (e: Exception) {
    }
}

/**
 * Loads a drawable resource as the background of a FrameLayout.
 *
 * @param resourceId The ID of the image to load.
 * @param cache Whether to cache the image.
 * @param compress Whether to compress the image.
 * @param fitCenter Whether to fit the image to the center of the FrameLayout.
 */
@SuppressLint("CheckResult")
fun FrameLayout.loadImageFrom(
    @DrawableRes @RawRes resourceId: Int,
    cache: Boolean = true,
    compress: Boolean = true,
    fitCenter: Boolean = false
) {
    // No error drawable is set here, so a failed load leaves the current background unchanged.
    val requestOptions = RequestOptions()

    if (compress) {
        requestOptions.format(DecodeFormat.PREFER_RGB_565)
            .override(this.width, this.height)
    }
    if (!cache) {
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
    } else {
        requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .signature(ObjectKey(System.currentTimeMillis() / (1000 * 60 * 60 * 24 * 7))) // Invalidate cache every week
            .skipMemoryCache(false)
    }
    if (fitCenter) {
        requestOptions.fitCenter()
    }

    try {
        // The no-argument CustomTarget asks for the original size, so without compress the
        // drawable is decoded at full size rather than at the layout's size.
        Glide.with(this)
            .asDrawable()
            .load(resourceId)
            .apply(requestOptions)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // Use View.setBackground() to set the drawable.
                    background = resource
                }
                override fun onLoadCleared(placeholder: Drawable?) {
                    // Nothing to release.
                }
            })
    } catch (e: Exception) {
    }
}

/**
 * Loads an image into an ImageView from a drawable resource.
 *
 * @param resourceId The resource ID of the image to load.
 * @param cache Whether to cache the image. Defaults to `true`.
 * @param compress Whether to compress the image. Defaults to `true`.
 * @param fitCenter Whether to fit the image to the center of the ImageView. Defaults to `false`.
 */
@SuppressLint("CheckResult")
fun ImageView.loadImageFrom(
    @DrawableRes @RawRes resourceId: Int,
    cache: Boolean = true,
    compress: Boolean = true,
    fitCenter: Boolean = false
) {
    val requestOptions = RequestOptions()
        .error(R.drawable.baseline_broken_image_24) // Default error placeholder, can be overridden

    if (compress) {
        requestOptions.format(DecodeFormat.PREFER_RGB_565)
            .override(this.width, this.height)
    }
    if (!cache) {
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
    } else {
        requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .signature(ObjectKey(System.currentTimeMillis() / (1000 * 60 * 60 * 24 * 7)))
            .skipMemoryCache(false)
    }
    if (fitCenter) {
        requestOptions.fitCenter()
    }

    try {
        Glide.with(this)
            .load(resourceId)
            .apply(requestOptions)
            .into(this)
    } catch (e: Exception) {

    }
}
