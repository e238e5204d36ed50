/*
 * Returns a blurred copy of the bitmap using RenderScript's intrinsic blur, leaving the input
 * bitmap unchanged. All RenderScript objects are destroyed before returning.
 */
package com.sp.shuftipro_sdk.utilities

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

internal fun blurBitmapTask(
    context: Context,
    bitmap: Bitmap,
    radius: Float
): Bitmap {
    // A mutable copy with the same config is needed as the copyTo target; a null config throws
    // here because of !!.
    val outputBitmap = bitmap.copy(bitmap.config!!, true)
    val rs = RenderScript.create(context)
    val input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
    val output = Allocation.createTyped(rs, input.type)
    val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
    // ScriptIntrinsicBlur accepts radii from just above 0 up to 25; other values throw.
    blurScript.setRadius(radius)
    blurScript.setInput(input)
    blurScript.forEach(output)
    output.copyTo(outputBitmap)
    input.destroy()
    output.destroy()
    blurScript.destroy()
    rs.destroy()

    return outputBitmap
}
