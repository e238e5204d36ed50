/*
 * Turns horizontal flings on a RecyclerView into left or right swipe callbacks. Each callback gets
 * the adapter position of the item under the point where the fling started, or null if there is
 * none. Every touch goes to a GestureDetector but is never intercepted, so the list still scrolls
 * and handles clicks normally. Directions are mirrored for right-to-left locales.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import kotlin.math.abs

class SwipeTouchListener(
    context: FragmentActivity,
    private val onSwipeLeft: (Int?) -> Unit,
    private val onSwipeRight: (Int?) -> Unit
) : RecyclerView.OnItemTouchListener {
    /**
     * Set on every intercepted event before the detector sees it, so onFling has a list to query.
     */
    lateinit var recyclerView: RecyclerView
    private val gestureDetector: GestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // The thresholds are in pixels for distance and pixels per second for velocity.
            private val minDistance = 100
            private val minVelocity = 100


            override fun onFling(
                e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
            ): Boolean {
                if (e1 == null) return false

                val deltaX = e2.x - e1.x
                val deltaY = e2.y - e1.y

                // For example, deltaX -150, deltaY 40 and velocityX -800 count as a fling to the
                // left, while deltaX 80 fails the distance check.
                if (abs(deltaX) > abs(deltaY) && abs(deltaX) > minDistance && abs(velocityX) > minVelocity) {
                    // Find the position of the swiped item
                    val view = recyclerView.findChildViewUnder(e1.x, e1.y)
                    // Null when no child lies under the start point or the child has no adapter
                    // position.
                    val position = view?.let {
                        recyclerView.getChildAdapterPosition(it).takeIf { it != RecyclerView.NO_POSITION }
                    }

                    val direction = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())

                    // In RTL, a finger moving right (deltaX > 0) is reported as a left swipe.
                    if (direction == View.LAYOUT_DIRECTION_RTL) {
                        if (deltaX > 0) {
                            onSwipeLeft(position)
                        } else {
                            onSwipeRight(position)
                        }
                    } else {
                        if (deltaX > 0) {
                            onSwipeRight(position)
                        } else {
                            onSwipeLeft(position)
                        }
                    }
                    return true
                }
                return false
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return false
            }
        })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        recyclerView = rv
        gestureDetector.onTouchEvent(e)
        // Returning false lets the RecyclerView keep handling the gesture; this listener only
        // watches it.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // No action needed here
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // No action needed here
    }

}
