/*
 * Extension helpers shared across the Android UI layer: view visibility and focus, keyboard
 * control, immersive mode, dp-to-pixel conversion, scroll-based visibility percentages, date and
 * time labels, drawable and bitmap comparison, typed Intent and Bundle extras, and query-parameter
 * rewriting. The functions are independent and share no state. Several of them chain: bytesEqualTo
 * on drawables calls toBitmap, then Bitmap.bytesEqualTo, which calls toBytes.
 * getVisibilityPercentageFor feeds calculateVisibilityPercentage. The typed extra readers depend
 * on the android33orAbove flag.
 */
package com.zenvelio.iptv.shared.utils

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.zenvelio.iptv.shared.R
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import kotlin.math.roundToInt
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * Evaluated once and read by the reified extra readers below to choose the type-checked API 33
 * getters.
 */
val android33orAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

fun View.isVisible() = visibility == View.VISIBLE

/**
 * Posting defers the focus request to the view's message queue, so it runs after any pending
 * layout.
 */
fun View.postFocus() = post { requestFocus() }

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // INVISIBLE keeps the view's layout space, unlike GONE, so siblings do not shift.
    visibility = View.INVISIBLE
}

/**
 * A null receiver and any exception from the lookup, such as a missing resource, both give null.
 */
fun Context?.drawableRes(@DrawableRes id: Int): Drawable? {
    if (this == null) return null

    return try {
        ContextCompat.getDrawable(this, id)
    } catch (ex: Exception) {
        null
    }
}

/**
 * Only a ColorDrawable background can match; any other background type, or none, gives false.
 */
fun View.isBackgroundColor(colorToCompare: Int) = (background as? ColorDrawable)?.color == colorToCompare

@Suppress("DEPRECATION")
fun Activity.hideSystemUI() {
    // API 30+ hides the bars through the insets controller and lets a swipe show them briefly;
    // older versions use the deprecated visibility flags instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window?.setDecorFitsSystemWindows(false)
        window?.insetsController?.let {
            it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    } else {
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Set the content to appear under the system bars so that the
                        // content doesn't resize when the system bars hide and show.
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide the nav bar and status bar
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
    }
}

fun Activity.showKeyboardOn(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(view, 0)
}

fun Fragment.showKeyboardOn(view: View) {
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(view, 0)
}

fun Activity.hideSoftKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // With no focused view the token is null, and the request then has no window to act on.
    imm?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
}

fun Fragment.hideSoftKeyboard() {
    val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
}

fun Context.dpToPxTyped(dp: Int): Int {
    val metrics = resources.displayMetrics
    // applyDimension returns a float and toInt truncates it, so 10dp at density 2.75 gives 27,
    // whereas dpToPx gives 28.
    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics).toInt()
    return px
}

fun RecyclerView?.addDecoration() {
    if (this != null) {
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(context, R.drawable.line_divider)
        // Throws NullPointerException if R.drawable.line_divider cannot be resolved.
        itemDecoration.setDrawable(drawable!!)
        addItemDecoration(itemDecoration)
    }
}

// equivalent to dp (helpful in some cases)
fun Context.dpToPx(dp: Int): Int {
    val r = resources
    // Rounds to the nearest pixel: 10dp at density 2.75 is 27.5, which becomes 28.
    val px = (dp * r.displayMetrics.density).roundToInt()
    return px
}

// don't use this to calculate dp. Values may not be correct.
fun Context.dpToPxDensityDefault(dp: Int): Int {
    // Divides density, not densityDpi, by DENSITY_DEFAULT (160), so the result is far smaller than
    // a pixel count: at density 2.0, 10dp gives 0.125, which rounds to 0.
    val result = (resources.displayMetrics.density / DisplayMetrics.DENSITY_DEFAULT) * dp
    return result.roundToInt()
}

/**
 * Shorthand method for parsing String to [Spanned] without deprecation warnings
 */
fun String.toHtmlSpan(): Spanned {
    val result = run {
        // FROM_HTML_MODE_LEGACY on API 24+ gives the same block spacing as the single-argument
        // form used below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(this)
        }
    }
    return result
}

/**
 * Tests the raw sign bit rather than comparing with zero, so -0.0 also counts as negative.
 */
