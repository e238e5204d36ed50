/*
 * Delegates straight to stopCamera, adding nothing before or after it.
 */
package com.sp.shuftipro_sdk.views.fragment

internal suspend fun AutoCaptureFragment.stopCameraOnDestroy() {
    stopCamera()
}
