package com.sp.shuftipro_sdk.utilities

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.roundToInt

private val TAG = CameraModeSelector::class.java.simpleName

object CameraModeSelector {

    /**
     * Shared by every setup call because this is a singleton; while true, the layout manager
     * passes scroll deltas through undamped.
     */
    private var isAutoScrolling = false

    /** Ends an auto-scroll, so user scrolls are damped again. */
    @JvmStatic
    fun clearAutoScrolling() {
        isAutoScrolling = false
    }

    private fun ensureCentered(
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager,
        position: Int
    ) {
        if (!recyclerView.isAttachedToWindow) {
            return
        }

        val child = layoutManager.findViewByPosition(position) ?: return

        val childCenter = (child.left + child.right) / 2
        val screenCenter = recyclerView.width / 2
        val dx = childCenter - screenCenter

        // Integer halving can leave a 1 px offset, which is ignored rather than scrolled.
        if (abs(dx) > 1) {

            isAutoScrolling = true
            recyclerView.scrollBy(dx, 0)
            // The flag is reset on a fixed delay, not when the scroll ends; SCROLL_STATE_IDLE also
            // resets it.
            recyclerView.postDelayed({
                isAutoScrolling = false
            }, 50)
        }
    }

    /**
     * A null vibrator makes this a no-op.
     */
    private fun performHapticFeedback(vibrator: Vibrator?) {
        vibrator?.let {
            try {
                // Q and later use the predefined tick; O to P a 10 ms one-shot; older releases the
                // deprecated 10 ms call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    it.vibrate(
                        VibrationEffect.createPredefined(
                            VibrationEffect.EFFECT_TICK
                        )
                    )
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    it.vibrate(
                        VibrationEffect.createOneShot(
                            10,
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.vibrate(10)
                }
            } catch (e: Exception) {
                // Vibration is best-effort
            }
        }
    }

    /**
     * Sets the selected item position programmatically.
     *
     * @param recyclerView The RecyclerView to update
     * @param position The position to select (0-based)
     * @param animate Whether to animate the scroll transition (default true)
     */
    fun setSelectedPosition(recyclerView: RecyclerView, position: Int, animate: Boolean = true) {
        if (!recyclerView.isAttachedToWindow) return

        // Returns silently when the adapter or layout manager is of another type, or the position
        // is out of range.
        val adapter = recyclerView.adapter as? CameraModeSelectorAdapter ?: return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

        if (position < 0 || position >= adapter.items.size) return

        // Immediately update selection state
        adapter.setSelectedPosition(position)

        // Mark that we're starting an auto-scroll
        isAutoScrolling = true

        if (animate) {
            // Smooth animated scroll using RecyclerView.smoothScrollToPosition
            recyclerView.smoothScrollToPosition(position)

            // Clear the scroll flag after the animation
            recyclerView.postDelayed({
                isAutoScrolling = false
            }, 300)

        } else {
            // Instant jump
            layoutManager.scrollToPosition(position)
            // After jump, ensure item is centered
            recyclerView.post {
                if (recyclerView.isAttachedToWindow) {
                    ensureCentered(recyclerView, layoutManager, position)
                    // Clear the scroll flag
                    isAutoScrolling = false
                }
            }
        }
    }

    fun setup(
        recyclerView: RecyclerView,
        context: Context,
        items: List<String>,
        initialSelectedIndex: Int = -1,
        itemSpacingDp: Int = 16,
        centerOffsetDp: Int? = null,
        minScale: Float = 0.75f,
        maxScale: Float = 1f,
        onItemSelected: (position: Int, item: String) -> Unit
    ): CameraModeSelector {

        // attachToRecyclerView throws if an OnFlingListener is already set, so the one left by an
        // earlier setup is cleared first.
        recyclerView.onFlingListener = null
        // Removes every scroll listener, including ones added outside this selector.
        recyclerView.clearOnScrollListeners()

        // Clear existing item decorations before adding new one
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }

        // Detach the previous adapter
        recyclerView.adapter = null

        // This check runs after listeners, decorations and the adapter are removed, so a throw
        // leaves the view emptied.
        if (items.isEmpty()) {
            throw IllegalArgumentException("Items list cannot be empty")
        }

