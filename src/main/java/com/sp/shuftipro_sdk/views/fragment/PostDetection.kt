/*
 * Stops the camera on the main thread, then hands off to face or document post-detection handling.
 */
package com.sp.shuftipro_sdk.views.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AutoCaptureFragment.postDetection() {
    withContext(Dispatchers.Main) { stopCamera() }
    if (viewModel.currentServiceLiveData.value == "face") handleSelfiePostDetection() else handleDocPostDetection()
}
