/*
 * After a 600 ms pause, shows the camera content and hides its placeholder.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import kotlinx.coroutines.delay

internal suspend fun AutoCaptureFragment.setCameraLayout() {
    delay(600)
    binding.cameraContent.visibility = View.VISIBLE
    binding.cameraPlaceholder.visibility = View.GONE
}
