/*
 * JPEG-compresses faceBitmap, Base64-encodes it without line breaks and sends it through
 * AutoCaptureSocketConnectionHandler. Document frames also carry currentSide. Before sending,
 * bestBitmap is set from completeFrame when the fragment is attached, cropped for documents, and
 * auto-capture is disabled.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap
import android.util.Base64
import com.sp.shuftipro_sdk.utilities.AutoCaptureSocketConnectionHandler
import com.sp.shuftipro_sdk.utilities.SPUtils
import java.io.ByteArrayOutputStream
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

internal fun AutoCaptureFragment.sendProofToML() {
    val proofStream = ByteArrayOutputStream()
    // Quality is 30 except for non-face services without a detected face, which use 10.
    val compressionQuality = if (viewModel.currentServiceLiveData.value == "face") {
        if (isFaceDetected) 30 else 30
    } else {
        if (isFaceDetected) 30 else 10
    }
    if (viewModel.currentServiceLiveData.value == "face") {
        faceBitmap?.compress(Bitmap.CompressFormat.JPEG, compressionQuality, proofStream)
    }
    else {
        faceBitmap?.compress(Bitmap.CompressFormat.JPEG, compressionQuality, proofStream)
    }
    // If faceBitmap is null, nothing is written and the array is empty.
    val proofBytes = proofStream.toByteArray()
    SPUtils.printLog(
        TAG,
        "Frame-Sample: compressed 30% of cropped frame ${proofBytes.size / 1024} KB"
    )
    val encodedProof = Base64.encodeToString(proofBytes, Base64.NO_WRAP)

    if (viewModel.currentServiceLiveData.value == "face") {
        if (isAdded) {
            bestBitmap = completeFrame
        }
        isAutoCaptureEnabled = false
        AutoCaptureSocketConnectionHandler.sendFrame(encodedProof)
    } else {
        if (isAdded) {
            bestBitmap = completeFrame?.let { cropDocumentFrame(it) }
        }
        // Keeps the full, uncropped frame for documents.
        overlayBitmap = completeFrame
        isAutoCaptureEnabled = false
        AutoCaptureSocketConnectionHandler.sendFrame(encodedProof, currentSide)
    }
}
