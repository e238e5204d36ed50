/*
 * Recomputes the view model's selected bitmap orientation from a fresh stream of the URI, then
 * previews the file with the fragment's previewBitmap; it does nothing when previewBitmap is null.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.net.Uri
import java.io.File

internal class ImageResultTask(
    private val fragment: UploadFragment,
    private val uri: Uri,
    private val file: File
) {
    suspend operator fun invoke() {
        val bitmap = fragment.previewBitmap ?: return
        val inputStream = fragment.requireContext().contentResolver.openInputStream(uri)
        fragment.viewModel.selectedBitmap = fragment.viewModel.fixOrientation(
            fragment.viewModel.selectedBitmap, inputStream
        )
        fragment.previewImage(file, bitmap)
    }
}
