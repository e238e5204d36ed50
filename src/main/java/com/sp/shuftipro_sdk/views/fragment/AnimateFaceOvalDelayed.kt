/*
 * Waits one second, then calls focusOnMainViewCenter on the fragment.
 */
package com.sp.shuftipro_sdk.views.fragment

import kotlinx.coroutines.delay

suspend fun AutoCaptureFragment.animateFaceOvalDelayed() {
    delay(1000)
    focusOnMainViewCenter()
}
