/*
 * Under active liveness, shows the face-too-far prompt, and every twentieth accepted frame
 * restarts the timer text's grow animation.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.models.DataClass

internal suspend fun AutoCaptureFragment.checkFaceTooFarAndAnimate() {
    val modTenLevel = 20
    val activeLiveness = DataClass.configObject.active_liveness
    if (activeLiveness) {
        updateErrorMessage("face_too_far", faceMessage)
    }
    // Animates at counts 0, 20, 40…, whether or not liveness is on.
    if (acceptedFrameCount % modTenLevel == 0) {
        tvAutoCaptureTimer.textSize = 2.0F
        animateTextSizeIncrease(30.0F)
    }
}
