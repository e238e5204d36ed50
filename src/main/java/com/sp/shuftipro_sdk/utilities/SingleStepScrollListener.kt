/*
 * Keeps a LinearLayoutManager list from moving more than one item per gesture. When a drag starts
 * it records the adapter position of the child under the list's center. When scrolling begins to
 * settle, it finds the centered child again and, if that child is more than one position away,
 * smooth-scrolls to the neighbor of the starting item. Going idle clears the recorded position.
 */
package com.sp.shuftipro_sdk.utilities

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.ranges.coerceIn

class SingleStepScrollListener : RecyclerView.OnScrollListener() {
    /**
     * Adapter position at the center when the drag began, or -1 when unknown; every idle state
     * resets it to -1.
     */
    private var lastPosition = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                lastPosition = -1
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                if (layoutManager != null) {
                    val centerX = recyclerView.width / 2
                    val centerY = recyclerView.height / 2
                    val centerChild = if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
                        recyclerView.findChildViewUnder(centerX.toFloat(), centerY.toFloat())
                    } else {
                        recyclerView.findChildViewUnder(centerX.toFloat(), centerY.toFloat())
                    }
                    // Becomes -1 when no child lies under the center, for example in a gap between
                    // items, which disables the check for this gesture.
                    lastPosition = centerChild?.let { layoutManager.getPosition(it) } ?: -1
                }
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                // While the scroll settles, check if we jumped too far
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                if (layoutManager != null) {
                    val centerX = recyclerView.width / 2
                    val centerY = recyclerView.height / 2
                    val centerChild = if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
                        recyclerView.findChildViewUnder(centerX.toFloat(), centerY.toFloat())

                    } else {
                        recyclerView.findChildViewUnder(centerX.toFloat(), centerY.toFloat())
                    }

                    // Measured as settling begins, so the difference reflects how far the drag
                    // itself moved the centered item.
                    val currentPosition = centerChild?.let { layoutManager.getPosition(it) } ?: -1

                    // Both positions must be known; -1 on either side skips the correction.
                    if (lastPosition != -1 && currentPosition != -1) {
                        val diff = currentPosition - lastPosition
                        // Example: a drag that started on 3 with 6 now centered gives diff 3 and
                        // target 4, and one from 3 to 1 targets 2; a move of exactly one item is
                        // left alone.
                        if (abs(diff) > 1) {
                            // We jumped too far, move only one step from the start position
                            val targetPosition = if (diff > 0) lastPosition + 1 else lastPosition - 1
                            // The target is clamped to between 0 and itemCount − 1.
                            recyclerView.smoothScrollToPosition(
                                targetPosition.coerceIn(0, layoutManager.itemCount - 1)
                            )
                        }
                    }
                }
            }
        }
    }
}
