package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.models.DataClass

/**
 * Handles enlarging or shrinking the face oval.
 * Also manages the timer text and its animation.
 */
internal suspend fun AutoCaptureFragment.increaseOrDecreaseFaceOval(enlarge: Boolean) {
    // Used when the timer text is reset with active liveness off.
    val defaultTextSize = 30f

    if (enlarge) {
        // Show timer text and optionally animate its size
        tvAutoCaptureTimer.text = holdStillText
        if (!isMotionDetected && DataClass.configObject.active_liveness) {
            // Runs only with active liveness and no motion detected yet.
            animateTextSizeIncrease(30f)
        }
        increaseFaceOvalSize(this)
    } else {
        // Hide timer text and reset properties
        tvAutoCaptureTimer.visibility = View.GONE
        isMotionDetected = false
        // With active liveness the size drops to 2, and the enlarge branch animates it back up
        // toward 30.
        tvAutoCaptureTimer.textSize = if (DataClass.configObject.active_liveness) 2f else defaultTextSize
        decreaseFaceOvalSize()
    }
}
