/*
 * Calls stopCamera with no extra work; same body as stopCameraOnDestroy.
 */
package com.sp.shuftipro_sdk.views.fragment

internal suspend fun AutoCaptureFragment.stopCameraOnDestroyView() {
    stopCamera()
}
