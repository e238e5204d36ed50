/*
 * Shows a picked video. It hides the image and PDF views in the selected side's container, chooses
 * a video player, and checks the extension and file size. It then processes the file on the IO
 * dispatcher, records the path for the current side and plays it. Each failed check shows a
 * localized toast and returns, and any exception shows message 698, so the upload button appears
 * only after playback starts.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.net.Uri
import android.widget.Toast
import com.sp.shuftipro_sdk.utilities.SPUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PreviewVideoTask(
    private val fragment: UploadFragment,
    private val file: File,
    private val filePath: String,
    private val uri: Uri
) {
    suspend operator fun invoke() {
        // Values other than 1 and 2 hide nothing.
        when (fragment.selectedSide) {
            1 ->
            {
                fragment.uploadBinding.frontUploadContainer.setImageVisible(false)
                fragment.uploadBinding.frontUploadContainer.setShowPdf(false)

            }

            2 ->
            {
                fragment.uploadBinding.backUploadContainer.setImageVisible(false)
                fragment.uploadBinding.backUploadContainer.setShowPdf(false)
            }
        }
        // The player comes from twoSided and viewModel.side rather than selectedSide; a null or
        // false twoSided uses the binding's single player.
        val videoView = if (fragment.uploadBinding.twoSided == true) {
            if (fragment.viewModel.side == "FRONT_SIDE") {
                fragment.uploadBinding.frontUploadContainer.videoPlayer
            } else {
                fragment.uploadBinding.backUploadContainer.videoPlayer
            }
        } else {
            fragment.uploadBinding.videoPlayer
        }
        try {
            val isValidFormat =
                listOf("mov", "mp4").contains(fragment.viewModel.fileExtension)
            if (!isValidFormat) {
                Toast.makeText(
                    fragment.requireActivity(),
                    SPUtils.fetchPhraseAgainstID(
                        fragment.mainViewModel.phraseList,
                        "698"
                    ),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            // Check file size on background thread
            val isTooBig = withContext(Dispatchers.IO) {
                isFileTooBig(file)
            }

            if (isTooBig) {
                Toast.makeText(
                    fragment.requireActivity(),
                    SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.phraseList, "696"),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            // Process video on background thread
            withContext(Dispatchers.IO) {
                previewVideoFile(fragment, uri)
            }

            // Any side other than FRONT_SIDE stores into backPath.
            val isFrontSide = fragment.viewModel.side == "FRONT_SIDE"

            if (isFrontSide) {
                fragment.frontPath = filePath
            } else {
                fragment.backPath = filePath
            }

            fragment.playVideo(filePath, videoView)

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(fragment.requireActivity(), SPUtils.fetchPhraseAgainstID(fragment.mainViewModel.phraseList,"698"), Toast.LENGTH_SHORT).show()
            return
        }
        fragment.showUploadButton()
    }
}
