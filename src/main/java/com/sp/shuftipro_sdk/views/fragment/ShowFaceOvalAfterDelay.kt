/*
 * After 1.5 seconds, grows the face oval beyond the liveness oval size and gives it a yellow oval
 * background.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.R
import kotlinx.coroutines.delay

suspend fun AutoCaptureFragment.showFaceOvalAfterDelay() {
    delay(1500)
    animateFaceOval(livenessOvalWidth + 150, livenessOvalHeight + 250)
    mainView.setBackgroundResource(R.drawable.sp_yellow_oval)
}
