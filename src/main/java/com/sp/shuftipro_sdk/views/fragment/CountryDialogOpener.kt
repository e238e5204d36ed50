/*
 * Click handler that opens the country picker only on the front side, in camera mode, and only
 * when the request carried no country. isCaptureReady goes true when the dialog starts and false
 * when it returns a result.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.CountryFlags
import com.sp.shuftipro_sdk.utilities.SPUtils

class CountryDialogOpener(private val fragment: AutoCaptureFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.currentSide == "FRONT_SIDE" && fragment.isCameraModeHidden.not() && DataClass.isUserSentCountryInRequestObject.not()) {
            val dialog = CountryFragment()
            dialog.show(fragment.requireActivity().supportFragmentManager, "CountryDialogFragment")

            dialog.onStartCallback = {
                fragment.isCaptureReady = true
            }
            // A true result refreshes the flag text and UI. Either way face detection resets, and
            // auto capture comes back only when captureJob is non-null and not cancelled.
            dialog.onResultCallback = {
                if (it) {
                    SPUtils.showHideDrawables(fragment.binding.tvSupportedType, fragment.viewModel.isSupportedTypePreselected.not())
                    fragment.binding.tvFlag.text = CountryFlags.getCountryName(fragment.viewModel.verificationId)
                    fragment.configureUiForState()
                }
                fragment.isCaptureReady = false
                fragment.faceDetectedFlag = false

                if (fragment.captureJob?.isCancelled == false) {
                    fragment.isAutoCaptureEnabled = true
                }
            }
        }
    }
}