fun Double.isNegative() = if (java.lang.Double.doubleToRawLongBits(this) < 0) true else false

@Suppress("DEPRECATION")
fun Timer?.stopAndClean() {
    this?.cancel()
    this?.purge()
}

fun AppCompatTextView?.setDrawableStart(drawable: Drawable?) {
    // Sets only the start-side drawable, sized to its intrinsic bounds, and clears the other three
    // sides.
    this?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}

/**
 * Takes the first two characters as the language: "en_US" gives "en" and "bs-BA" gives "ba". A
 * blank or one-character string gives "en".
 */
fun String.getApiLocale(): String {
    if (isBlank()) return "en"

    return if (length >= 2) {
        val language = substring(0, 2)
        return when (language) {
            "bs" -> "ba"
            else -> language
        }
    } else {
        "en"
    }
}

fun View.getVisibilityRectangle(): Rect {
    val rectangle = Rect()
    // The returned Rect is in screen coordinates; it is left empty if the view is not visible at
    // all.
    getGlobalVisibleRect(rectangle)

    return rectangle
}

fun View.getVisibilityPercentageFor(parentVisibleRect: Rect?): Float {
    val rectangle = Rect()
    // A view that has not been laid out yet has height 0, and the division in
    // calculateVisibilityPercentage needs a non-zero height.
    val visible: Boolean = if (height> 0) { // check if visibility after layout is raised, and this check is necessary
        getGlobalVisibleRect(rectangle)
    } else {
        false
    }

    return if (visible) calculateVisibilityPercentage(rectangle, parentVisibleRect) else 0f
}

fun View.calculateVisibilityPercentage(
    itemVisibleRect: Rect,
    parentVisibleRect: Rect?,
): Float {
    // Without a parent rect the item counts as 0% visible.
    if (parentVisibleRect == null) return 0F

    val visibilityPercentage: Float
        // An item reaching the parent's bottom edge is measured from its top; otherwise it is
        // measured from the parent's top to the item's bottom.
        val bottomCondition = itemVisibleRect.bottom >= parentVisibleRect.bottom

        visibilityPercentage = if (bottomCondition) {
            // Example: parent bottom 1000, item top 900, height 200 gives 100/200 = 0.5, returned
            // as 50.
            val result = (parentVisibleRect.bottom - itemVisibleRect.top).toFloat() / height

            result.coerceIn(0F, 1F)
        } else {
            // Example: parent top 0, item bottom 50, height 200 gives 0.25, returned as 25;
            // coerceIn caps results at 0 to 1 before scaling.
            val result = (itemVisibleRect.bottom - parentVisibleRect.top).toFloat() / height

            result.coerceIn(0F, 1F)
        }

    return visibilityPercentage * 100
}

fun AppCompatTextView.animateShowHide() {
    // Cancelling first fires the previous listener's onAnimationCancel, which restores full
    // visibility before the new fade starts.
    this.animate().cancel()
    this.animate().alpha(0.0f).setDuration(500).setListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // Alpha is reset to 1 once hidden, so the next plain show() displays the view fully
            // opaque.
            this@animateShowHide.visibility = View.INVISIBLE
            this@animateShowHide.alpha = 1f
        }

        override fun onAnimationCancel(animation: Animator) {
            this@animateShowHide.visibility = View.VISIBLE
            this@animateShowHide.alpha = 1f
        }

        override fun onAnimationStart(animation: Animator) {
            this@animateShowHide.visibility = View.VISIBLE
            this@animateShowHide.alpha = 1f
        }
    }).start()
}

val Activity.isAlive: Boolean
    get() {
        // isDestroyed exists only from API 17, so older devices count the activity as not
        // destroyed.
        val destroyed: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            isDestroyed
        } else {
            false
        }

        return !isFinishing && !destroyed
    }

fun Context.isValidContext(): Boolean {
    var valid = true

    if (this is Activity) {
        // Only activities are checked; any other Context counts as valid.
        if (isDestroyed || isFinishing) {
            valid = false
        }
    }

    return valid
}

