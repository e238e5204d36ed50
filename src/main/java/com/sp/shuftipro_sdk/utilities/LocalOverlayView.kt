/*
 * Draws debug geometry over other content in the view's own coordinates. Points appear as small
 * green dots, the rectangle as a red outline and the oval as a blue outline. setDebugData swaps in
 * new shapes and invalidates the view so onDraw repaints them.
 */
package com.sp.shuftipro_sdk.utilities

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class LocalOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val pointPaint = Paint().apply {
        color = Color.GREEN
        style = Paint.Style.FILL
        strokeWidth = 4f
    }
    private val rectPaint = Paint().apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }
    private val ovalPaint = Paint().apply {
        color = Color.BLUE
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }

    private var debugPoints: List<Pair<Number, Number>>? = null
    private var debugRect: Rect? = null
    private var debugOval: RectF? = null

    /**
     * Every call replaces all three shapes. For example, passing only points clears any earlier
     * rectangle and oval.
     */
    fun setDebugData(
        points: List<Pair<Number, Number>>? = null,
        rect: Rect? = null,
        oval: RectF? = null
    ) {
        debugPoints = points
        debugRect = rect
        debugOval = oval
        invalidate() // trigger re-draw
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Coordinates may be any Number and are converted to Float, with each point drawn as a
        // radius-2 circle.
        debugPoints?.forEach { (x, y) ->
            canvas.drawCircle(x.toFloat(), y.toFloat(), 2f, pointPaint)
        }

        debugRect?.let { canvas.drawRect(it, rectPaint) }

        debugOval?.let { canvas.drawOval(it, ovalPaint) }
    }
}
