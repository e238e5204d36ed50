/*
 * Makes the capture timer invisible but keeps its space, only when active liveness is off.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.models.DataClass

private suspend fun AutoCaptureFragment.hideTimerWithoutLiveness() {
    if (!DataClass.configObject.active_liveness) {
        tvAutoCaptureTimer.visibility = View.INVISIBLE
    }
}
