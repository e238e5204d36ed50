/*
 * RecyclerView that caps fling speed, can refuse flings altogether, and stops any running scroll
 * as soon as a finger touches down.
 */
package com.sp.shuftipro_sdk.utilities

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmOverloads
import kotlin.ranges.coerceIn

class SingleStepRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs, 0) {

    /**
     * While true, every fling is refused and reported as not started.
     */
    var clickScrolling = false

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        if (clickScrolling) return false
        // Example: a velocity of 9000 is cut to 4000, and -6000 to -4000.
        val limitedVx = velocityX.coerceIn(-4000, 4000)
        val limitedVy = velocityY.coerceIn(-4000, 4000)
        return super.fling(limitedVx, limitedVy)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            stopScroll()
        }
        return super.onInterceptTouchEvent(e)
    }
}
