/*
 * Shows a five-second countdown in tvCountDown, updated once a second, and mirrors each shown
 * value into the shared changingText reference. When the time ends, it calls stopRecording(false).
 */
package com.sp.shuftipro_sdk.views.fragment

import android.os.CountDownTimer
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlin.jvm.internal.Ref
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

internal class VideoRecordFragmentCountDownTimer(
    private val frag: VideoRecordFragment,
    private val changingText: Ref.ObjectRef<String>,
) : CountDownTimer(5000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val f = frag
        val t = changingText
        // Adding one makes the display run from 5 down to 1 instead of 4 to 0; for example, 4999
        // ms left gives 4 + 1 = 5, shown as 00:05.
        val seconds = millisUntilFinished / 1000 + 1
        if (seconds < 10) {
            t.element = "00:0$seconds"
            f.binding.tvCountDown.text = t.element
        } else {
            t.element = "00:$seconds"
            f.binding.tvCountDown.text = t.element
        }
        // From the 00:01 tick onward, the capture button stays disabled.
        if (seconds < 2) {
            f.binding.ivButtonCapture.isEnabled = false
        }
        SPUtils.printLog(TAG, seconds.toString())
    }

    override fun onFinish() {
        frag.stopRecording(false)
    }
}