        // Smarter default selection: Prioritize "Capture" or "Record"
        val defaultIndex = if (initialSelectedIndex < 0) {
            // Case-sensitive substring match; the first match wins.
            val captureIdx = items.indexOfFirst { it.contains("Capture") }
            if (captureIdx >= 0) captureIdx else {
                val recordIdx = items.indexOfFirst { it.contains("Record") }
                if (recordIdx >= 0) recordIdx else 0
            }
        } else {
            // An explicit index is clamped, so 7 with three items selects 2.
            initialSelectedIndex.coerceIn(0, maxOf(0, items.size - 1))
        }

        var lastReportedPosition = defaultIndex // Track the position that triggered callbacks
        // lastReportedPosition is the last position sent to onItemSelected; lastStablePosition is
        // the base the snap helper steps from.
        var lastStablePosition = defaultIndex // Immediate position tracker for rapid selection

        // Null when the service is unavailable, which disables haptics.
        val vibrator =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager =
                    context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
                vibratorManager?.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            }

        val scale = context.resources.displayMetrics.density

        // Convert dp to px
        val itemSpacingPx = (itemSpacingDp * scale).toInt()

        // Calculate center offset based on screen width
        val screenWidth = context.resources.displayMetrics.widthPixels
        // Without an offset, half the screen width is used: 1080 px gives 540.
        val centerOffsetPx = centerOffsetDp?.let { (it * scale).toInt() }
            ?: (screenWidth / 2)  // Default: half screen (true center)

        val lm = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally() = true

            override fun scrollHorizontallyBy(
                dx: Int,
                recycler: RecyclerView.Recycler,
                state: RecyclerView.State
            ): Int {
                // Damp manual scrolls; programmatic scrolls pass through unchanged
                val frictionDx = if (!isAutoScrolling) {
                    (dx * 0.6f).roundToInt()
                } else {
                    dx
                }
                return super.scrollHorizontallyBy(frictionDx, recycler, state)
            }
        }
        recyclerView.apply {
            layoutManager = lm
            // Stretch RecyclerView to full width
            layoutParams?.let { params ->
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams = params
            }
            clipToPadding = false
            // Overscroll glow is disabled at both ends.
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }

        // Tracks whether the user is dragging
        var isManuallyScrolling = false

        // Apply scale transformation
        val scaleTransformer = CameraModeScaleTransformer(minScale, maxScale)
        recyclerView.addOnScrollListener(scaleTransformer)

        // Declared before construction so the callback can reach the adapter it is passed to.
        var adapter: CameraModeSelectorAdapter? = null

        adapter = CameraModeSelectorAdapter(
            items,
            { position, item ->
                // A selection set from outside moves the trackers and is reported
                lastReportedPosition = position
                lastStablePosition = position
                onItemSelected(position, item)
            },
            onItemClick = { position ->
                // Only react outside a manual drag and only for a move to a neighbor
                if (!isManuallyScrolling && position != lastReportedPosition &&
                    abs(position - lastReportedPosition) == 1
                ) {
                    performHapticFeedback(vibrator)

                    lastReportedPosition = position
                    lastStablePosition = position
                    adapter?.setSelectedPosition(position, true)

                    // Trigger scroll to center the item
                    isAutoScrolling = true
                    recyclerView.smoothScrollToPosition(position)
                    onItemSelected(position, items[position])

                    // Clear programmatic flag after animation finishes
                    recyclerView.postDelayed({
                        isAutoScrolling = false
                    }, 300)
                }
            }
        )

        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(CameraModeItemDecoration(itemSpacingPx, centerOffsetPx))

        // Snap helper - handles auto-centering and calculates snap position
        val snapHelper = object : LinearSnapHelper() {
            // Distance is measured to the RecyclerView's own center; vertical distance is always
            // 0.
            override fun calculateDistanceToFinalSnap(
                layoutManager: RecyclerView.LayoutManager,
                targetView: View
            ): IntArray {
                val out = IntArray(2)
                if (layoutManager.canScrollHorizontally()) {
                    // Distance from the view's center to the screen center
                    val viewCenter = (targetView.left + targetView.right) / 2
                    val screenCenter = recyclerView.width / 2
                    out[0] = viewCenter - screenCenter
                } else {
                    out[0] = 0
                }
                out[1] = 0
                return out
            }

            override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
                if (layoutManager !is LinearLayoutManager) return null
                // Find the child that is closest to the center of the screen
                val screenCenter = recyclerView.width / 2
                var closestView: View? = null
                var closestDistance = Int.MAX_VALUE

                for (i in 0 until recyclerView.childCount) {
                    val child = recyclerView.getChildAt(i)
                    val childCenter = (child.left + child.right) / 2
                    val distance = abs(screenCenter - childCenter)
                    if (distance < closestDistance) {
                        closestDistance = distance
                        closestView = child
                    }
                }
                return closestView
            }

            override fun findTargetSnapPosition(
                layoutManager: RecyclerView.LayoutManager,
                velocityX: Int,
                velocityY: Int
            ): Int {
                if (layoutManager !is LinearLayoutManager) return RecyclerView.NO_POSITION

                // If using a fling, move exactly ONE item away from current stable position
                if (velocityX > 0) {
                    // Flinged/Dragged to the right, move to next
                    return (lastStablePosition + 1).coerceAtMost(items.size - 1)
                } else if (velocityX < 0) {
                    // Flinged/Dragged to the left, move to previous
                    return (lastStablePosition - 1).coerceAtLeast(0)
                }

                val snapView = findSnapView(layoutManager) ?: return lastStablePosition
                layoutManager.getPosition(snapView)
                val viewCenter = (snapView.left + snapView.right) / 2
                val screenCenter = recyclerView.width / 2
                val distanceFromCenter = viewCenter - screenCenter

                // If the item is significantly off-center (more than 1/6th of screen),
                // move to the adjacent item in the direction of its offset
                if (abs(distanceFromCenter) > recyclerView.width / 6) {
                    return if (distanceFromCenter > 0) {
                        // Item is to the right of center, move to next
                        (lastStablePosition + 1).coerceAtMost(items.size - 1)
                    } else {
                        // Item is to the left of center, move to previous
                        (lastStablePosition - 1).coerceAtLeast(0)
                    }
                }
                return lastStablePosition
            }
        }
        snapHelper.attachToRecyclerView(null)
        snapHelper.attachToRecyclerView(recyclerView)

        // Scroll listener to track drag state and settle on the centered item
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    // Dragging ends here; the selection is recomputed from the child closest to
                    // the center.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        isManuallyScrolling = false
                        isAutoScrolling = false // Clear when idle

                        // Snap to nearest item
                        val snapView = snapHelper.findSnapView(lm)
                        if (snapView != null) {
                            val newPos = lm.getPosition(snapView)
                            SPUtils.printLog(
                                TAG,
                                "newPosition " + newPos + " currentPos " + lastReportedPosition
                            )
                            var destinationPos = newPos
                            // A settle that lands two items right of position 0 is pulled back to
                            // 1, so leaving the first item reports only its neighbor.
                            if (newPos == 2 && lastReportedPosition == 0) {
                                destinationPos = 1
                            }

                            // Explicitly snap the view visually
                            ensureCentered(recyclerView, lm, destinationPos)

                            // Haptics and the callback fire only when the settled position differs
                            // from the last reported one.
                            if (destinationPos != lastReportedPosition && destinationPos != RecyclerView.NO_POSITION) {
                                // Trigger vibration and callback
                                performHapticFeedback(vibrator)
                                adapter?.setSelectedPosition(destinationPos, true)

                                lastReportedPosition = destinationPos
                                onItemSelected(destinationPos, items[destinationPos])
                            }

                            // Update immediate position tracker
                            lastStablePosition = destinationPos
                        }
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // User is actively dragging
                        isManuallyScrolling = true
                    }
                }
            }

        })

        // Initial state
        adapter.setSelectedPosition(defaultIndex, true)

        // Initial centering - using post to ensure layout is ready
        recyclerView.post {
            if (!recyclerView.isAttachedToWindow) return@post
            recyclerView.layoutManager?.scrollToPosition(defaultIndex)
            recyclerView.post {
                if (recyclerView.isAttachedToWindow) {
                    ensureCentered(recyclerView, lm, defaultIndex)

                    // Refresh item scales for the initial layout
                    scaleTransformer.onScrolled(recyclerView, 0, 0)

                    lastStablePosition = defaultIndex
                    // Always fires once for the initial selection, even though
                    // lastReportedPosition already equals it.
                    onItemSelected(defaultIndex, items[defaultIndex])
                }
            }
        }

        // Returns the singleton, so all selectors share its auto-scroll flag.
        return this
    }
}
