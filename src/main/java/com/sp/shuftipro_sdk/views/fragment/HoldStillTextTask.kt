/*
 * Shows the timer text and hides the flip animation when visible is true; otherwise hides the text
 * but keeps its layout space.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

class HoldStillTextTask(private val visible: Boolean, private val fragment: AutoCaptureFragment) {

    fun run() {
        if (visible) {
            with(fragment) {
                tvAutoCaptureTimer.visibility = View.VISIBLE
                hideFlipAnimation()
            }
        } else {
            fragment.tvAutoCaptureTimer.visibility = View.INVISIBLE
        }
    }
}
