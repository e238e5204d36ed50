/*
 * Under active liveness, asks the user to hold still; otherwise shows the capture timer and hides
 * the error layout.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.models.DataClass

internal suspend fun AutoCaptureFragment.checkKeepFaceStill() {
    val activeLiveness = DataClass.configObject.active_liveness
    if (activeLiveness) {
        updateErrorMessage("keep_your_face_still_for_a_second", faceMessage)
    } else {
        tvAutoCaptureTimer.visibility = View.VISIBLE
        errorLayout.visibility = View.GONE
    }
}
