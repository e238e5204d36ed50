/*
 * Starts the camera, then sets up tap-to-focus after it returns.
 */
package com.sp.shuftipro_sdk.views.fragment

internal suspend fun AutoCaptureFragment.startCameraAndTapToFocus() {
    startCamera()
    tapToFocus()
}
