package com.sp.shuftipro_sdk.utilities

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * While the camera modes scroll, scales each one from [maxScale] at the centre down to [minScale]
 * half the list's width away.
 */
class CameraModeScaleTransformer(
    private val minScale: Float,
    private val maxScale: Float
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val center = recyclerView.width / 2f
        if (center == 0f) return
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val childCenter = (child.left + child.right) / 2f
            val fraction = min(1f, abs(childCenter - center) / center)
            val scale = maxScale - (maxScale - minScale) * fraction
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
