/*
 * Click handler that discards the recording of the current side and returns the fragment to its
 * recording layout, hiding the flag and type drawables.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.utilities.SPUtils

internal class VideoRecordFragmentRetakeClickListener(private val fragment: VideoRecordFragment) :
    (@ParameterName(name = "it") View) -> Unit {
    override fun invoke(it: View) {
        // Marking the front as captured stops the supported-type dialog from opening after a
        // retake.
        fragment.isFrontSideCaptured = true
        fragment.sliderAdapter.releaseVideo()

        SPUtils.showHideDrawables(fragment.binding.tvCountryFlag, false)
        SPUtils.showHideDrawables(fragment.binding.tvSupportedType, false)
        // Only the file name of the side in currentSide is cleared; any other value clears
        // neither.
        if (fragment.currentSide == "FRONT_SIDE") {
            fragment.frontSideFileName = ""
        } else if (fragment.currentSide == "BACK_SIDE") {
            fragment.backSideFileName = ""
        }
        fragment.showRecordingLayout(true, true)
    }
}
