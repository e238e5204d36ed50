/*
 * Calls stopCamera without switching threads; processManualCapture wraps it in Dispatchers.Main.
 */
package com.sp.shuftipro_sdk.views.fragment

internal fun AutoCaptureFragment.stopCameraOnMainThread() {
    stopCamera()
}
