/*
 * Enables the capture button through enableDisableCaptureButton after two seconds.
 */
package com.sp.shuftipro_sdk.views.fragment

import kotlinx.coroutines.delay

suspend fun AutoCaptureFragment.enableCaptureButtonAfterDelay() {
    delay(2000)
    enableDisableCaptureButton(true)
}