fun View?.getAssignedXMLId(): String {
    return run {
        val view = this
        val unknownIdString = "Not available"
        if (view == null) return@run unknownIdString

        try {
            // A view with no assigned id makes getResourceEntryName throw, which the catch below
            // turns into "Not available"; a null context or resources falls through to the elvis
            // branch.
            return@run view.context?.resources?.getResourceEntryName(view.id)
        } catch (ex: Resources.NotFoundException) {
            return@run unknownIdString
        }
    } ?: return "Not available"
}

fun cetNowTime(): DateTime {
    // Uses the Joda "CET" zone, not the device zone, so "now" matches the schedule times built in
    // that zone.
    val dateTimeZone = DateTimeZone.forID("CET")
    val nowTime = DateTime.now(dateTimeZone)

    return nowTime
}

/**
 * Returning formatted date-time String for "OurArena" custom
 * date-time format - **HH:mm**
 */
fun DateTime.formatDateTimeForOurArena(): String {
    val timeFormatter = DateTimeFormat.forPattern("HH:mm")

    val result = timeFormatter.print(this)

    return result
}

fun DateTime.formatWithAnotherDateTimeForEpg(otherDateTime: DateTime): String {
    // Day names follow the default locale; in English this gives e.g. "monday, 20:00 - 21:30".
    val dayFormatter = DateTimeFormat.forPattern("EEEE")
    val timeFormatter = DateTimeFormat.forPattern("HH:mm")

    val day = dayFormatter.print(this).lowercase()
    val time = timeFormatter.print(this)
    val otherDateTimeTime = timeFormatter.print(otherDateTime)
    val result = day + ", " + time + " - " + otherDateTimeTime

    return result
}

/**
 * Returning formatted String:
 * week day and day of month, a line break,
 * then the time (**HH:mm**)
 */
fun DateTime.formatToOccurrenceString(): String {
    // In an English locale this gives e.g. "Mon 05.Jan" on the first line and "20:00" on the
    // second.
    val dayFormatter = DateTimeFormat.forPattern("EEE dd.MMM")
    val timeFormatter = DateTimeFormat.forPattern("HH:mm")

    return dayFormatter.print(this) + "\n" + timeFormatter.print(this)
}

fun <T : Drawable> T.toBitmap(): Bitmap {
    // A BitmapDrawable returns its own bitmap rather than a copy, so callers must not recycle it;
    // bytesEqualTo respects this.
    if (this is BitmapDrawable) return bitmap

    // Needs positive intrinsic dimensions; drawables reporting -1, such as ColorDrawable, make
    // createBitmap throw.
    val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)

    return bitmap
}

fun Date.toEpgDateString(locale: Locale = Locale.getDefault()): String {
    val dayFormatter = SimpleDateFormat("EEE", locale)
    // Gives e.g. "Mon" and "5.Jan", joined with a line break.
    val monthDayFormatter = SimpleDateFormat("d.MMM", locale)

    val dayNameString = dayFormatter.format(this)
    val dayMonthString = monthDayFormatter.format(this)

    return dayNameString + "\n" + dayMonthString
}

@SuppressLint("ObsoleteSdkInt")
fun Context.openAppNotificationSettings() {
    val i = Intent()
    // API 26+ uses the public settings action; older versions pass the package name and uid as
    // extras under plain string keys.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        i.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        i.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        i.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        i.putExtra("app_package", packageName)
        i.putExtra("app_uid", applicationInfo.uid)
    }
    startActivity(i)
}

/**
 * Finding [Date] if exists in the [List] of [Date]s,
 * acknowledging the [SimpleDateFormat.getTimeZone] "CET"
 * and day beginning (**hour** & **minute** & **second** & **millisecond** == 0)
 */
fun findCurrentDateCET(dates: List<Date>): Date? {
    // Zeroing the time fields does not affect the match, since both sides are compared only as CET
    // "yyyy-MM-dd" strings.
    val timeZone = TimeZone.getTimeZone("CET")
    val calendar = Calendar.getInstance(timeZone).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val currentDate = calendar.time
    val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
        setTimeZone(timeZone)
    }

    // Returns the first date that falls on today's CET calendar day, or null when none does or the
    // list is empty.
    return dates.find {
        formatter.format(it) == formatter.format(currentDate)
    }
}

