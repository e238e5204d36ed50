/*
 * Plays the shutter click and shows the shutter overlay at full opacity, fading it to transparent
 * over 700 ms before hiding it as GONE.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.media.MediaActionSound
import android.view.View

internal fun AutoCaptureFragment.playShutterFlash() {
    val shutterOverlay = binding.shutterOverlay
    shutterOverlay.visibility = View.VISIBLE
    shutterSound.play(MediaActionSound.SHUTTER_CLICK)
    shutterOverlay.alpha = 1f
    shutterOverlay.animate()
        .alpha(0f)
        .setDuration(700).withEndAction { hideView(shutterOverlay) }
}

private fun hideView(v: View) {
    v.visibility = View.GONE
}
