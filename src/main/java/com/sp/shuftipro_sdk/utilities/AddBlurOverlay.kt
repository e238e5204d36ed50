/*
 * Blurs the given bitmap and lays the result over the given layout as a full-size image view. The
 * blur runs first, then a new ImageView is built, pinned to all four parent edges and added as the
 * layout's last child, so it draws above the views already there.
 */
package com.sp.shuftipro_sdk.utilities

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

internal suspend fun addBlurOverlay(
    context: Context,
    bitmap: Bitmap,
    radius: Float,
    constraintLayout: ViewGroup
) {
    val blurredBitmap = SPUtils.blur(context, bitmap, radius)  // Apply blur to the bitmap

    val overlayImageView = ImageView(context).apply {
        setImageBitmap(blurredBitmap)
        scaleType = ImageView.ScaleType.FIT_XY
        // A fixed tag string sets this view apart from the layout's other children; any lookup by
        // tag needs this exact text.
        tag = "BLURRED_OVERLAY"
    }

    val layoutParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConstraintLayout.LayoutParams.MATCH_PARENT
    ).apply {
        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    }

    // The cast throws ClassCastException when the passed ViewGroup is not a ConstraintLayout,
    // because the parent constraints above only apply inside one.
    overlayImageView.layoutParams = layoutParams
    (constraintLayout as ConstraintLayout).addView(overlayImageView)
}
