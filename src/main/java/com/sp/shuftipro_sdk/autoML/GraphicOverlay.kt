package com.sp.shuftipro_sdk.autoML

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The transparent layer over the camera preview of the capture screen, on which the detection
 * graphics are drawn.
 */
class GraphicOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
