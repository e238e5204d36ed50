/*
 * Hides tvAutoCaptureTimer two seconds after the call.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import kotlinx.coroutines.delay

suspend fun AutoCaptureFragment.animateTextSizeIncrease() {
    delay(2000)
    tvAutoCaptureTimer.visibility = View.GONE
}
