package com.sp.shuftipro_sdk.utilities

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Helper class that implements center snapping behavior for RecyclerView.
 * This ensures that items are centered within the RecyclerView view.
 */
class CenterSnapHelper : LinearSnapHelper() {

    // Track the last snapped position
    private var snapPosition = RecyclerView.NO_POSITION

    // Track the last reported position to avoid duplicate callbacks
    private var lastReportedPosition = RecyclerView.NO_POSITION

    // Notified when the snapped position changes
    private val onSnapPositionChange: ((Int) -> Unit)? = null

    // List that currently holds the scroll listener
    private var attachedRecyclerView: RecyclerView? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    val layoutManager = recyclerView.layoutManager ?: return
                    val snapView = findSnapView(layoutManager) ?: return
                    val position = layoutManager.getPosition(snapView)
                    // Repeated idle states on the same item stay silent; only a different settled
                    // item updates the tracked positions.
                    if (position != lastReportedPosition) {
                        onSnapPositionChange?.invoke(position)
                        lastReportedPosition = position
                        snapPosition = position
                    }
                }

                RecyclerView.SCROLL_STATE_DRAGGING -> {

                    SPUtils.printLog(
                        "CenterSnapHelper", "Scrolled RecyclerView to position"
                    )
                }

                RecyclerView.SCROLL_STATE_SETTLING -> {

                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            if (dx != 0 || dy != 0) {
                val snapView = findSnapView(recyclerView.layoutManager)
                if (snapView != null) {
                    SPUtils.printLog(
                        "CenterSnapHelper", "Snapped view: ${snapView.javaClass.simpleName}"
                    )
                }
            }
        }
    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        // Without scroll vectors a smooth scroller cannot be aimed, and returning null makes the
        // base class decline the fling.
        return if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            null
        } else {
            super.createScroller(layoutManager)
        }
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager?,
        velocityX: Int,
        velocityY: Int
    ): Int {
        // NO_POSITION tells the base class not to handle this fling, so the list keeps its normal
        // fling behaviour.
        if (layoutManager == null || layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return RecyclerView.NO_POSITION
        }

        val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION

        val currentPosition = layoutManager.getPosition(snapView)
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION
        }

        val itemCount = layoutManager.itemCount

        // Velocity beyond which a fling moves to a neighbouring item.
        val velocityThreshold = 20

        // Horizontal velocity is checked before vertical, and a fling moves at most one item,
        // clamped to the list bounds. With 5 items: at item 3, velocityX 500 gives 4; at item 4 it
        // stays 4; at item 0, velocityX -500 stays 0. Velocities within ±20 keep the current item.
        return when {
            // A strong horizontal fling forward snaps to the next item.
            velocityX > velocityThreshold -> {
                if (currentPosition + 1 < itemCount) currentPosition + 1 else currentPosition
            }
            // A strong horizontal fling backward snaps to the previous item.
            velocityX < -velocityThreshold -> {
                if (currentPosition - 1 >= 0) currentPosition - 1 else currentPosition
            }
            // A strong vertical fling forward snaps to the next item.
            velocityY > velocityThreshold -> {
                if (currentPosition + 1 < itemCount) currentPosition + 1 else currentPosition
            }
            // A strong vertical fling backward snaps to the previous item.
            velocityY < -velocityThreshold -> {
                if (currentPosition - 1 >= 0) currentPosition - 1 else currentPosition
            }
            // Otherwise stay at the same position.
            else -> currentPosition
        }
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // The base attach throws if the list already has a fling listener, so any existing one is
        // cleared first.
        recyclerView?.setOnFlingListener(null)

        attachedRecyclerView?.removeOnScrollListener(scrollListener)

        super.attachToRecyclerView(recyclerView)

        // Settled positions are only tracked after attaching, through this extra listener.
        recyclerView?.addOnScrollListener(scrollListener)
        attachedRecyclerView = recyclerView
    }
}
