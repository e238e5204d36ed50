/*
 * Suspends the calling coroutine for half a second and does nothing else.
 */
package com.sp.shuftipro_sdk.views.fragment

import kotlinx.coroutines.delay

private suspend fun AutoCaptureFragment.waitAfterDocPostDetection() {
    delay(500L)
}
