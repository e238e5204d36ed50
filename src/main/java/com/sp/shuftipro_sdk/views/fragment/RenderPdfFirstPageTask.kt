/*
 * Renders the first page of the PDF at a URI into an ARGB_8888 bitmap on a white background. It
 * returns null when the descriptor cannot be opened or is null, or when rendering throws.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri

internal class RenderPdfFirstPageTask(
    private val context: Context,
    private val uri: Uri
) {
    suspend operator fun invoke(): Bitmap? {
        val parcelFileDescriptor = try {
            context.contentResolver.openFileDescriptor(uri, "r")
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        if (parcelFileDescriptor == null) return null

        return try {
            // use closes the descriptor on success and on exceptions; openPage(0) throws on a
            // document with no pages, which ends in null.
            parcelFileDescriptor.use { descriptor ->
                val renderer = PdfRenderer(descriptor)
                val page = renderer.openPage(0)
                // The bitmap takes the page's own dimensions, so a 612 by 792 page gives a 612 by
                // 792 bitmap.
                val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                Canvas(bitmap).drawColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                // The page is closed before the renderer, because PdfRenderer will not close while
                // a page is still open.
                page.close()
                renderer.close()
                bitmap
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
