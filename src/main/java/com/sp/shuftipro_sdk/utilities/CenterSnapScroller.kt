package com.sp.shuftipro_sdk.utilities

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.sqrt

/**
 * A LinearSmoothScroller with a bounded scroll duration
 */
class CenterSnapScroller protected constructor() :
    LinearSmoothScroller(null) {
    /**
     * The target's start edge is aligned with the list's start edge, not its centre. The time
     * comes from the straight-line distance: dx 300 and dy 400 give 500 px.
     */
    override fun onTargetFound(
        targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action
    ) {
        // Calculate how much to scroll to make the item visible
        val dx = calculateDxToMakeVisible(targetView, getHorizontalSnapPreference())
        val dy = calculateDyToMakeVisible(targetView, getVerticalSnapPreference())

        // Calculate time for scrolling (based on distance)
        val distance = sqrt((dx * dx + dy * dy).toDouble()).toInt()
        val time = calculateTimeForDeceleration(distance)

        if (time > 0) {
            action.update(-dx, -dy, time, mDecelerateInterpolator)
        }
    }

    /**
     * This gives 100 ms per inch. At 440 dpi that is about 0.23 ms per pixel.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Control scroll speed - higher number means slower scrolling
        return 100f / displayMetrics.densityDpi
    }

    /**
     * Clamped so short hops still animate for 50 ms and long jumps finish within 250 ms.
     */
    override fun calculateTimeForScrolling(dx: Int): Int {
        // Limit the scroll time to keep scrolling consistent
        return super.calculateTimeForScrolling(dx).coerceIn(50, 250)
    }

    override fun calculateTimeForDeceleration(dx: Int): Int {
        // Limit deceleration time
        return super.calculateTimeForDeceleration(dx).coerceIn(50, 250)
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
