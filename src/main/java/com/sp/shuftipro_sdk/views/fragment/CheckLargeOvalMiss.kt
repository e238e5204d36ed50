/*
 * On a large-oval miss, shows the face-too-far prompt and restarts the timer's grow animation
 * under active liveness.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.models.DataClass

internal suspend fun AutoCaptureFragment.checkLargeOvalMiss() {
    val modTenLevel = 20
    val activeLiveness = DataClass.configObject.active_liveness
    if (activeLiveness) {
        updateErrorMessage("face_too_far", faceMessage)
    }
    // Animates at miss counts 0, 20, 40…, and only when liveness is on.
    if (largeOvalMissCount % modTenLevel == 0 && DataClass.configObject.active_liveness) {
        tvAutoCaptureTimer.textSize = 2.0F
        animateTextSizeIncrease(30.0F)
    }
}
