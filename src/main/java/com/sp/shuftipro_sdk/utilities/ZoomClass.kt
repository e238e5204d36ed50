/*
 * Adds pinch-zoom and dragging to an image view. The view starts in FIT_CENTER; on the first
 * handled touch it switches to MATRIX, and from then on every pinch or drag sets imageMatrix to
 * the fitted matrix followed by the zoom matrix. resetZoom clears the zoom and goes back to
 * FIT_CENTER, and show opens a copy of the picture in a full-screen dialog.
 */
package com.sp.shuftipro_sdk.utilities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose picture can be pinched to zoom and dragged while zoomed, when [zoomEnabled].
 */
class ZoomClass @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var zoomEnabled = true

    private val zoom = Matrix()
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The total scale is clamped to 1..5 and only the step needed to reach it is applied.
            // For example, at scale 4 a pinch factor of 1.5 gives min(6, 5) / 4 = 1.25, so scale
            // ends at 5.
            val factor = (scale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE) / scale
            scale *= factor
            zoom.postScale(factor, factor, detector.focusX, detector.focusY)
            imageMatrix = fitted().apply { postConcat(zoom) }
            return true
        }
    })

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    /** Back to the whole picture, fitted in the view. */
    fun resetZoom() {
        zoom.reset()
        scale = 1f
        scaleType = ScaleType.FIT_CENTER
    }

    /** Shows the picture on the whole screen, zoomable, until touched outside or back is pressed. */
    fun show(activity: Activity) {
        val full = ZoomClass(activity).apply {
            setImageDrawable(this@ZoomClass.drawable?.constantState?.newDrawable() ?: this@ZoomClass.drawable)
            setBackgroundColor(Color.BLACK)
        }
        Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(full, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
            setCanceledOnTouchOutside(true)
            show()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!zoomEnabled || drawable == null) return super.onTouchEvent(event)
        // FIT_CENTER ignores imageMatrix, so setting the fitted matrix here keeps the picture from
        // jumping when the view switches to MATRIX.
        if (scaleType != ScaleType.MATRIX) {
            val start = fitted()
            scaleType = ScaleType.MATRIX
            imageMatrix = start
        }
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            // Dragging happens only while zoomed in and not during a pinch, so a picture at scale
            // 1 stays put.
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && scale > MIN_SCALE) {
                zoom.postTranslate(event.x - lastX, event.y - lastY)
                imageMatrix = fitted().apply { postConcat(zoom) }
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_UP -> performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    /** The matrix that fits the picture in the view, centred. */
    private fun fitted(): Matrix {
        val d = drawable ?: return Matrix()
        val m = Matrix()
        // For a 1000x500 picture in a 500x500 view, s = min(0.5, 1) = 0.5, which gives 500x250
        // shifted down by 125. coerceAtLeast(1) keeps a zero or -1 intrinsic size from being a
        // divisor.
        val s = minOf(width.toFloat() / d.intrinsicWidth.coerceAtLeast(1), height.toFloat() / d.intrinsicHeight.coerceAtLeast(1))
        m.setScale(s, s)
        m.postTranslate((width - d.intrinsicWidth * s) / 2f, (height - d.intrinsicHeight * s) / 2f)
        return m
    }

    private companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 5f
    }
}