fun <T : Drawable> T.bytesEqualTo(other: T?): Boolean {
    val thisBitmap = this.toBitmap()
    val otherBitmap = other?.toBitmap()
    val result = thisBitmap.bytesEqualTo(otherBitmap)
    // Only bitmaps created by toBitmap are recycled; BitmapDrawable bitmaps still belong to their
    // drawables.
    if (this !is BitmapDrawable) thisBitmap.doRecycle()
    if (other !is BitmapDrawable) otherBitmap?.doRecycle()

    return result
}

fun Bitmap.doRecycle() {
    if (!isRecycled) {
        recycle()
    }
}

fun Bitmap.bytesEqualTo(otherBitmap: Bitmap?, shouldRecycle: Boolean = false): Boolean {
    return run {
            // Null or size-mismatched bitmaps are rejected before any encoding is done.
            if (otherBitmap == null) {
                return@run false
            }
            if (this.width != otherBitmap.width) {
                return@run false
            }
            if (this.height != otherBitmap.height) {
                return@run false
            }

            val bytes: ByteArray = toBytes()
            val otherBytes: ByteArray = otherBitmap.toBytes()
            // Compares the encoded JPEG bytes rather than the raw pixels.
            val result = bytes.contentEquals(otherBytes)
            // Only the full comparison path recycles; the early false returns leave both bitmaps
            // alive even when shouldRecycle is true.
            if (shouldRecycle) {
                this.doRecycle()
                otherBitmap.doRecycle()
            }

            return@run result
        }
    }

fun Bitmap.toBytes(): ByteArray {
    return ByteArrayOutputStream().use { stream ->
        compress(Bitmap.CompressFormat.JPEG, 100, stream)
        stream.toByteArray()
    }
}

inline fun <reified T : Serializable> Intent.serializable(key: String): T? = when {
    // On API 33+ the class-checked getter returns null on a type mismatch; older versions get the
    // same result from the safe cast.
    android33orAbove -> getSerializableExtra(key, T::class.java)
    else -> getSerializableExtra(key) as? T
}

inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    android33orAbove -> getParcelableExtra(key, T::class.java)
    else -> getParcelableExtra(key) as? T
}

inline fun <reified T : Serializable> Bundle.serializable(key: String): T? = when {
    android33orAbove -> getSerializable(key, T::class.java)
    else -> getSerializable(key) as? T
}

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    android33orAbove -> getParcelable(key, T::class.java)
    else -> getParcelable(key) as? T
}

inline fun <reified T : Parcelable> Intent.parcelableArrayList(key: String): java.util.ArrayList<T>? = when {
    // On older versions the element type is not checked at runtime, so wrong elements surface only
    // when they are read.
    android33orAbove -> getParcelableArrayListExtra(key, T::class.java)
    else -> getParcelableArrayListExtra(key)
}

inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): java.util.ArrayList<T>? = when {
    android33orAbove -> getParcelableArrayList(key, T::class.java)
    else -> getParcelableArrayList(key)
}

fun Context.isPermissionGranted(permission: String) = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun RecyclerView.scrollToSelectedItemAt(index: Int = 0, focus: Boolean = true) {
    post {
        // The outer post waits for a pending layout before scrolling; the inner post then waits
        // for the scroll's layout, without which findViewByPosition can still return null.
        this.scrollToPosition(index)

        if (focus) {
            // Request focus once the item is visible
            post {
                val childView: View? = layoutManager?.findViewByPosition(index)
                childView?.requestFocus()
            }
        }
    }
}

fun Uri.addOrReplaceQueryParameter(query: String, value: String): Uri {
    val uri = this
    val existingParamNames: Set<String> = uri.queryParameterNames
    // The query is cleared and rebuilt in the loop below. A name repeated in the original query
    // keeps only one entry, holding its first value.
    val uriBuilder: Uri.Builder = uri.buildUpon().clearQuery()
    var paramExists = false

    for (existingParamName in existingParamNames) {
        uriBuilder.appendQueryParameter(
            existingParamName,
            if (existingParamName == query) value else uri.getQueryParameter(existingParamName)
        )

        if (existingParamName == query) {
            paramExists = true
        }
    }

    // Example: "?a=1&b=2" with b=5 gives "?a=1&b=5"; with c=3 it gives "?a=1&b=2&c=3".
    if (!paramExists) {
        uriBuilder.appendQueryParameter(query, value)
    }

    return uriBuilder.build()
}
