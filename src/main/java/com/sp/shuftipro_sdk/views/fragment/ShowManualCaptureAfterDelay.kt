/*
 * Moves to capture stage 1 after a 1.5 second delay.
 */
package com.sp.shuftipro_sdk.views.fragment

import kotlinx.coroutines.delay

suspend fun AutoCaptureFragment.showManualCaptureAfterDelay() {
    delay(1500)
    setCaptureStage(1)
}
