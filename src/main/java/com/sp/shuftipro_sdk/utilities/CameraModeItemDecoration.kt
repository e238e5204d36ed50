package com.sp.shuftipro_sdk.utilities

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the camera modes [itemSpacingPx] apart and pads the first and last by [centerOffsetPx]
 * less half their width, so either end can scroll to the centre.
 */
class CameraModeItemDecoration(
    private val itemSpacingPx: Int,
    private val centerOffsetPx: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (view.width == 0) view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val halfWidth = (if (view.width > 0) view.width else view.measuredWidth) / 2
        val endOffset = maxOf(0, centerOffsetPx - halfWidth)
        outRect.left = if (position == 0) endOffset else itemSpacingPx / 2
        outRect.right = if (position == last) endOffset else itemSpacingPx / 2
    }
}
