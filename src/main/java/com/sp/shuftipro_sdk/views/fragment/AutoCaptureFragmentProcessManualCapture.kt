/*
 * Stops the camera on the main thread, then runs selfie post-detection for the face service,
 * document post-detection otherwise.
 */
package com.sp.shuftipro_sdk.views.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun AutoCaptureFragment.processManualCapture() {
    withContext(Dispatchers.Main) {
        stopCameraOnMainThread()
    }
    if (viewModel.currentServiceLiveData.value == "face") {
        handleSelfiePostDetection()
    }
    else {
        handleDocPostDetection()
    }
}
