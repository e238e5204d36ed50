/*
 * Suspends for two seconds, then runs the fragment's auto-capture timer.
 */
package com.sp.shuftipro_sdk.views.fragment

import kotlinx.coroutines.delay

internal suspend fun AutoCaptureFragment.autoCaptureTimerAfterDelay() {
    delay(2000L)
    autoCaptureTimer()
}
