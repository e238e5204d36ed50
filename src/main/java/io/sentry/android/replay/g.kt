/*
 * Runs viewHierarchy.b with a capture callback on a canvas over the bitmap, set to recorder.T1's
 * matrix. It then passes an immutable ARGB_8888 copy to recorder.N1.g and keeps that copy in W1.
 */
package io.sentry.android.replay

import android.graphics.Bitmap
import android.graphics.Canvas
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode

internal class g(
  @JvmField val bitmap: Bitmap,
  @JvmField val recorder: ScreenshotRecorder,
  @JvmField val viewHierarchy: ViewHierarchyNode
) : Runnable {
  override fun run() {
    val cacheBitmap = bitmap
    val canvas = Canvas(cacheBitmap).also {
      it.setMatrix(recorder.T1.value)
    }
    viewHierarchy.b(`ScreenshotRecorder$capture$2$1$1$1`(recorder, cacheBitmap, canvas))
    val screenshot = cacheBitmap.copy(Bitmap.Config.ARGB_8888, false)
    recorder.N1.g(screenshot)
    // The previous W1 copy is recycled before the field is overwritten, so only the newest copy
    // stays held.
    recorder.W1?.recycle()
    recorder.W1 = screenshot
    recorder.U1.set(false)

    // clear the pixels buffer
    cacheBitmap.recycle()
  }
}
