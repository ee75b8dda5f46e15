/*
 * Draws a row of pill-shaped page indicators under a RecyclerView's items, with the current page
 * highlighted and the highlight sliding between pills during a swipe. getItemOffsets reserves a
 * strip of bottomOffset below each item. onDrawOver centres the indicator row in that strip,
 * paints every pill gray, then paints the active page on top in the primary colour. Both passes
 * share one Paint, so each pass sets its colour before drawing.
 */
package com.zenvelio.iptv.front.home

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvelio.iptv.R

import kotlin.math.max

class CirclePagerIndicatorDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Sizes are dp values times density: with density 2, bottomOffset is 64 px, dotSize 4 px and
     * dotSpacing 24 px.
     */
    private val bottomOffset: Int = (density * 32).toInt()
    private val dotSize = 2 * density
    private val dotSpacing = density * 12


    // pill paint
    private val paint: Paint = Paint().apply {
        // With round caps each line extends half the 8 dp stroke past both ends, so a 2 dp segment
        // is drawn as a pill 10 dp long and 8 dp tall.
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 8 * density
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    private val interpolator = AccelerateDecelerateInterpolator()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = bottomOffset
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val itemCount = parent.adapter!!.itemCount
        // center horizontally, calculate width and subtract half from center
        val totalLength = dotSize * itemCount
        // max keeps the spacing at zero when there are no items. Example at density 2 with 3
        // items: 12 + 48 = 60 px wide, so in a 1080 px parent the first pill starts at 510.
        val paddingBetweenItems = max(0, itemCount - 1) * dotSpacing
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f

        // center vertically in the allotted space
        val indicatorPosY = parent.height - bottomOffset / 2f

        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount)

        // find active page (which should be highlighted)
        val linearLayoutManager = parent.layoutManager as LinearLayoutManager
        // The first visible item counts as the active page; with none visible only the gray pills
        // are drawn.
        val activePosition = linearLayoutManager.findFirstVisibleItemPosition()
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        // find offset of active page (if the user is scrolling)
        val activeChild = linearLayoutManager.findViewByPosition(activePosition)!!
        // Example: a 1080 px page at left -540 gives 540 / 1080 = 0.5, which the
        // accelerate-decelerate curve keeps at 0.5; a page at left 0 gives progress 0.
        val left = activeChild.left
        val width = activeChild.width

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        val progress = interpolator.getInterpolation(left * -1 / width.toFloat())

        drawHighlights(c, indicatorStartX, indicatorPosY, activePosition, progress, itemCount)
    }

    private fun drawInactiveIndicators(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        itemCount: Int
    ) {
        paint.color = ContextCompat.getColor(context, R.color.gray)

        // width of item indicator including padding
        val itemWidth = dotSize + dotSpacing

        var start = indicatorStartX
        for (i in 0 until itemCount) {
            c.drawLine(start, indicatorPosY, start + dotSize, indicatorPosY, paint)
            start += itemWidth
        }
    }

    private fun drawHighlights(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        activePosition: Int,
        progress: Float,
        itemCount: Int
    ) {

        // width of item indicator including padding
        val itemWidth = dotSize + dotSpacing

        paint.color = ContextCompat.getColor(context, R.color.colorPrimary)

        // Otherwise the highlight is split: the active pill keeps its last (1 - progress) part and
        // the next pill gets its first progress part, so progress 0.5 with a 4 px dot highlights 2
        // px of each.
        if (progress == 0f) {
            // no swipe, draw a normal indicator
            val highlightStart = indicatorStartX + itemWidth * activePosition
            c.drawLine(
                highlightStart,
                indicatorPosY,
                highlightStart + dotSize,
                indicatorPosY,
                paint
            )
        } else {
            var highlightStart = indicatorStartX + itemWidth * activePosition

            // calculate partial highlight
            val partialLength = dotSize * progress

            // draw the cut off highlight
            c.drawLine(
                highlightStart + partialLength, indicatorPosY,
                highlightStart + dotSize, indicatorPosY, paint
            )

            // draw the highlight overlapping to the next item as well
            if (activePosition < itemCount - 1) {
                // The last page has no next pill, so only its cut-off part is drawn.
                highlightStart += itemWidth
                c.drawLine(
                    highlightStart, indicatorPosY,
                    highlightStart + partialLength, indicatorPosY, paint
                )
            }
        }
    }

    companion object {
        /**
         * Taken from Resources.getSystem(), not from context, and shared by all instances; every
         * pixel size above is derived from it.
         */
        val density = Resources.getSystem().displayMetrics.density

    }
}
