/*
 * Drives the auto-capture countdown, one tick per second. Each tick decrements timerSeconds unless
 * a capture is ready or in progress, sets the capture button by the seconds left, checks whether
 * new frames arrived, and shows or hides manual capture at fixed seconds. When timerSeconds
 * reaches zero, it marks the frame result as set, shows the timeout phrase, closes the socket with
 * a timeout reason, and launches a delayed face-oval or manual-capture step on the lifecycle
 * scope. At the end it cancels the caller's scope, so the countdown runs only once per scope.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

suspend fun AutoCaptureFragment.runAutoCaptureTimer(
    scope: CoroutineScope,
    overlayShown: Ref.BooleanRef,
    lastAutoFocusTick: Ref.IntRef
) {
    if (!scope.isActive) return
    delay(1000L)

    while (true) {
        // While a capture is ready or running, the countdown pauses and timerSeconds is not
        // decremented.
        if (isCaptureReady || capturing) {
            if (!scope.isActive) return
            delay(1000L)
            continue
        }
        SPUtils.printLog(TAG, "countDown value  $timerSeconds")
        // Decrements before comparing, so a value of 1 becomes 0 and ends the loop without another
        // tick.
        if (--timerSeconds <= 0) {
            break
        }

        if (viewModel.currentServiceLiveData.value == "face" || binding.isInstructionShown == true) {
            if (!overlayShown.element) {
                when {
                    // From 46 to 54 seconds with no socket connection, the button is enabled; at
                    // any other value above 45 it is disabled.
                    timerSeconds > 45 && timerSeconds < 55 && !isSocketConnected
                        -> enableDisableCaptureButton(true)

                    timerSeconds > 45 -> enableDisableCaptureButton(false)

                    else -> {
                        isFlashOn = true
                        binding.faceSection.setInstructionShown(false)
                        binding.documentSection.setInstructionShown(false)
                        enableDisableCaptureButton(true)
                        if (viewModel.currentServiceLiveData.value == "face") {
                            setCaptureButtonEnabled(true)
                            binding.faceSection.setInstructionShown(false)
                        }
                        overlayShown.element = true
                    }
                }
            }
        }

        // True when no new frame bitmap arrived since the previous tick
        completeFrame?.let {
            // lastZoomLevel keeps the previous tick's generationId so this comparison can be made.
            isFaceDetected = it.generationId == lastZoomLevel
            lastZoomLevel = it.generationId
        } ?: run {
            isFaceDetected = true
        }

        if (timerSeconds % 3 == 0 && timerSeconds != lastAutoFocusTick.element) {
            lastAutoFocusTick.element = timerSeconds
            SPUtils.printLog(TAG, "autoFocus")
        }

        // ================= Fallback =================
        if (timerSeconds == 44 || timerSeconds == 30 || timerSeconds == 10) {
            SPUtils.printLog(TAG, "manual capture show")
            setCaptureButtonEnabled(true)
        }

        if (timerSeconds == 39 || timerSeconds == 25 || timerSeconds == 5) {
            SPUtils.printLog(TAG, "manual capture hide")
            setCaptureButtonEnabled(false)
        }

        if (!scope.isActive) return
        delay(1000L)
    }

    // ================= TIMEOUT =================
    isFrameResultSet = true
    enableDisableCaptureButton(true)

    binding.timeoutText.text =
        SPUtils.fetchPhraseAgainstID(
            viewModel.phraseList, "3386"
        )
    closeSocket("sp_sdk_timeout")

    SPUtils.printLog(TAG, "manual capture show")
    setCaptureButtonEnabled(true)
    isErrorReportEnabled = false
    errorLayout.visibility = View.GONE

    if (viewModel.currentServiceLiveData.value == "face") {
        lifecycleScope.launch(Dispatchers.Main) {
            showFaceOvalAfterDelay()
        }
    } else {
        lifecycleScope.launch(Dispatchers.Main) {
            showManualCaptureAfterDelay()
        }
    }

    // Cancelling the caller's scope also stops any other work still running in it.
    scope.cancel()
}
