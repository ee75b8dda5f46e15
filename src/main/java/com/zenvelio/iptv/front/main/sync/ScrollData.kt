/*
 * Carries the preview list's first and last visible positions and visibility percentages when
 * scrolling goes idle.
 */
package com.zenvelio.iptv.front.main.sync

/**
 * Positions are -1 and percentages 0 when PreviewScroller has no preview layout manager.
 */
data class ScrollData(
    val firstPosition: Int,
    val secondPosition: Int,
    val firstViewVisibilityPercentage: Float,
    val secondViewVisibilityPercentage: Float
)
