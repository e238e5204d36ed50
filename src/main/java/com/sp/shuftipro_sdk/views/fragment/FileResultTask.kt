/*
 * Handles a file URI the user picked. It copies the file to a temporary file and stores the
 * extension derived from its MIME type on the view model and on the front or back proof field.
 * Once the view model accepts the URI, the extension picks the path: images go through
 * ImageResultTask on the IO dispatcher, videos go to previewVideo and PDFs are previewed from a
 * first-page render. Anything else, or a rejected URI, resets the upload state with a localized
 * toast. Any exception is printed and reported under code SPMOB76.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.Toast
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.utilities.SocketIOManager
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FileResultTask(
    private val fragment: UploadFragment,
    private val uri: Uri
) {
    suspend operator fun invoke() {
        try {
            val file = fragment.copyUriToTempFile(fragment.requireContext(), uri)
            val fileType = fragment.requireContext().contentResolver.getType(uri)
            // A null or unrecognized MIME type gives a null extension, which then falls into the
            // unsupported branch; for example, image/png yields png.
            fragment.viewModel.fileExtension =
                MimeTypeMap.getSingleton().getExtensionFromMimeType(fileType)

            // Side 1 fills frontProof and side 2 fills backProof; any other value leaves both
            // unchanged.
            when (fragment.selectedSide) {
                1 -> fragment.frontProof = fragment.viewModel.fileExtension
                2 -> fragment.backProof = fragment.viewModel.fileExtension
            }

            if (fragment.viewModel.checkFileValid(fragment.requireContext(), uri)) {
                when (fragment.viewModel.fileExtension?.lowercase(Locale.ROOT)) {
                    "jpg", "png", "jpeg" -> {
                        // This must be set before ImageResultTask runs, because that task returns
                        // without doing anything when previewBitmap is null.
                        fragment.previewBitmap = fragment.getBitmapFromUri(fragment.requireContext(), uri)
                        withContext(Dispatchers.IO) {
                            ImageResultTask(fragment, uri, file).invoke()
                        }
                    }
                    "mp4", "mov" -> {
                        fragment.previewVideo(file, file.absolutePath, uri)
                    }
                    "pdf" -> {
                        // A null render shows no message and leaves the upload state unchanged.
                        val bitmap = fragment.renderPdfFirstPage(fragment.requireActivity(), uri)
                        bitmap?.let {
                            fragment.viewModel.selectedBitmap = it
                            fragment.previewImage(file, it)
                        }
                    }
                    else -> {
                        fragment.bindUploadState()
                        Toast.makeText(
                            fragment.requireContext(),
                            SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.phraseList, "2260"),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else {
                fragment.bindUploadState()
                Toast.makeText(
                    fragment.requireContext(),
                    SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.phraseList, "1413"),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SocketIOManager.reportError(
                "SPMOB76",
                e.message ?: "Failed to handle selected file"
            )
        }
    }
}
