/*
 * Shows a captured frame as the preview: it hides the spinner, sets the bitmap, reveals the
 * preview and clears the loader.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap
import android.view.View

class ConfigurePreviewPagerCallback(private val fragment: AutoCaptureFragment): (Bitmap) -> Unit {
    override fun invoke(frameBitmap: Bitmap) {
        fragment.binding.previewLayout.previewLoadingView.visibility = View.GONE
        fragment.binding.imgPreview.setImageBitmap(frameBitmap)
        fragment.binding.setPreviewVisible(true)
        fragment.viewModel.hideLoader()
    }
}
