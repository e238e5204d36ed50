/*
 * Click handler that resets the captured image for the current page and switches the fragment back
 * to its camera layout. The flag and supported-type drawables are hidden on every click, but the
 * reset is skipped while the preview reports that it is processing.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.utilities.SPUtils

class CameraLayoutClickListener(private val fragment: AutoCaptureFragment, private val cameraFlag: Boolean) : (View) -> Unit {
    override fun invoke(view: View) {
        SPUtils.showHideDrawables(fragment.binding.tvFlag, false)
        SPUtils.showHideDrawables(fragment.binding.tvSupportedType, false)
        if (fragment.binding.layoutPreview.isProcessing == false) {
            fragment.isCameraModeHidden = true
            // Page 0 clears the front image and page 1 clears the back proof; on any other page
            // currentSide stays unchanged.
            if (fragment.currentPage == 0) {
                fragment.currentSide = "FRONT_SIDE"
                fragment.frontImageBase64 = ""
                fragment.frontBitmap = null
            } else if (fragment.currentPage == 1) {
                fragment.currentSide = "BACK_SIDE"
                fragment.additionalProofPath = ""
                fragment.backBitmap = null
            }
            fragment.setCameraLayout(false, cameraFlag)
            if (fragment.binding.isFlipEnabled == true && fragment.currentSide == "BACK_SIDE") {
                fragment.startFlipAnimation()
            }
        }
    }
}
