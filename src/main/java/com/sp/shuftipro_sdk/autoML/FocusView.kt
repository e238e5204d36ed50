/*
 * Darks the whole view with a translucent black layer except for an oval in the middle,
 * recomputing the oval from the current size on every draw.
 */
package com.sp.shuftipro_sdk.autoML

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Dims the camera preview of the video screen around an oval in its middle, where the face goes.
 */
class FocusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val dim = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(0x99, 0, 0, 0) }
    private val oval = RectF()
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width * 0.7f
        // The oval is 70 percent of the width and 1.3 times that tall, capped at 80 percent of the
        // height: at 1000 by 1600 it is 700 by 910, spanning 150,345 to 850,1255.
        val h = minOf(w * 1.3f, height * 0.8f)
        oval.set((width - w) / 2f, (height - h) / 2f, (width + w) / 2f, (height + h) / 2f)
        path.reset()
        // Even-odd fill leaves the area covered by both the rectangle and the oval unpainted,
        // which cuts the hole.
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        path.addOval(oval, Path.Direction.CW)
        canvas.drawPath(path, dim)
    }
}
